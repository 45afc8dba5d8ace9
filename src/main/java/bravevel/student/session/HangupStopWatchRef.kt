/*
 * Returns a bound, writable reference to the activity's stopWatch for reading or replacing it.
 */
package bravevel.student.session

import bravevel.student.util.StopWatch

import kotlin.reflect.KMutableProperty0

internal fun AgoraLiveSessionActivity.hangupStopWatchRef(): KMutableProperty0<StopWatch> = ::stopWatch
