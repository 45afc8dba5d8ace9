/*
 * Returns a bound, writable reference to the activity's localSurfaceView for reading or replacing
 * it.
 */
package bravevel.student.session

import android.view.SurfaceView

import kotlin.reflect.KMutableProperty0

internal fun AgoraLiveSessionActivity.showHideLocalSurfaceRef(): KMutableProperty0<SurfaceView> =
    ::localSurfaceView
