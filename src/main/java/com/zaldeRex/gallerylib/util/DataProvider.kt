package com.zaldeRex.gallerylib.util

import android.content.ContentUris
import android.content.Context
import android.os.Environment
import android.provider.MediaStore

import java.io.File

class DataProvider {

    /**
     * Returns a new file for a capture of the given type (GalleryConstants.TYPE_PHOTO_INTERNAL or
     * TYPE_VIDEO_INTERNAL), named by the current time. It lies in the shared Pictures or Movies
     * folder, so the media scanner can add it to MediaStore.
     */
    fun getFile(type: String, context: Context): File {
        val isVideo = type == GalleryConstants.TYPE_VIDEO_INTERNAL
        val folder = File(
            Environment.getExternalStoragePublicDirectory(if (isVideo) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES),
            context.packageName + File.separator + if (isVideo) GalleryConstants.VIDEO_FOLDER else GalleryConstants.IMAGE_FOLDER
        )
        folder.mkdirs()
        return File(folder, System.currentTimeMillis().toString() + if (isVideo) ".mp4" else ".jpg")
    }

    /**
     * Returns the MediaStore content uri of the image stored at this path, or "" when MediaStore
     * holds no row for it.
     */
    fun getImageURI(context: Context, path: String): String {
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=?", arrayOf(path), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)).toString()
            }
        }
        return ""
    }
}
