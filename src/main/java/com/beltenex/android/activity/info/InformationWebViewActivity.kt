/*
 * Shows a web page in a WebView, taken from the launching intent's data URI, under a toolbar
 * titled from the "header" extra. onCreate reads the URI and extras, setupActionBar turns the
 * header into mPageName, and each onResume reports a page view with that name and the optional
 * section. The inner client hides the progress bar when a page finishes, keeps navigation inside
 * the view and turns mailto links into a mail chooser. The back key and toolbar home step back
 * through web history, or destroy the WebView and finish. mSavedInstance is set in onCreate and
 * cleared in onPause, so only the first resume after a recreate sends no page view.
 */
package com.beltenex.android.activity.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.HealthToolUtils
import com.beltenex.android.omniture.OmnitureSender
import com.beltenex.android.util.Util
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import java.util.HashMap

class InformationWebViewActivity : AppCompatActivity() {
    /**
     * Null when the intent has no data; http and https addresses are rewritten by forceMobile
     * before loading.
     */
    private var uri: String? = null

    /**
     * Non-null only from a restoring onCreate until the next onPause, and sendOmniturePing reads
     * it to skip the page view.
     */
    private var mSavedInstance: Bundle? = null
    /**
     * Stays empty when no header extra is given, so the page view is then sent with an empty name.
     */
    private var mPageName = ""
    private var mSection: String? = null
    private var mProgressBar: ProgressBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        mSavedInstance = savedInstanceState
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_information_webview)
        if (intent != null && intent.data != null) {
            uri = intent.data.toString()
        }
        setupActionBar()
        mProgressBar = findViewById(R.id.progress_bar)
        mProgressBar!!.visibility = View.VISIBLE
        if (intent.hasExtra("section")) {
            mSection = intent.getStringExtra("section")
        }

        val wv = findViewById<WebView>(R.id.wv1)
        wv.webViewClient = InsideWebViewClient()
        wv.settings.javaScriptEnabled = true
        wv.setBackgroundColor(0)

        // A null or empty URI shows a toast and finishes without loading anything.
        // startsWith("http") also matches https, and other schemes load as given without the added
        // user agent.
        if (uri != null && uri!!.isNotEmpty()) {
            if (uri!!.startsWith("http")) {
                Util.addUserAgent(wv, this)
                uri = HealthToolUtils.forceMobile(uri)
            }
            wv.loadUrl(uri!!)
        } else {
            Toast.makeText(this, getString(R.string.unable_to_load_this_page), Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun setupActionBar() {
        val header = intent.getStringExtra("header")
        setSupportActionBar(findViewById<MaterialToolbar>(R.id.info_web_view_toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Known titles map case-insensitively to short page names, e.g. "terms of use" gives
        // "terms". Any other header is used verbatim as the page name, and the title always shows
        // the header as passed.
        if (header != null && !header.equals("", ignoreCase = true)) {
            if (header.equals("About BelteNex", ignoreCase = true)) {
                mPageName = "about"
            } else if (header.equals("Terms of Use", ignoreCase = true)) {
                mPageName = "terms"
            } else if (header.equals("Privacy Policy", ignoreCase = true)) {
                mPageName = "privacy"
            } else if (header.equals("BelteNex Apps", ignoreCase = true)) {
                mPageName = "mobile"
            } else if (header.equals("Coronavirus 2020 Outbreak", ignoreCase = true)) {
                mPageName = "news/coronavirus-2020-outbreak-latest-updates/"
            } else {
                mPageName = header
            }
            supportActionBar!!.title = header
        } else {
            // With no usable header, the title falls back to the app name and mPageName keeps its
            // empty default.
            supportActionBar!!.setTitle(R.string.app_name)
        }
    }

    override fun onResume() {
        super.onResume()
        sendOmniturePing()
    }

    private fun sendOmniturePing() {
        if (mSavedInstance == null) {
            // Without a section, a plain page view is sent. With one, wapp.section is added, and a
            // module carrying the last sent page is attached only when such a page exists.
            if (StringExtensions.isNullOrEmpty(mSection)) {
                OmnitureSender.sendPageView(mPageName, "ntc")
            } else {
                val variables: MutableMap<String, String> = HashMap()
                variables["wapp.section"] = mSection!!
                val lastSentPage: String? = WBMDOmnitureManager.shared.lastSentPage
                if (!StringExtensions.isNullOrEmpty(lastSentPage)) {
                    WBMDOmnitureManager.sendPageView(mPageName, variables, WBMDOmnitureModule(null, null, lastSentPage))
                } else {
                    WBMDOmnitureManager.sendPageView(mPageName, variables, null)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing this means every later resume, after the first one, sends a page view again.
        mSavedInstance = null
    }

    inner class InsideWebViewClient : WebViewClient() {
        private val TAG = "InsideWebViewClient"

        /**
         * Returning true for every URL keeps all navigation in this WebView, and non-mail URLs are
         * reloaded here. For mailto links the recipient is the fixed argument, not the address in
         * the link.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d(TAG, "Url = $url")
            if (url.startsWith("mailto:")) {
                launchGmail(this@InformationWebViewActivity, "feedback@site.example")
            } else {
                view.loadUrl(url)
            }
            return true
        }

        /**
         * The progress bar is made visible only in onCreate, so it is hidden after the first
         * finished page and not shown again for later navigation.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (mProgressBar != null) {
                mProgressBar!!.visibility = View.GONE
            }
            // On a page ending in about.html, the page's own changeVersion script function is
            // called with a fixed string.
            if (url.endsWith("about.html")) {
                view.loadUrl("javascript:changeVersion(\"11.27\")")
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent and lets the user pick an app through a chooser. The recipient
     * extra is added only when address is non-null. Both the subject and the HTML footer carry the
     * value from getSoftwareVersion, and the footer is turned into styled text by Html.fromHtml.
     */
    private fun launchGmail(context: Context, address: String?) {
        val emailIntent = Intent(android.content.Intent.ACTION_SEND)
        emailIntent.type = "plain/text"
        if (address != null) {
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf(address))
        }
        val subject = String.format(
            "Android Feedback: BelteNex V-%s",
            HealthToolUtils.getSoftwareVersion(this)
        )
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
        val emailMsg = String.format(
            "<br/><br/><br/><br/>--------------------------------------<br/>Android &gt; BelteNex version %s",
            HealthToolUtils.getSoftwareVersion(this)
        )
        emailIntent.putExtra(
            android.content.Intent.EXTRA_TEXT,
            Html.fromHtml(emailMsg)
        )
        context.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // back button
            destroyWebViewWithActivity()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Back is handled only when the WebView has loaded a URL. It goes back in history, or destroys
     * the view and finishes when there is no history. Otherwise false is returned, and super is
     * not called here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var handled = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val wv = findViewById<WebView>(R.id.wv1)
            if (wv != null && wv.url != null) {
                if (wv.canGoBack()) {
                    wv.goBack()
                } else {
                    destroyWebViewWithActivity()
                }
                handled = true
            }
        }
        return handled
    }

    private fun destroyWebViewWithActivity() {
        // The WebView is destroyed before finish, so nothing may touch it after this call.
        findViewById<WebView>(R.id.wv1).destroy()
        finish()
    }
}
