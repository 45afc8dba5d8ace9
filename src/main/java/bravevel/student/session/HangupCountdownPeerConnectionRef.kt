/*
 * Returns a bound, writable reference to the activity's countdownPeerConnectionProgress timer for
 * reading or replacing it.
 */
package bravevel.student.session

import android.os.CountDownTimer

import kotlin.reflect.KMutableProperty0

internal fun AgoraLiveSessionActivity.hangupCountdownPeerConnectionRef(): KMutableProperty0<CountDownTimer> =
    ::countdownPeerConnectionProgress
