package com.zaldeRex.gallerylib.view

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.zaldeRex.gallerylib.R
import com.zaldeRex.gallerylib.util.DataProvider
import com.zaldeRex.gallerylib.util.GalleryConstants

/**
 * Camera screen: shows the back camera's preview and, on capture, writes the JPEG to a new file
 * and returns it with RESULT_OK under "ImageFile".
 */
@Suppress("DEPRECATION")
class CustomCameraActivity : AppCompatActivity(), SurfaceHolder.Callback {
    private var camera: Camera? = null
    private var capturing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gallery_custom_camera)
        openCamera()
        // Camera.open() gives null when the device has no back camera.
        if (camera == null) {
            Toast.makeText(this, R.string.gallery_camera_unavailable, Toast.LENGTH_LONG).show()
            finish()
            return
        }
        findViewById<SurfaceView>(R.id.surfaceGalleryCamera)!!.holder.addCallback(this)
        findViewById<View>(R.id.btnCaptureGalleryCamera)!!.setOnClickListener { capture() }
    }

    private fun capture() {
        if (capturing) return
        capturing = true
        camera?.takePicture(null, null) { data, _ ->
            val file = DataProvider().getFile(GalleryConstants.TYPE_PHOTO_INTERNAL, applicationContext)
            file.writeBytes(data)
            setResult(Activity.RESULT_OK, Intent().putExtra("ImageFile", file))
            finish()
        }
    }

    private fun startPreview(holder: SurfaceHolder) {
        try {
            camera?.stopPreview()
            camera?.setPreviewDisplay(holder)
            camera?.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        startPreview(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        startPreview(holder)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.stopPreview()
    }

    private fun openCamera() {
        try {
            camera = Camera.open()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        // The preview and the saved JPEG are turned to the portrait screen.
        camera?.setDisplayOrientation(90)
        camera?.let { it.parameters = it.parameters.apply { setRotation(90) } }
    }

    // onStop gives the camera back, so a screen that comes back opens it again.
    override fun onStart() {
        super.onStart()
        if (camera == null) openCamera()
    }

    override fun onStop() {
        super.onStop()
        camera?.release()
        camera = null
        capturing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing frees the camera for other apps.
        camera?.release()
        camera = null
    }
}
