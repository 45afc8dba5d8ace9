/*
 * Returns a bound, writable reference to the activity's remoteSurfaceView for reading or replacing
 * it.
 */
package bravevel.student.session

import android.view.SurfaceView

import kotlin.reflect.KMutableProperty0

internal fun AgoraLiveSessionActivity.disconnectSessionRemoteSurfaceRef(): KMutableProperty0<SurfaceView> = ::remoteSurfaceView
