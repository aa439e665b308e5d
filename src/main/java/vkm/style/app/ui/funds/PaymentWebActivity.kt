/*
 * Shows a payment page in a WebView and turns its navigation into a result for the caller.
 * onCreate reads the "reurl" and "order_id" extras, then setupWebView loads the page and sends
 * every link through handleUrlLoading. Both that method and the back handling end in
 * setResultAndFinish, which returns "success" or "fail" along with the order id.
 */
package vkm.style.app.ui.funds

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import dagger.hilt.android.AndroidEntryPoint
import vkm.style.app.R
import vkm.style.app.databinding.ActivityPaymentWebBinding
import vkm.style.app.utils.showToast

@AndroidEntryPoint(AppCompatActivity::class)
class PaymentWebActivity : Hilt_PaymentWebActivity() {
    private lateinit var binding: ActivityPaymentWebBinding
    private var reurl: String? = null
    private var orderId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPaymentWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Pads the root view by the system bar insets so edge-to-edge content is not drawn under
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        reurl = intent.getStringExtra("reurl")
        orderId = intent.getStringExtra("order_id")
        setupWebView()
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first steps through the WebView's history, and only an empty history ends
                // the payment as failed.
                if (binding.webUpi.canGoBack()) binding.webUpi.goBack()
                else setResultAndFinish("fail")
            }
        })
        // Routes the on-screen button through the same dispatcher so it behaves exactly like
        // system back.
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupWebView() {
        binding.webUpi.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return handleUrlLoading(url)
            }
        }
        binding.webUpi.settings.javaScriptEnabled = true
        binding.webUpi.settings.setSupportZoom(false)
        // With no reurl nothing loads, and the page stays blank until the user backs out.
        reurl?.let { binding.webUpi.loadUrl(it) }
    }

    // Every navigation is intercepted: images are shared, non-http links go to external apps,
    // and any other http(s) page ends the payment with a result.
    private fun handleUrlLoading(url: String): Boolean {
        when {
            // The check uses only the suffix, so the image is offered for sharing and the activity
            // stays open.
            url.endsWith(".png") -> {
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "image/png"
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url))
                    startActivity(Intent.createChooser(sharingIntent, "Payment"))
                } catch (_: Exception) {
                    showToast("No Application installed for UPI")
                }
            }

            !url.startsWith("http") -> {
                try {
                    // A scheme like upi: goes to whatever app claims it, and if no app does, the
                    // exception shows the toast.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (_: Exception) {
                    showToast("No Application installed for UPI")
                }
            }

            // Success needs an exact match, so the same URL with a trailing slash counts as a
            // failure.
            url == "https://getupi.in.net" || url == "success" -> setResultAndFinish("success")
            else -> setResultAndFinish("fail")
        }
        // Returning true stops the WebView from loading any of these URLs itself.
        return true
    }

    private fun setResultAndFinish(result: String) {
        val resultIntent = Intent().apply {
            putExtra("result", result)
            putExtra("order_id", orderId ?: "")
        }
        // RESULT_OK is used for both outcomes, so callers must read the "result" extra to tell
        // them apart.
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
