/*
 * Displays a Quran PDF in a horizontal, page-snapping reader that stays on and can appear over the
 * lock screen. doOnCreate sets up the window, then initializeViews picks the user's own PDF from
 * shared storage if it exists, otherwise the bundled asset, and startReadPDF loads whichever
 * source was stored in configure. Pages are listed in reverse order. The page label, the
 * page-picker dialog and the surah menu result all convert between viewer position and displayed
 * page number through pagesCount.
 */
package bravevel.student

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import bravevel.student.databinding.ActivityQuranViewBinding
import bravevel.student.observer.OnPageSelectedGoToDialog
import bravevel.student.view.sub.PopupDialogAskUserQuranPage
import java.io.File

class QuranViewActivity : BaseActivity(R.string.back_to_session, true, true,
        false, true, true) {


    lateinit var pdfFile: File
    lateinit var configure: PDFView.Configurator
    lateinit var binding : ActivityQuranViewBinding
    /**
     * Highest document index passed to the viewer and the base of every page-number conversion in
     * this class.
     */
    var pagesCount : Int = 620

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_quran_view) as ActivityQuranViewBinding

        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.START)


        // These calls exist only from API 27; the window flags below are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
        }

        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)


        initializeViews()
        setListener()
    }


    override fun initializeViews() {
        setAnyText(R.string.sora_menu , R.color.black , R.drawable.any_black_icon)

        // If either check fails, pdfFile stays uninitialized and the bundled asset is used.
        if(parentResponseModel!!.user.isUserMushafInitialized && parentResponseModel!!.user.user_mushaf!=null){
            val path = "/sdcard/bravevel/${parentResponseModel!!.user.user_mushaf.name}.pdf"
            pdfFile = File(path)
        }
        // The isInitialized check guards the lateinit read; a path that does not exist also falls
        // through to the asset.
        if (this::pdfFile.isInitialized && pdfFile != null && pdfFile.exists()){
            configure = binding.pdfView.fromFile(pdfFile)
            startReadPDF()
            return
        }

        configure = binding.pdfView.fromAsset("quran.pdf")
        startReadPDF()


    }

    fun startReadPDF() {
        // Pages run from 620 down to 0, which is 621 positions. defaultPage(pagesCount) opens at
        // position 620, which holds document page 0.
        configure
                .pages(*(pagesCount downTo 0).toList().toIntArray())
                .defaultPage(pagesCount)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .enableDoubletap(false)
                .onDraw { _, _, _, _ -> }
                .onDrawAll { _, _, _, _ ->}
                .onLoad { }
                .onPageChange(object : OnPageChangeListener {
                    override fun onPageChanged(page: Int, pageCount: Int) {
                        // Turns the viewer position back into the shown number: position 0 shows
                        // 621, and position 620 shows 1.
                        binding.tvCurrentPage.text = (pagesCount-page+1).toString()

                    }
                })
                .onPageScroll { _, _ ->}
                .onRender(object : OnRenderListener {
                    override fun onInitiallyRendered(nbPages: Int) {
                    }
                })
                .onTap(object : OnTapListener {
                    // Returning true consumes every tap, so taps trigger nothing else.
                    override fun onTap(e: MotionEvent?): Boolean {
                        return true
                    }
                })
                .enableAnnotationRendering(true)
                .enableAntialiasing(true)
                .autoSpacing(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .pageSnap(true)
                .pageFling(true)
                .load()
    }

    override fun setListener() {
        binding.tvCurrentPage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val popup = PopupDialogAskUserQuranPage()
                popup.setOnPageSelectedObserver(object : OnPageSelectedGoToDialog {
                    override fun onPageSelectedGoToDialogListener(position: Int) {
                        // Reverse of the label formula: choosing 1 jumps to position 620, and
                        // choosing 621 jumps to position 0.
                        binding.pdfView.jumpTo(pagesCount-position+1)
                    }
                })
                popup.show(supportFragmentManager, "PopupDialogAskUserAction")
            }
        })

        baseBinding.actionBarBaseActivity.tvAnyTextCustomActionBar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@QuranViewActivity, SurahMenuActivity::class.java)
                // Request code 0 is the one onActivityResult checks for.
                startActivityForResult(intent , 0)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode==0 && resultCode== RESULT_OK && data!=null){
            // If the extra is missing, the default of 1 maps to position 620, the same place the
            // reader opens at.
            val page = data.getIntExtra("page", 1)
            binding.pdfView.jumpTo(pagesCount-page+1)
        }
    }


}
