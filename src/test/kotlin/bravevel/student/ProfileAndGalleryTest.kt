/*
 * Edits a user's profile with a picture chosen in the gallery library, refuses a file that is not
 * a picture, and checks that the gallery's camera buttons open the camera. MediaStoreProvider
 * stands in for the device's media store. mediaStore writes a file for each picture and inserts a
 * row for it, and the gallery reads those rows back grouped by album, newest first. profile signs
 * a user in and opens the profile screen from the More tab. choosePicture opens the gallery from
 * the profile, picks a picture and returns it. The saved state is then read back from the server
 * through users/get-info.
 */
package bravevel.student

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.view.sub.BottomSheetCountryItemFragment
import bravevel.student.view.sub.BottomSheetGenderItemFragment
import bravevel.student.util.Preferences
import com.zaldeRex.gallerylib.model.GalleryModel
import com.zaldeRex.gallerylib.util.GalleryConstants
import com.zaldeRex.gallerylib.view.CustomCameraActivity
import com.zaldeRex.gallerylib.view.GalleryActivity
import com.zaldeRex.gallerylib.view.sub.BottomSheetAlbumsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileAndGalleryTest {
    /** The device's media store: the rows inserted through the content resolver, listed newest first. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * Rows stay in the order they were inserted; query sorts them.
         */
        private val rows = mutableListOf<ContentValues>()
        override fun onCreate() = true
        /**
         * The returned URI ends with the row's own _ID, so every row inserted must carry an _ID.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri { rows += values!!; return ContentUris.withAppendedId(uri, values.getAsLong(MediaStore.Images.Media._ID)) }
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(projection).apply { rows.sortedByDescending { it.getAsInteger(MediaStore.Images.Media.DATE_MODIFIED) }.forEach { r -> addRow(projection!!.map { r.get(it) }) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Pictures on the device as the media store lists them: (file, album, modified), each a real PNG unless told otherwise. */
    private fun mediaStore(vararg pictures: Triple<String, String, Int>, image: Boolean = true) {
        val app = RuntimeEnvironment.getApplication()
        // The gallery reads the media store only with storage read permission.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowBitmapFactory.setAllowInvalidImageData(false) // a device decodes only real pictures
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, MediaStoreProvider())
        pictures.forEachIndexed { i, (name, album, modified) ->
            val file = File(app.filesDir, name)
            // Writes a real 64×48 PNG; when image is false it writes text under the same name,
            // which cannot decode.
            if (image) ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file)
            else file.writeText("not a picture")
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.path); put(MediaStore.Images.Media.DATE_MODIFIED, modified); put(MediaStore.Images.Media.DATE_ADDED, modified)
                // BUCKET_ID comes from the album name's hashCode, so pictures of the same album
                // share an id; the _IDs run from 1 in the order given.
                put(MediaStore.Images.Media.BUCKET_ID, album.hashCode()); put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album); put(MediaStore.Images.Media._ID, i + 1)
            })
        }
    }

    private fun profile(phone: String): Pair<MainActivity, UserProfileActivity> {
        AppRun.signedInUser(phone)
        val (main, more) = AccountSteps.moreTab()
        more.binding.btnUserProfileMoreFragment.performClick()
        // Starts the activity that the More tab's profile button asked for.
        val screen = AppRun.start(shadowOf(main).nextStartedActivity) as UserProfileActivity
        // The name field fills once the profile has loaded.
        AppRun.waitUntil { screen.binding.etUserNameUserProfileActivity.text.isNotEmpty() }
        return main to screen
    }

    /**
     * Waits until the list has drawn a holder at that position, then clicks the holder's row.
     */
    private fun pick(list: RecyclerView, position: Int) =
        AccountSteps.waitDrawn { list.findViewHolderForAdapterPosition(position) != null }.also { list.findViewHolderForAdapterPosition(position)!!.itemView.performClick() }

    /** Opens the gallery from the profile with the extras the profile gives, picks the first picture of the album, returns the result to the profile. */
    private fun choosePicture(screen: UserProfileActivity, album: Int) {
        screen.binding.tvSelectPicUserProfileActivity.performClick()
        val opened = shadowOf(screen).nextStartedActivityForResult
        val gallery = AppRun.start(opened.intent) as GalleryActivity
        AccountSteps.waitDrawn { gallery.binding.rcGallery.adapter!!.itemCount > 0 }
        gallery.binding.tvFoldersDropDown.performClick()
        var albums: BottomSheetAlbumsFragment? = null
        // Polls until the albums sheet is attached and has its view; the last match is kept in
        // albums.
        AccountSteps.waitDrawn { albums = gallery.supportFragmentManager.fragments.filterIsInstance<BottomSheetAlbumsFragment>().firstOrNull(); albums?.view != null }
        val names = albums!!.requireView().findViewById<ListView>(R.id.lvGalleryAlbums)!!
        // Selects the album at that index in the sheet's list; the first picture of the album is
        // then picked.
        names.performItemClick(null, album, 0)
        pick(gallery.binding.rcGallery, 0)
        gallery.binding.btnGalleryOk.performClick()
        val result = shadowOf(gallery).resultIntent
        // The gallery itself must finish with RESULT_OK before its result is handed back to the
        // profile.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).resultCode)
        shadowOf(screen).receiveResult(opened.intent, Activity.RESULT_OK, result)
    }

    @Test
    fun profileEditedWithAPictureFromTheGallery() {
        // Three pictures in two albums; the modified times put them in the order beach, notes,
        // lake.
        mediaStore(Triple("beach.png", "Camera", 300), Triple("notes.png", "Screenshots", 200), Triple("lake.png", "Camera", 100))
        val (main, screen) = profile("+966570000001")
        val b = screen.binding
        b.etUserNameUserProfileActivity.setText("")
        b.btnEditUserProfileActivity.performClick()
        // An empty name is refused locally, and the error is set on the field.
        assertEquals(screen.getString(R.string.please_enter_a_valid_name), b.etUserNameUserProfileActivity.error)
        b.etUserNameUserProfileActivity.setText("Sara")
        // An address without a domain is refused as an email.
        b.etUserEmailUserProfileActivity.setText("sara@")
        b.btnEditUserProfileActivity.performClick()
        assertEquals(screen.getString(R.string.please_enter_a_valid_email), b.etUserEmailUserProfileActivity.error)
        b.etUserEmailUserProfileActivity.setText("sara@example.com")

        b.etUserSexUserProfileActivity.performClick()
        AccountSteps.waitDrawn { screen.supportFragmentManager.fragments.any { it is BottomSheetGenderItemFragment && it.view != null } }
        // Row 1 of the gender sheet sets the field to female.
        pick(screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetGenderItemFragment>().first().binding.rcBottomSheet, 1)
        assertEquals(screen.getString(R.string.female), b.etUserSexUserProfileActivity.text.toString())
        b.etUserCountryUserProfileActivity.performClick()
        AccountSteps.waitDrawn { screen.supportFragmentManager.fragments.any { it is BottomSheetCountryItemFragment && it.view != null } }
        pick(screen.supportFragmentManager.fragments.filterIsInstance<BottomSheetCountryItemFragment>().first().binding.rcBottomSheet, 1)

        choosePicture(screen, 2)
        // Saving uploads the picture together with the other fields; the screen finishes on
        // success.
        b.btnEditUserProfileActivity.performClick()
        AppRun.waitUntil { screen.isFinishing }
        assertEquals(screen.getString(R.string.profile_updated_successfully), ShadowToast.getTextOfLatestToast())
        @Suppress("UNCHECKED_CAST")
        val user = AppRun.call("users/get-info", Preferences.getInstance().getAPIToken()!!)["user"] as Map<String, Any?>
        assertEquals(listOf("Sara", "sara@example.com", "female", "2"), listOf(user["name"], user["email"], user["gender"], user["country"]))
        // The server now keeps an avatar under its avatar files.
        assertTrue((user["avatar_url"] as String).contains("/files/avatar/"))

        val more = main.supportFragmentManager.findFragmentByTag("MoreFragment") as bravevel.student.view.MoreFragment
        @Suppress("DEPRECATION")
        more.onActivityResult(bravevel.student.util.Constants().requestCodeProfileActivity, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertTrue(more.binding.tvUserNameMoreFragment.text.endsWith("Sara"))
    }

    @Test
    fun unreadablePictureIsNotUploaded() {
        mediaStore(Triple("broken.png", "Downloads", 100), image = false)
        val (_, screen) = profile("+966570000002")
        choosePicture(screen, 1)
        screen.binding.btnEditUserProfileActivity.performClick()
        // The text file fails to decode, and the profile shows the upload error instead of saving.
        assertEquals(screen.getString(R.string.error_while_uploading_profile_picture), AccountSteps.popupBody(screen))
        @Suppress("UNCHECKED_CAST")
        assertEquals("Student", (AppRun.call("users/get-info", Preferences.getInstance().getAPIToken()!!)["user"] as Map<String, Any?>)["name"])
    }

    @Test
    fun galleryCameraOptionOpensTheCamera() {
        // No pictures at all, so the gallery shows its no-media view.
        mediaStore()
        AppRun.launch()
        val gallery = AppRun.start(Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra(GalleryConstants.maxSelectionCount, 1).putExtra(GalleryConstants.showType, GalleryConstants.galleryTypeImages)
            .putExtra(GalleryConstants.selected, ArrayList<GalleryModel>())) as GalleryActivity
        AppRun.waitUntil { gallery.binding.imgNoMedia.isShown }
        gallery.binding.btnCameraphotoapost.performClick()
        // The photo button opens the library's own camera screen.
        assertEquals(CustomCameraActivity::class.java.name, shadowOf(gallery).nextStartedActivityForResult.intent.component!!.className)

        // a video: the camera app gets a content URI of the recording's file, with leave to write (the public
        // folders in the external storage, as on a device)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val videos = AppRun.start(Intent(RuntimeEnvironment.getApplication(), GalleryActivity::class.java)
            .putExtra(GalleryConstants.maxSelectionCount, 1).putExtra(GalleryConstants.showType, GalleryConstants.galleryTypeVideos)
            .putExtra(GalleryConstants.selected, ArrayList<GalleryModel>())) as GalleryActivity
        AppRun.waitUntil { videos.binding.btnCameravideopost.isShown }
        videos.binding.btnCameravideopost.performClick()
        val record = shadowOf(videos).nextStartedActivityForResult.intent
        // EXTRA_OUTPUT is where the camera app writes the recording; it must be a content URI with
        // write permission granted.
        val output = record.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        assertTrue(record.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)
        // Querying that URI gives back the gallery's temporary file as its display name, so the
        // recording lands in that file.
        videos.contentResolver.query(output, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(videos.tempCaptueredFile.name, it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME)))
        }
    }
}
