/*
 * Full-screen page viewer: a toolbar with an up arrow and the title from the intent, above a
 * WebView that loads the link extra. Up closes the screen the same way Back does.
 */
package beltenex.com.consumerauthentication.ui_controllers

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import beltenex.com.consumerauthentication.databinding.ActivityWebViewBinding
import beltenex.com.consumerauthentication.utils.Constants

/**
 * Shows a page (password reset, terms, privacy policy) given by the extras EXTRA_LINK and
 * EXTRA_TITLE.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWebViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.webViewToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // A missing title leaves the text empty instead of null.
        binding.title.text = intent.getStringExtra(Constants.EXTRA_TITLE) ?: ""

        binding.containerRegister.forgotPasswordWebView.apply {
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            // With no link extra nothing is loaded, and the page stays blank.
            intent.getStringExtra(Constants.EXTRA_LINK)?.let { loadUrl(it) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
