/*
 * Returns a bound, writable reference to the activity's countdownNetworkErrorProgress timer for
 * reading or replacing it.
 */
package bravevel.student.session

import android.os.CountDownTimer

import kotlin.reflect.KMutableProperty0

internal fun AgoraLiveSessionActivity.onConnectRoomCountdownNetworkErrorRef(): KMutableProperty0<CountDownTimer> =
    ::countdownNetworkErrorProgress
