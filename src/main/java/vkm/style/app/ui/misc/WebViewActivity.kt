/*
 * Hosts a single WebView. onCreate sets the heading from the intent, lets pages run JavaScript,
 * loads the link when one was passed and registers a back callback. The on-screen back button goes
 * through the dispatcher too, so the system gesture and the button share that one callback.
 */
package vkm.style.app.ui.misc

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import vkm.style.app.base.BaseActivity
import vkm.style.app.databinding.ActivityWebViewBinding

/**
 * Shows the page of the "web_link" extra under the "web_title" heading (result chart, live
 * update). Back steps through the page history first, then closes the screen.
 */
class WebViewActivity : BaseActivity() {

    lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Unlike the statement screens, all four sides are padded, so the page is not drawn
            // under the navigation bar.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        binding.tvTitle.text = intent.getStringExtra("web_title")
        // A WebViewClient keeps followed links inside this view instead of a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.settings.javaScriptEnabled = true
        // The link is null when admin details have not loaded yet; the page then stays blank.
        intent.getStringExtra("web_link")?.let { binding.webView.loadUrl(it) }

        // The callback is registered with this activity as its owner, so it is removed when the
        // activity is destroyed. Passing true makes it active at once.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
            }
        })
        // Sending the click through the dispatcher reuses the callback above instead of calling
        // finish directly.
        binding.backBtn.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }
}
