/*
 * Drives the mushaf viewer, the surah menu, the mushaf download popup with DownloadService, and
 * the edit-path screen under Robolectric, with AppRun signing a user in and moving from one screen
 * to the next. The helpers keep the steps short. tap and sheetList reach rows in lists, including
 * bottom sheets. download runs the service's work on the test thread, so the progress reaches the
 * popup before the call returns. viewer opens QuranViewActivity and waits until its PDF has
 * loaded. Each test signs in with its own number, and the download test deletes the PDF on the
 * device path both before and after it runs.
 */
package bravevel.student

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import bravevel.student.services.DownloadService
import bravevel.student.util.Preferences
import bravevel.student.view.MoreFragment
import bravevel.student.view.sub.PopupDialogAskUserQuranPage
import bravevel.student.view.sub.PopupDialogDownloading
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MushafTest {
    /**
     * Clicks the child view with the given id in the row at that position, or the row itself when
     * the row has no such child.
     */
    private fun tap(rv: RecyclerView, position: Int, id: Int) {
        // A row that is off screen has no view holder until the list scrolls to it, and
        // findViewHolderForAdapterPosition would then return null and the !! would throw.
        rv.scrollToPosition(position)
        idle()
        rv.findViewHolderForAdapterPosition(position)!!.itemView.let { it.findViewById<View>(id) ?: it }.performClick()
        idle()
    }

    /**
     * Takes the most recently added bottom sheet that is still attached, so when an older sheet
     * lingers, the rows of the newest one are returned; requireView throws if that sheet has no
     * view yet.
     */
    private fun sheetList(a: Activity) = idle().let { (a as AppCompatActivity).supportFragmentManager.fragments.last { it is BottomSheetDialogFragment && it.isAdded }.requireView().findViewById<RecyclerView>(R.id.rc_bottomSheet)!! }

    /**
     * The service's work for one started intent. Robolectric's ResultReceiver delivers on the sending thread
     * rather than posting to the dialog's main-looper handler, so it runs on the main thread here.
     */
    private fun download(intent: Intent) {
        // create() runs only the service's onCreate and does not start it; the intent is then
        // handled by hand on the next line.
        val service = Robolectric.buildService(DownloadService::class.java, intent).create().get()
        // onHandleIntent is not public, so it is called through reflection with isAccessible set;
        // the whole download then runs on this thread before the call returns.
        DownloadService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, intent)
    }

    /** The viewer as the session screen opens it (no extras), once its PDF is loaded. */
    private fun viewer(): QuranViewActivity {
        // Robolectric's keyguard only takes the viewer's null dismiss callback while the screen is locked.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        // The viewer is started with a bare intent, as the session screen starts it, so it falls
        // back to the built-in PDF.
        val quran = AppRun.start(Intent(RuntimeEnvironment.getApplication(), QuranViewActivity::class.java)) as QuranViewActivity
        // The page label is empty until the PDF has loaded, so a label with text marks the viewer
        // as ready.
        AppRun.waitUntil { quran.binding.tvCurrentPage.text.isNotEmpty() }
        return quran
    }

    @Test
    fun mushafGoesToAPageByNumberAndByTheSuraIndex() {
        AppRun.signedInUser("+966571900001")
        AppRun.next(AppRun.launch(), 30)
        val quran = viewer()
        assertEquals(621, quran.binding.pdfView.documentPageCount) // the built-in quran.pdf
        assertEquals("1", quran.binding.tvCurrentPage.text.toString())

        // Tapping the page label opens the popup that asks for a page number.
        quran.binding.tvCurrentPage.performClick()
        idle()
        val ask = quran.supportFragmentManager.fragments.first { it is PopupDialogAskUserQuranPage } as PopupDialogAskUserQuranPage
        // Page 0 is refused: the popup stays open, and the error is set on the field.
        ask.binding.etPagePopupDialogPage.setText("0")
        ask.binding.btnGoPopupDialogPage.performClick()
        assertEquals(quran.getString(R.string.please_enter_a_valid_page_number), ask.binding.etPagePopupDialogPage.error)
        ask.binding.etPagePopupDialogPage.setText("30")
        ask.binding.btnGoPopupDialogPage.performClick()
        idle()
        assertEquals("30", quran.binding.tvCurrentPage.text.toString())
        // The label counts from 1, while the PDF view's document pages count from 0, so page 30 is
        // document page 29.
        assertEquals(29, quran.binding.pdfView.getDocumentPage(quran.binding.pdfView.currentPage))

        quran.baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.performClick()
        val opened = shadowOf(quran).peekNextStartedActivityForResult().intent
        val menu = AppRun.next(quran) as SurahMenuActivity
        AppRun.waitUntil { menu.binding.rvSurahMenuActivity.visibility == View.VISIBLE }
        // Each row of the menu is one part, and holds a nested list of the suras that start in it;
        // position 2 is the third part.
        menu.binding.rvSurahMenuActivity.scrollToPosition(2)
        idle()
        val part3 = menu.binding.rvSurahMenuActivity.findViewHolderForAdapterPosition(2)!!.itemView
        tap(part3.findViewById(R.id.rc_ItemRecyclerQuraanParts)!!, 0, R.id.tv_name_ItemRecyclerSura) // Al Imran, the first sura that starts in part 3
        assertTrue(menu.isFinishing)
        val page = shadowOf(menu).resultIntent.getIntExtra("page", 0)
        // The page returned is the page_number the menu's model gives for that sura.
        assertEquals(menu.mushafs_parts[2].surah_of_koran[0].page_number.toInt(), page)
        // Robolectric does not carry a result between activities, so the menu's result is handed
        // back to the viewer with the intent the viewer started.
        shadowOf(quran).receiveResult(opened, Activity.RESULT_OK, shadowOf(menu).resultIntent)
        idle()
        assertEquals(page.toString(), quran.binding.tvCurrentPage.text.toString())
    }

    @Test
    fun aMushafNotOnTheDeviceDownloadsWithProgressOrIsCancelledAndTheViewerOpensIt() {
        // The PDF is deleted first so that its row shows the download icon; the finally block
        // deletes it again so that other runs start clean.
        val file = File("/sdcard/bravevel/warsh.pdf")
        file.delete()
        try {
            // With withPath = false the user has no learning path yet, so the launch ends on
            // ChoosePathActivity.
            val token = AppRun.signedInUser("+966571900002", withPath = false)
            var choose = AppRun.next(AppRun.launch(), 30) as ChoosePathActivity
            AppRun.waitUntil { choose.binding.layoutContainerChoosePathActivity.visibility == View.VISIBLE }
            choose.binding.btnChooseMoshafChoosePathActivity.performClick()
            var rows = sheetList(choose)
            // Tapping a row whose file is missing only shows a toast and selects nothing.
            tap(rows, 1, R.id.layout_bottomSheetItem)
            assertEquals(choose.getString(R.string.you_cant_choose_mushaf_before_downloading_it), ShadowToast.getTextOfLatestToast())

            // cancelled: the service is told to stop and no file is left
            tap(rows, 1, R.id.iv_download_bottomSheetItem)
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val download = app.nextStartedService
            (choose.supportFragmentManager.fragments.first { it is PopupDialogDownloading } as PopupDialogDownloading).binding.btnCancelPopupDialogDownloading.performClick()
            idle()
            val stop = app.nextStartedService
            assertTrue(stop.getBooleanExtra("stopService", false))
            // The stop intent goes through a new service's startCommand; the service stops itself
            // and raises isCancelDownload, and the partial file is gone.
            val cancelled = Robolectric.buildService(DownloadService::class.java, stop).create().startCommand(0, 1).get()
            assertTrue(shadowOf(cancelled).isStoppedBySelf && cancelled.isCancelDownload)
            assertFalse(file.exists())
            assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_download_bottomSheetItem)!!.visibility)

            // a server that stops answering: the download gives up, which frees the service for the next one
            ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { silent ->
                val worker = thread(isDaemon = true) { DownloadService().startDownload("http://127.0.0.1:${silent.localPort}/warsh.pdf", "warsh") }
                // Waits at most 30 seconds; a worker that is still alive then, or a file left
                // behind, fails the test.
                worker.join(30_000)
                assertFalse(worker.isAlive || file.exists())
            }

            // the screen made again (a rotation) while the file comes: the same dialog shows the progress and closes
            tap(rows, 1, R.id.iv_download_bottomSheetItem)
            // The newest popup is taken, because the cancelled one may still be listed in the
            // fragment manager.
            val turned = choose.supportFragmentManager.fragments.last { it is PopupDialogDownloading } as PopupDialogDownloading
            // This intent carries the receiver that was made by the popup before the recreate;
            // that receiver still writes to the retained popup.
            val first = app.nextStartedService
            choose.recreate()
            idle()
            // The retained fragment is attached to the new activity, so the new ChoosePathActivity
            // is reached through it.
            choose = turned.requireActivity() as ChoosePathActivity
            // Progress up to 100 reaches the popup's receiver, and the popup then closes itself.
            download(first)
            AppRun.waitUntil { turned.isClosed }
            assertEquals("100%", turned.binding.tvProgressPopupDialogDownloading.text.toString())
            // delete returns true only when the file existed, which proves the download wrote it;
            // removing it lets the last part download again.
            assertTrue(file.delete())
            choose.supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>().forEach { it.dismiss() } // the sheet made again has no chooser
            choose.binding.btnChooseMoshafChoosePathActivity.performClick()
            rows = sheetList(choose)

            // downloaded: progress to 100%, the dialog closes and the row can be chosen
            tap(rows, 1, R.id.iv_download_bottomSheetItem)
            val popup = choose.supportFragmentManager.fragments.last { it is PopupDialogDownloading } as PopupDialogDownloading
            val intent = app.nextStartedService
            // A new request for the same mushaf uses the same url as the first one.
            assertEquals(download.getStringExtra("url"), intent.getStringExtra("url"))
            download(intent)
            AppRun.waitUntil { popup.isClosed }
            assertEquals("100%", popup.binding.tvProgressPopupDialogDownloading.text.toString())
            assertTrue(file.exists() && file.length() > 0)
            rows = sheetList(choose)
            // Once the file is on disk, the row hides its download icon and can be chosen.
            assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_download_bottomSheetItem)!!.visibility)
            tap(rows, 1, R.id.layout_bottomSheetItem)
            assertEquals("مصحف ورش", choose.binding.tvChooseMoshafChoosePathActivity.text.toString())

            // with that mushaf as the user's, the viewer opens the downloaded file, a page for each of its 621 positions
            AppRun.call("users/update-learning-path", token, mapOf("learning_path" to "1", "mushaf" to "2"))
            // Launching again takes the user, now holding that mushaf, to the session screen
            // instead of the path chooser.
            AppRun.next(AppRun.launch(), 30)
            assertEquals(621, viewer().binding.pdfView.documentPageCount)
        } finally {
            file.delete()
        }
    }

    @Test
    fun editPathShowsTheCurrentPathAsksForTheGenderAndSaves() {
        val token = AppRun.signedInUser("+966571900003")
        // Fills the whole path on the server first, so that the edit screen opens with a current
        // path to show.
        AppRun.call("users/update-learning-path", token, mapOf("learning_path" to "1", "recitation_mode" to "1", "mushaf" to "1", "student_teacher_fav_language" to "1"))
        val main = AppRun.next(AppRun.launch(), 30) as MainActivity
        // Tab 4 shows the fragment tagged MoreFragment, which holds the edit-path button.
        main.binding.tabsMainActivity.getTabAt(4)!!.select()
        idle()
        (main.supportFragmentManager.findFragmentByTag("MoreFragment") as MoreFragment).binding.btnEditPathMoreFragment.performClick()
        val edit = AppRun.next(main) as EditPathActivity
        AppRun.waitUntil { edit.binding.layoutContainerEditPathActivity.visibility == View.VISIBLE }
        // The radio button of the saved recitation mode is checked when the screen opens.
        assertTrue(edit.binding.rbCorrectRecitationEditPathActivity.isChecked)

        // Choosing this path without a teacher gender stops at a popup that asks for the gender.
        edit.binding.rbEducationYoung.isChecked = true
        edit.binding.btnChoosePathEditPathActivity.performClick()
        idle()
        assertEquals(edit.getString(R.string.please_choose_teacher_gender), popup(edit)!!.binding.tvBodyPopupDialogSure.text.toString())
        confirm(edit)

        edit.binding.btnTeacherTypeEditPathActivity.performClick()
        // Row 1 of the teacher-type sheet is the choice that the server later reports as female.
        tap(sheetList(edit), 1, R.id.layout_bottomSheetItem)
        edit.binding.btnChoosePathEditPathActivity.performClick()
        AppRun.waitUntil { edit.isFinishing }
        assertEquals(edit.getString(R.string.your_path_edited_successfully), ShadowToast.getTextOfLatestToast())
        val user = AppRun.call("users/get-info", token)["user"] as Map<*, *>
        // The server now holds path 3 and the gender female.
        assertEquals(listOf("3", "female"), listOf((user["learning_path"] as Map<*, *>)["id"], user["learning_path_gender"]))
        // The copy of the user kept in Preferences is updated to the same path.
        assertEquals("3", bravevel.student.network_connection.JsonParser().getParentResponseModel(Preferences.getInstance().parentResponseModel)!!.user.learning_path.id)
    }
}
