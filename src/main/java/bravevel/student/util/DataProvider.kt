/*
 * Shrinks an image for reuse: its size is read without loading any pixels, a power-of-two sample
 * size is picked from it, and the reduced bitmap is written to the cache folder as a JPEG.
 */
package bravevel.student.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

class DataProvider {

    /**
     * Returns a JPEG copy of the image in the cache folder, halved until neither side exceeds
     * 1024 px, or null when the file is not a readable image.
     */
    fun decodeImage(file: File, context: Context): File? {
        val bounds = BitmapFactory.Options()
        bounds.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, bounds)
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        // Example: a 3000×2000 image needs sample size 4, because 3000/2 = 1500 is still over 1024
        // and 3000/4 = 750 is not; the result is about 750×500.
        while (bounds.outWidth / options.inSampleSize > 1024 || bounds.outHeight / options.inSampleSize > 1024)
            options.inSampleSize *= 2
        val bitmap = BitmapFactory.decodeFile(file.path, options) ?: return null
        val resized = File(context.cacheDir, file.nameWithoutExtension + ".jpg")
        FileOutputStream(resized).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return resized
    }
}
