/*
 * Shows a live camera preview on its own SurfaceView. It registers itself as its holder's
 * callback, so the surface lifecycle drives the preview on the given Camera: creation starts it, a
 * change restarts it, and destruction stops and releases it.
 */
package bravevel.student.util

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import android.view.SurfaceView

import java.io.IOException

class CameraPreview(context: Context, var mCamera: Camera?) : SurfaceView(context), SurfaceHolder.Callback {
    val mSurfaceHolder: SurfaceHolder = holder

    init{
        mSurfaceHolder.addCallback(this)
        // Older Android versions need push buffers for camera preview surfaces; later versions
        // ignore this call.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        try {
            if(surfaceHolder.surface == null) return
            mCamera!!.setPreviewDisplay(surfaceHolder)
            mCamera!!.startPreview()
        } catch (e: IOException){

        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mCamera?.apply {
            stopPreview()
            release()
        }
        // Once released, the camera cannot be reused, so a new Camera must be assigned to mCamera
        // before the surface is created again.
        mCamera = null
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {
        try {
            if(surfaceHolder.surface == null) return
            // Stopping first lets the preview restart with the new surface size. A failure here is
            // ignored because the preview may not be running yet.
            try {
                mCamera!!.stopPreview()
            }
            catch (e: Exception){ }

            mCamera!!.setPreviewDisplay(surfaceHolder)
            mCamera!!.startPreview()
        }
        catch (e: Exception){

        }
    }
}
