/*
 * Shows a web page inside the app and follows its loading state. doOnCreate inflates the layout,
 * styles the bar and calls initializeViews, which turns on JavaScript and DOM storage and then
 * starts the load. setListener runs afterwards and installs a client that shows the progress
 * indicator when a page starts and hides it when the page finishes. The back key walks the WebView
 * history and closes the screen only once there is nothing left to go back to.
 */
package bravevel.student

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import bravevel.student.databinding.ActivityPaymentControlBinding

/**
 * Shows the payment page whose URL the caller got from users/get-payment-token (extra
 * "paymentUrl"). The page does the payment itself; every link it follows stays in this screen.
 */
class PaymentControlActivity : BaseActivity(R.string.subscription_payment, true, true, false, false, true) {

    /**
     * Assigned first in doOnCreate; initializeViews, the client callbacks and onBackPressed all
     * read it, so none of them may run before that.
     */
    lateinit var binding: ActivityPaymentControlBinding

    override fun doOnCreate(savedInstanceState: Bundle?) {
        binding = putContentView(R.layout.activity_payment_control) as ActivityPaymentControlBinding
        setAppBarlightAndStatusBarDark(R.color.isabelline)
        setTitleGravity(Gravity.CENTER)
        initializeViews()
    }

    override fun initializeViews() {
        // Both settings are applied before loadUrl, so the first page already runs with scripts
        // and DOM storage.
        binding.webviewPaymentControlActivity.settings.javaScriptEnabled = true
        binding.webviewPaymentControlActivity.settings.domStorageEnabled = true
        // The !! throws if the extra is absent, so every caller must put paymentUrl into the
        // intent.
        binding.webviewPaymentControlActivity.loadUrl(intent.getStringExtra("paymentUrl")!!)
    }

    /**
     * BaseActivity calls this right after doOnCreate, before the page starts loading.
     */
    override fun setListener() {
        // Both callbacks fire for every page the flow moves to, so the indicator comes back for
        // each new page and does not stay up after the last one.
        binding.webviewPaymentControlActivity.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.prPaymentControlActivity.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.prPaymentControlActivity.visibility = View.GONE
            }
        }
    }

    /**
     * Back steps through the page history first, and closes the screen at its start.
     */
    override fun onBackPressed() {
        if (binding.webviewPaymentControlActivity.canGoBack()) {
            binding.webviewPaymentControlActivity.goBack()
        } else {
            finish_activity()
        }
    }
}
