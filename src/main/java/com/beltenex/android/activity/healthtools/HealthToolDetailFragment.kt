/*
 * Shows a health tool page in a WebView with a spinner, a load timeout, automatic retries, a
 * no-network dialog and a banner ad. A subclass inflates the view through onCreateView and calls
 * initFragmentViews. It then calls updateFragmentWithId, which loads the URL built by getUrl. The
 * inner WebViewClient then runs each load: it shows and hides the spinner, starts one
 * ConnectionTimeout per page, reloads a failing URL up to MAX_RETRIES times and then falls back to
 * the dialog. The client and the dialog callbacks share mHasClickedOnLink, mLastFailingUrl,
 * mRetryCount and timeoutHandler.
 */
package com.beltenex.android.activity.healthtools

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdnativearticleviewer.ads.AdParams
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.cache.INewsArticleContentListener
import com.welrafen.wbmdnativearticleviewer.model.Article
import com.beltenex.android.R
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent
import com.beltenex.android.ads.AdUtils
import com.beltenex.android.base.GetCurrentHealthTool
import com.beltenex.android.base.GetPageName
import com.beltenex.android.base.GetSavedInstance
import com.beltenex.android.base.RetryOpBaseFragment
import com.beltenex.android.model.Condition
import com.beltenex.android.model.HealthTool
import com.beltenex.android.task.OnLinkClickedListener
import com.beltenex.android.task.RunOnMainThreadDelay
import com.beltenex.android.util.ConnectionTimeout
import com.beltenex.android.util.DialogUtil
import com.beltenex.android.util.INetworkError
import com.beltenex.android.util.Util

/**
 * Implements ITimeOutHandler so that each ConnectionTimeout it creates can report a stalled load
 * back through onTimeOut with that WebView and URL.
 */
abstract class HealthToolDetailFragment : RetryOpBaseFragment(), ConnectionTimeout.ITimeOutHandler {
    private val TAG = HealthToolDetailFragment::class.simpleName
    private var mWebViewClient: HealthToolDetailClient? = null
    /**
     * The fragment event listener captured when the no-network dialog was last built;
     * onReceivedError compares it with the current one to avoid reopening the same dialog.
     */
    private var mLastOnFragmentEvent: OnFragmentEvent? = null
    /**
     * Consecutive failures of mRetryLastFailingUrl; a failure of any other URL resets it to 1.
     */
    private var mRetryCount = 0
    private var mRetryLastFailingUrl: String? = null
    protected var mDontSendMetric = false
    @JvmField protected var mHealthTool: HealthTool? = null
    @JvmField protected var mWebView: WebView? = null
    protected var mSpinner: ProgressBar? = null
    protected var mView: View? = null
    /**
     * Set by any touch on the WebView and cleared only by updateFragmentWithId, so
     * shouldOverrideUrlLoading treats http navigations after a touch as user link taps.
     */
    @JvmField protected var mHasClickedOnLink = false
    @JvmField protected var mLinkClickedListener: OnLinkClickedListener? = null
    /**
     * Set by onReceivedError and cleared by onPageStarted; onPageFinished leaves the WebView
     * hidden while it is true.
     */
    private var mPageLoadError = false
    /**
     * The timeout for the current load; onPageStarted replaces it, and onPause, onReceivedError
     * and onPageFinished cancel it.
     */
    var timeoutHandler: ConnectionTimeout? = null
    @JvmField protected var mAdSection: String? = null
    /**
     * Last section passed to loadAd; the asynchronous article callbacks read this field instead of
     * a local.
     */
    private var mSectionId: String? = null
    /**
     * The root is kept in mView because initFragmentViews and loadAdWithIds look up their child
     * views from it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.local_webview_fragment, container, false)
        return mView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The cast throws if mHealthTool is non-null and not Parcelable; a null tool is stored as
        // null.
        outState.putParcelable("com.beltenex.android.EXTRAS_HEALTH_TOOL", mHealthTool as Parcelable?)
    }

    override fun onResume() {
        super.onResume()
        sendOmniturePing()
        if (timeoutHandler != null) {
            // A timeout cancelled while paused is restarted only if its page never finished, so an
            // interrupted load can still time out; this dereferences mWebView, so
            // initFragmentViews must have run.
            if (timeoutHandler!!.isCancelled == true && timeoutHandler!!.hasPageFinished == false) {
                val url = mWebView!!.url
                if (url != null && !url.isEmpty()) {
                    timeoutHandler = ConnectionTimeout(mWebView, url, this)
                    timeoutHandler!!.execute()
                }
            }
        }
        // loadAd() with no section falls back to adSectionId, which is empty, so it returns
        // without requesting an ad.
        if (!StringExtensions.isNotEmpty(mAdSection)) {
            loadAd()
        } else {
            loadAd(mAdSection)
        }
    }

    override fun onPause() {
        super.onPause()
        if (timeoutHandler != null) {
            // Keeps the timeout from firing the error dialog while the fragment is paused;
            // onResume recreates it if needed.
            timeoutHandler!!.cancel(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showErrorDialog(view: WebView, url: String) {
        try {
            // Showing can fail when the window is gone, so the exception is logged and the dialog
            // is dropped.
            DialogUtil.createErrorDialog(
                activity,
                this, view,
                url,
                mFragmentEvent
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
            Trace.i("HealthToolDetailFragment", "Failed to show error dialog")
        }
    }

    /**
     * Returns early on an empty section. For a Condition without article metadata, it first
     * fetches the article to fill in targeting data. Both the success and failure callbacks end in
     * loadAdWithIds, so the ad still loads when the fetch fails, just without targeting.
     */
    protected fun loadAd(adSection: String? = null) {
        mSectionId = adSection
        var sectionId = adSection
        if (sectionId == null) {
            if (!StringExtensions.isNotEmpty(adSectionId)) {
                return
            }
            sectionId = adSectionId
        }
        if (!StringExtensions.isNotEmpty(sectionId)) {
            return
        }
        if (mHealthTool is Condition) {
            val condition = mHealthTool as Condition
            if (condition.articleMetaData == null) {
                val cacheManager = ArticleCacheManager.getInstance(requireContext())
                cacheManager.getNewsArticleContent(condition.chronicId!!, object : INewsArticleContentListener {
                    override fun onArticleFetched(article: Article) {
                        // Whether copying the metadata succeeds or throws, the ad load continues
                        // with the stored section.
                        try {
                            val metaData = article.metaData
                            (mHealthTool as Condition).articleMetaData = metaData
                            loadAdWithIds(mSectionId)
                        } catch (e: Exception) {
                            loadAdWithIds(mSectionId)
                            Trace.e("HealthToolDetailFragment", e.message)
                        }
                    }

                    override fun onArticleFetchFailed(exception: Exception) {
                        Trace.e("HealthToolDetailFragment", exception.toString())
                        loadAdWithIds(mSectionId)
                    }
                })
                return
            }
        }
        loadAdWithIds(sectionId)
    }

    /**
     * Default ad params are copied first, and then art, pt, sec and excl_cat overwrite any default
     * with the same key. Missing metadata puts null values under those keys.
     */
    private fun loadAdWithIds(sectionPageUrl: String?) {
        val metaData = mHealthTool?.articleMetaData
        val primaryId = metaData?.primaryId
        val secondaryIds = metaData?.secondaryIds
        val exclusionCategories = metaData?.exclusionCategories
        val articleId = metaData?.articleId
        val adContainer = mView?.findViewById<View>(R.id.ad_content_frame) as FrameLayout
        val adParams = HashMap<String, String?>()
        val defaultAdsData = AdUtils.getDefaultAdsData()
        if (defaultAdsData != null) {
            val defaultParams = defaultAdsData.adParams
            if (defaultParams != null) {
                adParams.putAll(defaultParams)
            }
        }
        adParams["art"] = articleId
        adParams["pt"] = primaryId
        // For example, secondaryIds of ["a", "b"] is sent as "a,b".
        adParams["sec"] = secondaryIds?.let { addStringAppendedValues(it) }
        adParams["excl_cat"] = exclusionCategories?.let { addStringAppendedValues(it) }

        // The sizes the ad request accepts, passed as an array to AdParams.
        val sizes = ArrayList<AdSize>()
        sizes.add(AdSize(300, 50))
        sizes.add(AdSize(320, 50))
        sizes.add(AdSize(300, 250))
        sizes.add(AdSize.BANNER)
        sizes.add(AdSize.MEDIUM_RECTANGLE)

        val adUnitId = getString(R.string.banner_ad_unit_id)
        val adSizes = sizes.toTypedArray()
        val adParam = AdParams(adUnitId, 1030, adSizes, sectionPageUrl)

        val adManager = AdManager()
        val activity = activity
        // The ad is requested only while attached to an activity. The listener replaces the
        // container's content with the loaded ad view, or empties and hides the container on
        // failure.
        if (activity != null) {
            adManager.loadAd(activity, adParam, object : IAdListener {
                override fun onAdLoaded(adContainer1: AdContainer) {
                    val adView = adContainer1.ad?.adView(activity)
                    Log.d(TAG, "onAdLoaded: $adView")
                    adContainer.removeAllViews()
                    adContainer.addView(adView)
                    adContainer.visibility = View.VISIBLE
                }

                override fun onAdFailed(adContainer1: AdContainer, i: Int) {
                    Log.e(TAG, "onAdFailed: $i")
                    adContainer.removeAllViews()
                    adContainer.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Joins with commas and no trailing separator: ["x", "y"] gives "x,y", ["x"] gives "x" and an
     * empty list gives "".
     */
    private fun addStringAppendedValues(list: List<String>): String {
        var delim = ""
        val sb = StringBuilder()
        for (aList in list) {
            sb.append(delim).append(aList)
            delim = ","
        }
        return sb.toString()
    }

    /**
     * Empty unless the host activity implements GetPageName.
     */
    protected val pageName: String
        get() {
            var pageName = ""
            if (activity is GetPageName) {
                pageName = (activity as GetPageName?)!!.pageName!!
            }
            return pageName
        }

    /**
     * Null unless the host activity implements GetCurrentHealthTool.
     */
    protected val currentHealthTool: HealthTool?
        get() {
            var healthTool: HealthTool? = null
            if (activity is GetCurrentHealthTool) {
                healthTool = (activity as GetCurrentHealthTool?)?.currentHealthTool
            }
            return healthTool
        }

    protected fun showSpinner() {
        if (mSpinner != null) {
            mSpinner!!.visibility = View.VISIBLE
        }
    }

    protected fun hideSpinner() {
        if (mSpinner != null) {
            mSpinner!!.visibility = View.GONE
        }
    }

    /**
     * Must run after onCreateView, because it reads mView, and before updateFragmentWithId or
     * onResume, which dereference mWebView and mSpinner.
     */
    protected fun initFragmentViews() {
        mWebViewClient = HealthToolDetailClient()
        mSpinner = mView?.findViewById<View>(R.id.progressBar) as ProgressBar
        // Tints the indeterminate spinner drawable with the given ARGB color.
        mSpinner!!.indeterminateDrawable?.setColorFilter(0xFF1877A9.toInt(), PorterDuff.Mode.MULTIPLY)
        mWebView = mView?.findViewById<View>(R.id.local_webview) as WebView
        mWebView!!.settings.javaScriptEnabled = true
        if (mWebView != null) {
            mWebView!!.webViewClient = mWebViewClient!!
        }
        // Transparent background, so the layout behind shows while pages load.
        mWebView!!.setBackgroundColor(0)
        // Returning false lets the WebView still handle the touch; the listener only records that
        // the user interacted.
        mWebView!!.setOnTouchListener { _, _ ->
            mHasClickedOnLink = true
            false
        }
        Util.addUserAgent(mWebView, context)
    }

    /**
     * Null unless the host activity implements GetSavedInstance.
     */
    protected val savedInstanceState: Bundle?
        get() {
            var `object`: Bundle? = null
            if (activity is GetSavedInstance) {
                `object` = (activity as GetSavedInstance?)?.savedInstanceState
            }
            return `object`
        }

    /**
     * Called on every onResume.
     */
    protected abstract fun sendOmniturePing()
    protected abstract fun getUrl(url: String?): String?
    fun updateFragmentWithId(id: String?) {
        val activity = activity
        if (activity != null && !activity.isFinishing && !HealthToolUtils.isOnline(activity)) {
            showNoNetworkAlert(mWebView, getUrl(id))
        } else if (id != null) {
            if (mWebView != null) {
                showSpinner()
                mHasClickedOnLink = false
                mWebView?.loadUrl(getUrl(id)!!)
            }
        }
    }

    private var mLastFailingUrl: String? = null

    /**
     * Records the current listener and URL for the duplicate check in onReceivedError. tryAgain
     * rechecks connectivity and reopens this dialog while still offline; otherwise it reloads
     * pageToLoad and reports event 2340. When mMustRequestNoNetworkDialogShow is set, the dialog
     * is built but not shown, and event 111 is sent instead.
     */
    fun showNoNetworkAlert(webView: WebView?, pageToLoad: String?) {
        mLastOnFragmentEvent = mFragmentEvent
        mLastFailingUrl = pageToLoad
        mAlertDialog = DialogUtil.createNetworkErrorDialog(activity, object : INetworkError {
            override fun tryAgain() {
                val activity = activity
                if (activity != null && !activity.isFinishing && !HealthToolUtils.isOnline(activity)) {
                    showNoNetworkAlert(mWebView, pageToLoad)
                } else {
                    showSpinner()
                    webView?.loadUrl(pageToLoad!!)
                    mFragmentEvent.onFragmentEvent(this@HealthToolDetailFragment, 2340)
                }
            }

            override fun showNetworkErrorScreen() {
                mFragmentEvent.onFragmentEvent(this@HealthToolDetailFragment, 34908)
            }
        })
        if (mMustRequestNoNetworkDialogShow) {
            mFragmentEvent.onFragmentEvent(this, 111)
        } else {
            try {
                mAlertDialog!!.show()
            } catch (e: Exception) {
                e.printStackTrace()
                Trace.i("HealthToolDetailFragment", "Failed to show error dialog")
            }
        }
    }

    /**
     * Called by ConnectionTimeout when a load outlasts its limit.
     */
    override fun onTimeOut(view: WebView, url: String) {
        showErrorDialog(view, url)
    }

    /**
     * Always empty, so loadAd(null) never requests an ad.
     */
    private val adSectionId: String
        get() {
            return ""
        }

    private inner class HealthToolDetailClient : WebViewClient() {
        /**
         * Any previous timeout is cancelled before a new one is created, so at most one timeout
         * watches the current load. hasPageFinished is reset after execute so onResume knows this
         * page is still loading.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Util.forceMobile(view)
            showSpinner()
            mPageLoadError = false
            //start time out
            if (timeoutHandler != null) {
                if (!timeoutHandler!!.isCancelled) {
                    timeoutHandler!!.cancel(true)
                }
                timeoutHandler = null
            }
            timeoutHandler = ConnectionTimeout(view, url, this@HealthToolDetailFragment)
            timeoutHandler!!.execute()
            timeoutHandler!!.hasPageFinished = false
        }

        /**
         * Always returns true, so the WebView never navigates on its own. User-tapped http URLs go
         * only to mLinkClickedListener and are not loaded here. mailto and tel URLs go to the
         * platform. Everything else, including http redirects before any touch, is loaded into
         * this view after a connectivity check.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (mHasClickedOnLink && url.startsWith("http")) {
                if (mLinkClickedListener != null) {
                    mLinkClickedListener!!.onLinkClicked(url)
                }
            } else if (MailTo.isMailTo(url)) {
                Util.handleMailTo(activity, url)
            } else if (url.startsWith("tel:")) {
                Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                if (null != activity) {
                    activity?.startActivity(intent)
                }
            } else {
                val activity = activity
                if (activity != null && !activity.isFinishing && !HealthToolUtils.isOnline(activity)) {
                    showNoNetworkAlert(mWebView, url)
                } else {
                    showSpinner()
                    view.loadUrl(url)
                }
            }
            return true
        }

        /**
         * Hides the WebView and loads about:blank so the error page is not shown. It then
         * schedules a reload of failingUrl 50 ms later. For example, the same URL failing
         * repeatedly gets retry counts 1, 2 and 3, each a reload, and the fourth failure (4 >
         * MAX_RETRIES) opens the no-network dialog.
         */
        override fun onReceivedError(
            view: WebView, errorCode: Int, description: String,
            failingUrl: String
        ) {
            mPageLoadError = true
            if (activity == null || activity!!.isFinishing) {
                return
            }
            if (mCanShowNoNetworkDialog.canShowNoNetworkDialog()) {
                // The dialog and retry are skipped only when all three match: same listener, same
                // failing URL and the dialog still showing.
                val equalEventTypes = mLastOnFragmentEvent == mFragmentEvent
                val equalUrl = mLastFailingUrl != null && failingUrl == mLastFailingUrl
                val equalFragment = mAlertDialog != null && mAlertDialog!!.isShowing
                // Don't show the dialog and retry again when it is already showing for the same page.
                if (!(equalFragment && equalEventTypes && equalUrl)) {
                    mRetryCount = if (failingUrl == mRetryLastFailingUrl) mRetryCount + 1 else 1
                    mRetryLastFailingUrl = failingUrl

                    // Reload the failing page up to MAX_RETRIES times; after that, show the Dialog retry mechanism.
                    if (mRetryCount <= MAX_RETRIES) {
                        view.visibility = View.INVISIBLE
                        val runOnMainThreadDelay = RunOnMainThreadDelay(
                            activity,
                            {
                                view.visibility = View.INVISIBLE
                                view.loadUrl(failingUrl)
                            },
                            50
                        )
                        runOnMainThreadDelay.execute()
                        view.loadUrl("about:blank")
                        return
                    }
                    showNoNetworkAlert(view, failingUrl)
                }
            }
            // Reached after the dialog path, when the dialog is a duplicate or when the dialog may
            // not be shown; the page is blanked and its timeout stopped.
            view.visibility = View.INVISIBLE
            view.loadUrl("about:blank")
            if (timeoutHandler != null) {
                timeoutHandler?.cancel(true)
            }
        }

        /**
         * Marks the timeout finished so onResume does not restart it; the view is shown only if
         * this load reported no error.
         */
        override fun onPageFinished(view: WebView, url: String) {
            hideSpinner()
            if (timeoutHandler != null) {
                timeoutHandler?.cancel(true)
                timeoutHandler?.hasPageFinished = true
            }
            if (!mPageLoadError) {
                view.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Automatic reloads of one failing URL before the network error dialog is shown.
         */
        protected const val MAX_RETRIES = 3
    }
}
