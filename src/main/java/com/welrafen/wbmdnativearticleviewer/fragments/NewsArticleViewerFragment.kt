/*
 * Shows one news or Q&A article inside a host screen: natively in a RecyclerView adapter, as a
 * full-screen slideshow or video in landscape, or in a child web view when the id is a URL or
 * native loading fails. onCreateView reads the bundle built by newInstance and starts either the
 * cached article fetch or a signed Q&A request. Both paths end in setupNewsArticle, which picks
 * the layout by orientation and wires the quiz, video, slideshow and related-article callbacks.
 * The host calls setIsFragmentInView and setVisibleArticleId, which gate ad loading, orientation
 * locking and playback recording.
 */
package com.welrafen.wbmdnativearticleviewer.fragments

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.network.httpclient.IRestClient
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient
import com.welrafen.wbmdcommons.utils.AdScrollHandler
import com.welrafen.wbmdcommons.utils.NetworkStatus
import com.welrafen.wbmdcommons.utils.Util
import com.welrafen.wbmdcommons.utils.ViewUtil
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.adapters.NewsArticleAdapter
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.cache.EmbeddedSlideShowCache
import com.welrafen.wbmdnativearticleviewer.cache.INewsArticleContentListener
import com.welrafen.wbmdnativearticleviewer.callbacks.IEmbeddedSlideShowListener
import com.welrafen.wbmdnativearticleviewer.callbacks.IFullscreenToggle
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback
import com.welrafen.wbmdnativearticleviewer.callbacks.IQuizButtonClickCallback
import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback
import com.welrafen.wbmdnativearticleviewer.customviews.VerticalSlideShow
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView
import com.welrafen.wbmdnativearticleviewer.databinding.FragmentArticleNewsBinding
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException
import com.welrafen.wbmdnativearticleviewer.interfaces.IArticleParser
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnQuestionClicked
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnSponsoredClicked
import com.welrafen.wbmdnativearticleviewer.model.AdSettings
import com.welrafen.wbmdnativearticleviewer.model.Article
import com.welrafen.wbmdnativearticleviewer.model.ArticleUrl
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.welrafen.wbmdnativearticleviewer.model.NewsLetterTopics
import com.welrafen.wbmdnativearticleviewer.model.Qna
import com.welrafen.wbmdnativearticleviewer.model.Quiz
import com.welrafen.wbmdnativearticleviewer.model.SlideShow
import com.welrafen.wbmdnativearticleviewer.model.Video
import com.welrafen.wbmdnativearticleviewer.model.VideoPlayBackSettings
import com.welrafen.wbmdnativearticleviewer.parsers.DocumentumArticleParser
import com.welrafen.wbmdnativearticleviewer.parsers.QnaParser
import com.welrafen.wbmdnativearticleviewer.tasks.TaskRequestHelper
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlin.jvm.JvmStatic
import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.environmentswitcher.EnvironmentManager

/**
 * The hosting activity must implement QnaArticleListener, which onAttach checks. The fields below
 * hold the per-instance load, video, ad and scroll state that the callbacks in this class read and
 * write.
 */
class NewsArticleViewerFragment : BaseArticleFragment() {
    /**
     * Stays -1 until the first global layout pass computes it in
     * calculateHeightOfStatusAndActionBar. The value is then handed to the ad scroll handler.
     */
    private var mStatusBarHeight = -1
    /**
     * Id of the article the host currently shows. isFragmentArticleVisible compares it, ignoring
     * case, against this fragment's article id.
     */
    private var mVisibleArticleId: String = ""
    /**
     * Orientation recorded when the fragment was created or last entered or left full screen. A
     * mismatch with the current orientation is what triggers the fullscreen toggle.
     */
    private var mLastOrientation = 0
    private var mIsNativeArticle = false
    /**
     * Set by suspendVideo on pause and cleared in onResume once the saved seek time has been
     * applied to a player.
     */
    private var mIsVideoSuspended = false
    private var mVideoPlaybackSettings: VideoPlayBackSettings? = null
    /**
     * Full-screen player from the layout, used in landscape. mAdapterVideoPlayerView is the inline
     * player reported by the adapter, and it is captured only in portrait.
     */
    private var mVideoPlayerView: VideoPlayerView? = null
    /**
     * True after setOrientation has locked or unlocked rotation for the current article. It is
     * cleared when another article becomes visible, so the lock is applied again when this one
     * returns.
     */
    private var mIsOrientationSetOnce = false
    private var mAdapterVideoPlayerView: VideoPlayerView? = null
    /**
     * Number of ad views asked for so far. It is also the index into the adapter's ad
     * y-coordinates where the scroll check resumes. It is reset to 0 when the fragment leaves
     * view.
     */
    private var mAdsLoaded = 0
    private var mSlideShowView: VerticalSlideShow? = null
    var isDisplayWebView = false
        private set
    /**
     * Set by showWebviewFragment. When true, a later fetch failure no longer opens another
     * fallback web view or shows the error snackbar.
     */
    private var isFallbackWebView = false
    /**
     * currentArticle is what getCurrentArticle returns and what the subscribe card reads. mArticle
     * is the article that the ad, quiz and orientation code work on.
     */
    private var currentArticle: Article? = null
    private var appSectionId: String? = null
    private var iPrivacyClickCallback: IPrivacyClickCallback? = null
    var webviewUrl: String? = null
        private set
    var incompatibleArticleException: IncompatibleArticleException? = null
        private set
    private var mArticle: Article? = null
    private var mAdapter: NewsArticleAdapter? = null
    private var mIsFragmentInView = false
    private var mSnackbar: Snackbar? = null
    private var mPaginationHandler: WBMDOmniturePaginationHandler? = null
    private var mAdScrollHandler: AdScrollHandler? = null
    /**
     * Running sum of vertical scroll deltas in pixels. It is fed by the scroll listeners added in
     * showSaveOverlay and in setUpAds.
     */
    private var mCurrentScrollY = 0
    /**
     * Slide position kept across recreation. It is passed to both the adapter and the full-screen
     * slideshow, so either one resumes at the same slide.
     */
    private var mCurrentSlideIndex = 0

    fun getCurrentArticle(): Article? = currentArticle

    private var mArticleId: String? = null
    private var mContentType: String? = null
    var currentQnaArticle: Qna? = null
        private set
    private var mIsSponsoredArticle = false
    private var mPrimaryTopicId: String? = null
    private var mListener: QnaArticleListener? = null

    /**
     * Callbacks into the hosting activity, which onAttach requires. They toggle the previous/next
     * controls, report the article now shown, and report Q&A navigation with its sponsored flag.
     */
    interface QnaArticleListener {
        fun onDisplayPreviousNext(shouldDisplay: Boolean?)
        fun onNewArticleItem(article: Article?)
        fun onQnaArticleNavigated(article: Article?, isSponsored: Boolean?)
    }

    // data binding
    private lateinit var binding: FragmentArticleNewsBinding
    /**
     * The binding must be assigned first, because the player lookup, the layout listener and every
     * load callback read it. Saved state is restored before the arguments are read, so the
     * restored in-view flag is in place when the load starts. Without saved state, the current
     * orientation becomes the baseline for later fullscreen checks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentArticleNewsBinding.inflate(inflater, container, false)
        mVideoPlayerView = binding.root.findViewById(R.id.video_player_view)
        calculateHeightOfStatusAndActionBar()
        if (mVideoPlaybackSettings == null) {
            mVideoPlaybackSettings = VideoPlayBackSettings()
        }
        Trace.d("--background--", "onCreate")
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState)
        } else {
            mLastOrientation = resources.configuration.orientation
        }
        if (arguments != null) {
            mArticleId = arguments!!.getString("BUNDLE_NEWS_ARTICLE_ID")
            mContentType = arguments!!.getString("CONTENT_TYPE")

            // Content type "qna" in any case takes the signed Q&A request. Every other type,
            // including none, goes through the article cache.
            if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equals(
                    QNA,
                    ignoreCase = true
                )
            ) {
                val primaryTopicId = arguments!!.getString("PRIMARY_TOPIC_ID")
                val channelId = arguments!!.getString("CHANNEL_ID", null)
                val isSponsored = arguments!!.getBoolean("IS_SPONSORED", false)
                loadQnaArticle(mArticleId, primaryTopicId, isSponsored, channelId)
            } else {
                loadArticle(mArticleId)
            }
        }
        // Hide the system bars in landscape and keep them hidden.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity?.window?.let { window -> window.decorView?.let { decorView -> decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            or View.SYSTEM_UI_FLAG_LOW_PROFILE
                            or View.SYSTEM_UI_FLAG_IMMERSIVE)
                // When the system shows the bars again, the fullscreen bit is cleared. The same
                // flags are then reapplied one second later, so landscape returns to immersive
                // mode.
                decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                    if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                        decorView.postDelayed(Runnable { decorView.systemUiVisibility =
                                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                        or View.SYSTEM_UI_FLAG_LOW_PROFILE
                                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
                        }, 1000L)
                    }
                }
            } } }
        return binding.root
    }

    /**
     * Builds the Q&A URL from the environment templates. Sponsored articles fill the sponsored
     * template with the stripped id and the channel id; others fill the editorial template with
     * the stripped id and the primary topic id. A sponsored request with an empty channel or
     * article id returns with no request and no message.
     */
    private fun loadQnaArticle(
        articleId: String?,
        primaryTopicId: String?,
        isSponsored: Boolean,
        channelId: String?
    ) {
        val environmentManager = EnvironmentManager.getInstance(context)
        var appendedUrl: String?

        if (isSponsored) {
            if (StringExtensions.isNullOrEmpty(channelId) || StringExtensions.isNullOrEmpty(articleId)) {
                return
            }

            appendedUrl = String.format(
                environmentManager.qnaSponsoredArticleLink,
                articleId?.let { stripDTCMFromId(it) },
                channelId
            )
        } else {
            appendedUrl = String.format(
                environmentManager.qnaEditorialArticleLink,
                articleId?.let { stripDTCMFromId(it) },
                primaryTopicId
            )
        }
        // Each request is signed: enc_data is a hash of the current millisecond timestamp with the
        // search secret and client id. The same timestamp is sent as a decimal string; a timestamp
        // of 1000 becomes "1000".
        val searchClientId = environmentManager.searchClientId
        val searchSecretId: String? = environmentManager.searchSecretId
        val timestamp = System.currentTimeMillis()
        val dataParam = TaskRequestHelper.getClientSecretHashForTimestamp(
            timestamp,
            searchSecretId,
            searchClientId
        )
        val params: MutableMap<String, String> = HashMap()
        params["enc_data"] = dataParam
        params["timestamp"] = String.format("%s", timestamp)
        params["client_id"] = searchClientId

        val client: IRestClient = VolleyRestClient.getInstance(context)
        client.get(
            appendedUrl,
            0,
            params,
            object : ICallbackEvent<String?, Exception> {
                // A null body leaves the view as it is. Otherwise any retry snackbar from an
                // earlier failure is dismissed. The sponsored flag is stored before parsing,
                // because the adapter and ad settings read mIsSponsoredArticle later.
                override fun onCompleted(res: String?) {
                    showSaveOverlay()
                    if (res != null) {
                        if (mSnackbar != null && mSnackbar!!.isShown) {
                            mSnackbar!!.dismiss()
                        }
                        mIsSponsoredArticle = isSponsored
                        displayQna(res, mIsSponsoredArticle)
                    }
                }

                // Offline failures show an indefinite Retry snackbar that repeats this call with
                // the same arguments, and the previous/next controls are hidden. Online failures
                // recover only when the id is itself an http or https URL: it opens in the web
                // view when in view, and otherwise any web view child is removed. Other failures
                // only hide the progress bar and log.
                override fun onError(ex: Exception?) {
                    if (activity != null) {
                        activity?.runOnUiThread(Runnable { binding.progressBar.visibility = View.GONE
                            if (!NetworkStatus.isOnline(context)) {
                                mSnackbar = Snackbar.make(
                                    binding.root,
                                    "No Network Connection",
                                    Snackbar.LENGTH_INDEFINITE
                                ).setAction(
                                    "Retry"
                                ) { loadQnaArticle(articleId, primaryTopicId, isSponsored, channelId) }
                                mSnackbar?.show()
                                mListener?.onDisplayPreviousNext(false)
                            } else {
                                if (articleId != null && (articleId.startsWith("http://") || articleId.startsWith(
                                        "https://"
                                    ))
                                ) {
                                    if (mIsFragmentInView) {
                                        isDisplayWebView = true
                                        mIsNativeArticle = false
                                        Trace.d("web", "Show webview fragment - $articleId")
                                        showWebviewFragment(articleId, "", false)
                                    } else {
                                        removeFragment()
                                    }
                                }
                            }
                        })
                    }
                    Trace.e(TAG, ex?.localizedMessage)
                }
            })
    }

    /**
     * Parses in two stages: QnaParser turns the response into a Qna, then its articleSource text
     * is parsed into an Article. Only the UI work is posted to the main thread. Parse failures at
     * either stage are printed and leave the screen unchanged. An empty articleSource stops after
     * the first stage.
     */
    private fun displayQna(response: String, isSponsored: Boolean) {
        val parser = QnaParser(response, isSponsored)
        try {
            currentQnaArticle = parser.parse()
            currentQnaArticle?.let {
                if (it.articleSource != null && !StringExtensions.isNullOrEmpty(it.articleSource)) {
                    val docParser: IArticleParser =
                        DocumentumArticleParser(it.articleSource)
                    try {
                        val article = docParser.parse()
                        if (article != null && activity != null) {
                            activity?.runOnUiThread(Runnable {
                                mListener?.onDisplayPreviousNext(true)

                                setupNewsArticle(article, currentQnaArticle)
                                mListener?.onQnaArticleNavigated(article, isSponsored)
                                setCurrentArticle(article)
                                mArticle = article
                                // Orientation is set only once per visible article.
                                // setVisibleArticleId clears the flag when another article takes
                                // over.
                                if (!mIsOrientationSetOnce) {
                                    setOrientation(mArticle)
                                }
                                // Unlike loadArticle, this path sends the load event whether or
                                // not the fragment is in view.
                                mArticleLoadEvent?.onCompleted(article)

                                mIsNativeArticle = true
                                isDisplayWebView = false
                            })
                        }
                    } catch (e: IncompatibleArticleException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

        } catch (e: IncompatibleArticleException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the keys that restoreInstanceState reads back. The ad settings written here are the
     * shared companion field, not a per-instance copy.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Trace.d("--background--", "onSavedInstanceState")
        outState.putInt("bundle_key_slide_show_index", mCurrentSlideIndex)
        outState.putInt("bundle_key_last_orientation", mLastOrientation)
        outState.putParcelable("bundle_key_video_playback_settings", mVideoPlaybackSettings)
        outState.putBoolean("bundle_key_orientation_state_once", mIsOrientationSetOnce)
        outState.putBoolean("is_fragment_in_view", mIsFragmentInView)
        outState.putParcelable("bundle_key_ad_settings", mAdSettings)
    }

    /**
     * Called with the id of the article the host now shows, and does nothing until the adapter
     * exists. If the id matches this fragment's article, ads are set up and the orientation
     * applied. Otherwise the orientation flag is cleared and the adapter's ad request count is
     * reset, so both run again when this article returns.
     */
    fun setVisibleArticleId(id: String) {
        mVisibleArticleId = id
        if (mAdapter != null) {
            mAdapter!!.setVisibleArticleId(id)
            if (isFragmentArticleVisible) {
                Trace.d("__orientation__", "in setVisibleArticleId")
                setUpAds()
                setOrientation(mArticle)
            } else {
                mIsOrientationSetOnce = false
                mAdapter!!.resetAdRequestCount()
            }
        }
    }

    /**
     * True only when the article and its metadata id exist and the id equals mVisibleArticleId
     * ignoring case; for example "ABC12" and "abc12" match. Any exception during the comparison is
     * logged and yields false.
     */
    private val isFragmentArticleVisible: Boolean
        private get() {
            var articleVisible = false
            var fragmentArticleId: String? = null
            if (mArticle != null) {
                fragmentArticleId =
                    if (mArticle?.metaData != null) mArticle?.metaData?.articleId else null
            }
            if (fragmentArticleId != null &&
                fragmentArticleId.equals(
                    mVisibleArticleId,
                    ignoreCase = true
                )
            ) {
                try {
                    articleVisible = if (mArticle != null
                        && mArticle?.metaData != null
                        && mArticle?.metaData?.articleId != null
                        && mArticle?.metaData?.articleId.equals(mVisibleArticleId, ignoreCase = true)
                    ) {
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    Trace.e(TAG, e.message)
                }
            }
            return articleVisible
        }

    /**
     * Acts only after suspendVideo has run. Each existing player seeks to the seek time saved in
     * mVideoPlaybackSettings, which the video callbacks update while the fragment is in view. The
     * suspended flag is cleared after a seek.
     */
    override fun onResume() {
        super.onResume()
        Trace.e("--background--", "onResume")
        if (mIsVideoSuspended) {
            if (mVideoPlaybackSettings != null) {
                if (mAdapterVideoPlayerView != null) {
                    val seekTime = mVideoPlaybackSettings!!.seekTime
                    Trace.d("--background--", "onResume - setting seekTo")
                    if (mAdapterVideoPlayerView != null) {
                        mAdapterVideoPlayerView!!.videoView?.seekTo(seekTime)
                    }
                    mIsVideoSuspended = false
                }
                if (mVideoPlayerView != null) {
                    if (mVideoPlaybackSettings != null) {
                        val seekTime = mVideoPlaybackSettings!!.seekTime
                        if (mVideoPlayerView != null) {
                            mVideoPlayerView?.videoView?.seekTo(seekTime)
                        }
                        mIsVideoSuspended = false
                    }
                }
            }
        }
    }

    override fun onPause() {
        Trace.d("--background--", "onPause")
        super.onPause()
        suspendVideo()
    }

    /**
     * When this page is hidden while in portrait, both players are reset. The isAdded check guards
     * the resources access, which needs an attached fragment.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded && !isVisibleToUser && resources != null && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resetVideo()
        }
    }

    /**
     * Articles with a slideshow or video follow the sensor, which lets setupNewsArticle take them
     * full screen in landscape. All other articles are locked to portrait. A missing activity or
     * article leaves both the flag and the orientation unchanged.
     */
    fun setOrientation(article: Article?) {
        if (activity == null || article == null) {
            return
        }
        mIsOrientationSetOnce = true
        if (article.hasSlideShow() || article.hasVideo()) {
            Trace.d("__orientation__", "sensor  because video or slideshow")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            Trace.d("__orientation__", "portrait in set orientation")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun resetVideo() {
        Trace.e(TAG, "resetVido")
        if (mVideoPlayerView != null) {
            mVideoPlayerView!!.reset()
        }
        if (mAdapterVideoPlayerView != null) {
            mAdapterVideoPlayerView!!.reset()
        }
    }

    /**
     * Marks playback as suspended before suspending each player, so that onResume knows to restore
     * the seek position.
     */
    private fun suspendVideo() {
        Trace.e(TAG, "suspendVideo")
        mIsVideoSuspended = true
        if (mVideoPlayerView != null) {
            mVideoPlayerView!!.suspend()
        }
        if (mAdapterVideoPlayerView != null) {
            mAdapterVideoPlayerView!!.suspend()
        }
    }

    /**
     * An http or https id is shown in the web view at once when the fragment is in view. When not
     * in view, any web view child is removed and the id still goes to the cache fetch below. Plain
     * ids are fetched from ArticleCacheManager.
     */
    internal fun loadArticle(articleId: String?) {

        if (articleId != null && articleId.startsWith("http://") || articleId != null && articleId.startsWith(
                "https://"
            )
        ) {
            if (mIsFragmentInView) {
                Trace.d("web", "Show webview fragment - $articleId")
                showWebviewFragment(articleId, "", false)
                return
            } else {
                removeFragment()
            }
        }

        ArticleCacheManager.getInstance(activity as Context)
            .fetchArticle(articleId, object : INewsArticleContentListener {
                // setupNewsArticle assigns mArticle only on its portrait path, so the assignment
                // here covers the landscape paths too. The load event fires only while the
                // fragment is in view.
                override fun onArticleFetched(article: Article) {
                    showSaveOverlay()

                    setupNewsArticle(article, null)
                    setCurrentArticle(article)
                    mArticle = article
                    if (mArticleLoadEvent != null && mIsFragmentInView) {
                        mArticleLoadEvent?.onCompleted(article)
                    }

                    mIsNativeArticle = true
                    isDisplayWebView = false
                }

                // A failure with a non-null message opens the web view as a fallback, on the main
                // thread. Once isFallbackWebView is set, later failures skip the fallback.
                // runOnUiThread runs its block at once only when already on the main thread. So
                // only in that case has the fallback flag been set before the snackbar check below
                // runs.
                override fun onArticleFetchFailed(exception: Exception) {
                    if (activity != null) {
                        (activity)?.runOnUiThread {
                            binding.progressBar.visibility = View.GONE
                            if (articleId != null) {
                                if (!isFallbackWebView && exception.message != null) {
                                    showWebviewFragment(articleId, "", true)
                                }
                            }
                        }
                        if (exception.message != null && !isFallbackWebView &&
                            getString(R.string.error_displaying_content)
                                .equals(exception.message, ignoreCase = true)
                        ) {
                            handleErrorMessage(exception.message)
                        }
                    }
                }
            })
    }

    /**
     * Hides the progress bar in every case. A null message shows nothing else.
     */
    private fun handleErrorMessage(message: String?) {
        binding.progressBar.visibility = View.GONE
        if (message != null) {
            mSnackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            mSnackbar?.show()
        }
    }

    /**
     * The work is wrapped in runOnUiThread, so this may be called from any thread. Besides showing
     * the overlay, it adds a listener that keeps mCurrentScrollY in step with scrolling.
     */
    fun showSaveOverlay() {
        val overlay = binding.root.findViewById<View>(R.id.ol_save_overlay)
        activity?.runOnUiThread(Runnable {
            ViewUtil.showSaveOverLay(overlay)
            binding.articleRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (dy != 0) {
                        mCurrentScrollY = mCurrentScrollY + dy
                    }
                }
            })
        })
    }

    fun fadeOutOverlay() {
        val overlay = binding.root.findViewById<View>(R.id.ol_save_overlay)
        ViewUtil.hideSaveOverlay(overlay)
    }

    internal fun setIncompatableArticleExecption(ex: IncompatibleArticleException?) {
        incompatibleArticleException = ex
    }

    /**
     * Copies targeting values from the article metadata into the shared ad settings. These are the
     * desktop or first URL as the content URL (the old value stays when there is none), the
     * primary and secondary ids, the exclusion categories and the article id. Nothing changes when
     * no ad settings were passed in.
     */
    private fun setArticleAdSetting(article: Article) {
        if (mAdSettings != null) {
            val contentUrl: String? = getDesktopUrl(article)
            if (contentUrl != null) {
                mAdSettings!!.contentUrl = contentUrl
            }
            mAdSettings!!.primaryId = article?.metaData?.primaryId
            mAdSettings!!.secondaryIds = article?.metaData?.secondaryIds
            mAdSettings!!.exclusionCategories = article?.metaData?.exclusionCategories
            mAdSettings!!.articleId = article?.metaData?.articleId

            // The sponsored flag is written as the string "true" or "false", and only for Q&A
            // content.
            if (!StringExtensions.isNullOrEmpty(mContentType) && mContentType.equals(
                    QNA,
                    ignoreCase = true
                )
            ) {
                mAdSettings!!.setIsSponsored(if (mIsSponsoredArticle) "true" else "false")
            }

            // The values below only feed the debug log. The first exclusion category is logged, or
            // an empty string when there are none.
            val primaryId: String? = article?.metaData?.primaryId
            val secondaryId = article?.metaData?.secondaryIds
            val exclusionCategory: String = if (article?.metaData?.exclusionCategories != null && article.metaData?.exclusionCategories!!.size > 0) {
                article.metaData?.exclusionCategories?.get(0) as String
            } else {
                ""
            }
            val article_id: String? = article?.metaData?.articleId
            Trace.d("dfp:", "Cust params: pt - $primaryId sec id - $secondaryId excl cat - $exclusionCategory art - $article_id")
        }
    }

    /**
     * Returns the url of the first entry typed Desktop in any case, else the first entry's url. It
     * returns null when the article or its url list is missing, or when the list is empty. For
     * urls [Mobile a, Desktop b] the result is b; for [Mobile a] it is a.
     */
    private fun getDesktopUrl(article: Article?): String? {
        var articleUrl: String? = null
        val urls: ArrayList<ArticleUrl>? = article?.urls
        if (urls != null) {
            var isDesktopUrlAdded = false
            for (url in urls) {
                if (url.type.equals("Desktop", ignoreCase = true)) {
                    articleUrl = url.url
                    isDesktopUrlAdded = true
                    break
                }
            }
            if (!isDesktopUrlAdded && article?.urls != null && article.urls.size > 0 && article.urls[0] != null) {
                articleUrl = article.urls[0].url
            }
        }
        return articleUrl
    }

    /**
     * is_fragment_in_view is read before the video settings, because those settings are restored
     * only for a fragment that was in view. A fragment out of view keeps the fresh
     * VideoPlayBackSettings made in onCreateView. Ad settings are restored into the shared
     * companion field.
     */
    private fun restoreInstanceState(inState: Bundle?) {
        Trace.d("--background--", "restoreInstanceState")
        if (inState != null) {
            if (inState.containsKey("bundle_key_slide_show_index")) {
                mCurrentSlideIndex = inState["bundle_key_slide_show_index"] as Int
            }
            if (inState.containsKey("is_fragment_in_view")) {
                mIsFragmentInView = inState.getBoolean("is_fragment_in_view")
            }
            if (inState.containsKey("bundle_key_ad_settings")) {
                mAdSettings = inState.getParcelable("bundle_key_ad_settings")
            }
            if (inState.containsKey("bundle_key_last_orientation")) {
                mLastOrientation = inState.getInt("bundle_key_last_orientation")
            }
            if (inState.containsKey("bundle_key_video_playback_settings")) {
                if (mIsFragmentInView) {
                    mVideoPlaybackSettings =
                        inState.getParcelable("bundle_key_video_playback_settings")
                }
            }
            if (inState.containsKey("bundle_key_orientation_state_once")) {
                mIsOrientationSetOnce =
                    inState.getBoolean("bundle_key_orientation_state_once")
            }
        }
        Trace.e(TAG, "onRestore - " + mVideoPlaybackSettings?.is25Sent())
    }

    /**
     * Entering view sets up ads only for a native article whose ad count is still 0, so repeated
     * calls do not request ads twice. Leaving view resets the count, so setUpAds runs again next
     * time.
     */
    fun setIsFragmentInView(isInView: Boolean) {
        mIsFragmentInView = isInView
        if (mAdapter != null) {
            mAdapter!!.setIsFragmentInView(mIsFragmentInView)
        }
        if (mIsFragmentInView) {
            if (mIsNativeArticle) {
                if (mAdsLoaded == 0) {
                    setUpAds()
                }
            }
        } else {
            mAdsLoaded = 0
        }
    }

    /**
     * Makes the same choice as getDesktopUrl but never returns null. With no list, an empty list
     * or an empty chosen url, it falls back to mArticleId and then to an empty string. Elements
     * must be non-null, since each is dereferenced with !!.
     */
    internal fun getWebviewUrl(articleUrlList: List<ArticleUrl?>?): String {
        var articleUrl = ""
        Trace.e("news article viewe frag", "get webview url")
        if (articleUrlList != null && articleUrlList.isNotEmpty()) {
            var isDesktopUrlFound = false
            for (url in articleUrlList) {
                if (url!!.type.equals("Desktop", ignoreCase = true)) {
                    articleUrl = url.url
                    isDesktopUrlFound = true
                    break
                }
            }
            if (!isDesktopUrlFound) {
                articleUrl = articleUrlList[0]!!.url
            }
        }
        if (articleUrl.isEmpty()) {
            articleUrl = mArticleId ?: ""
        }
        return articleUrl
    }

    /**
     * Null or blank urls are ignored. The fallback flag is stored before the transaction, so a
     * later fetch failure will not open a second fallback. The child is added under the tag
     * article_webview, which removeFragment and showSpinnerForWebView look up. The visibility
     * switch is posted to the list's message queue, so it runs after the current main-thread work.
     */
    fun showWebviewFragment(url: String?, title: String?, isFallbackWebView: Boolean) {
        Trace.e("web", "In showWebviewFragment - $url")

        if (url == null) {
            return
        }
        try {
            if (url.trim { it <= ' ' }.isNotEmpty()) {
                val fragment = ArticleWebViewFragment()
                val args = Bundle()
                args.putString("BUNDLE_WEB_VIEW_URL", url)
                args.putString("BUNDLE_KEY_NAME", title)
                this.isFallbackWebView = isFallbackWebView
                fragment.arguments = args
                if (fragmentManager == null) {
                    return
                }
                val transaction = childFragmentManager.beginTransaction()
                transaction.replace(R.id.frame_webview, fragment, "article_webview")
                transaction.commit()
                binding.articleRecycleView.post(Runnable {
                    binding.articleRecycleView.visibility = View.GONE
                    binding.frameWebview.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                })
            }
        } catch (e: Exception) {
            Trace.e(TAG, e.message)
        }
    }

    /**
     * Removes the tagged web view child if one exists. Errors are only logged.
     */
    fun removeFragment() {
        if (childFragmentManager == null) {
            return
        }
        try {
            val fragment = childFragmentManager.findFragmentByTag("article_webview") as
                    ArticleWebViewFragment?
            if (fragment != null) {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            }
        } catch (e: Exception) {
            Trace.e(TAG, e.message)
        }
    }

    /**
     * Runs only on phones, only with ad settings, and only while this fragment's article is the
     * visible one. It fills the ad settings from the article and asks the adapter for the first ad
     * view. It then counts one ad as loaded and watches scrolling to ask for later ones.
     */
    private fun setUpAds() {
        if (mAdSettings != null && isFragmentArticleVisible) {
            if (mAdSettings != null && mAdSettings!!.isPhone) {
                if (mArticle != null) {
                    setArticleAdSetting(mArticle!!)
                }
                if (mAdapter != null) {
                    mAdapter!!.setIsFragmentInView(mIsFragmentInView)
                    mAdapter!!.cacheNextAdView()
                    mAdsLoaded = 1
                    binding.articleRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            if (dy != 0) {
                                // Each scroll adds dy to the shared offset, then looks ahead by a
                                // limit of 0.3h + (h + scrollY) + h. With h = 2000 and scrollY =
                                // 500 the limit is 600 + 2500 + 2000 = 5100. Starting at index
                                // mAdsLoaded, the first ad y-coordinate below the limit bumps the
                                // count and caches one more ad view. At most one ad is added per
                                // scroll event.
                                mCurrentScrollY = mCurrentScrollY + dy
                                val scrollViewHeight = deviceHeight + mCurrentScrollY
                                val bottamHeight =
                                    deviceHeight * 0.3f + scrollViewHeight + deviceHeight
                                if (mAdapter?.adsYCords != null) {
                                    var i = mAdsLoaded
                                    while (i < mAdapter?.adsYCords!!.size) {
                                        val adCord = mAdapter?.adsYCords!![i]
                                        if (bottamHeight > adCord!!) {
                                            mAdsLoaded++
                                            mAdapter?.cacheNextAdView()
                                            break
                                        }
                                        i++
                                    }
                                }
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Screen height in pixels from the default display. Without an activity the metrics stay
     * unfilled and 0 is returned.
     */
    private val deviceHeight: Int
        private get() {
            val metrics = DisplayMetrics()
            if (activity != null) {
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            }
            return metrics.heightPixels
        }

    /**
     * Asks for full screen only when the orientation has changed since it was last recorded. It
     * binds the slideshow at mCurrentSlideIndex, so the slide seen in portrait is kept. Binding
     * errors are printed, and the list is hidden either way.
     */
    private fun showFullScreenSlideShow(article: Article) {
        if (isNotFullScreenLandscape) {
            enterFullScreenLandscape()
        }
        try {
            mSlideShowView = binding.root.findViewById(R.id.slide_show)
            mSlideShowView!!.bindView(article.slideShow, mCurrentSlideIndex)
            mSlideShowView!!.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.articleRecycleView.visibility = View.GONE
    }

    /**
     * Binds the full-screen player to this fragment's playback settings, which the adapter also
     * uses. Its callbacks record play state and seek time only while in view; onResume later seeks
     * to the recorded time. The player becomes visible only when in view, while the list is hidden
     * in all cases.
     */
    private fun showFullScreenVideo(video: Video) {
        if (isNotFullScreenLandscape) {
            enterFullScreenLandscape()
        }
        if (mVideoPlayerView != null) {
            mVideoPlayerView?.bind(
                false,
                video,
                mVideoPlaybackSettings,
                object : IVideoControlCallback {
                    override fun onPlay() {
                        Trace.e(TAG, "onPlay")
                        if (mVideoPlaybackSettings != null && !mVideoPlaybackSettings!!.isPlaying) {
                            if (mIsFragmentInView) {
                                mVideoPlaybackSettings!!.setIsPlaying(true)
                            }
                        }
                    }

                    override fun onPause() {
                        Trace.e(TAG, "onPause")
                        if (mVideoPlaybackSettings != null && mVideoPlaybackSettings!!.isPlaying) {
                            if (mIsFragmentInView) {
                                mVideoPlaybackSettings!!.setIsPlaying(false)
                            }
                        }
                    }

                    override fun onSeekTimeUpdated(timeInMilliSeconds: Int) {
                        if (mVideoPlaybackSettings != null) {
                            if (mIsFragmentInView) {
                                mVideoPlaybackSettings?.seekTime = timeInMilliSeconds
                            }
                        }
                    }

                    // The player reported here is kept as the inline player only in portrait.
                    override fun onVideoLoaded(videoPlayerView: VideoPlayerView) {
                        Trace.e(TAG, "onVideoLoaded")
                        if (isAdded && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            mAdapterVideoPlayerView = videoPlayerView
                        }
                    }
                })
        }
        if (mIsFragmentInView) {
            mVideoPlayerView?.visibility = View.VISIBLE
        }
        binding.articleRecycleView.visibility = View.GONE
    }

    /**
     * Re-reads the article id after creation, using an empty string when it is absent. This gives
     * getWebviewUrl a non-null fallback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mArticleId = if (arguments != null && arguments!!.getString("BUNDLE_NEWS_ARTICLE_ID") != null) {
            arguments!!.getString("BUNDLE_NEWS_ARTICLE_ID")
        } else {
            ""
        }
    }

    /**
     * The current orientation is recorded before the host is asked to go full screen. This keeps
     * isNotFullScreenLandscape false until the orientation changes again.
     */
    private fun enterFullScreenLandscape() {
        mLastOrientation = resources.configuration.orientation
        mFullscreenToggleCallback?.enterFullScreen()
    }

    /**
     * True when the fragment is in view, a fullscreen callback is set, and the recorded
     * orientation differs from the current one. A recorded portrait while now in landscape gives
     * true; once enterFullScreenLandscape records landscape, it gives false.
     */
    private val isNotFullScreenLandscape: Boolean
        private get() = (mIsFragmentInView
                && mFullscreenToggleCallback != null
                && mLastOrientation != resources.configuration.orientation)

    /**
     * Handles each content entry typed embedded_slideshow. It either fetches the slideshow by its
     * chron id and adds it to the adapter and the cache, or adds the cached copy. A fetch failure
     * shows the generic error snackbar.
     */
    private fun fetchEmbeddedSlideShows(article: Article) {
        val cache = EmbeddedSlideShowCache.getInstance()

        for (pair in article.getNewsContent()) {
            if (pair.getType() == "embedded_slideshow") {
                // Query API if article content isn't already cached.
                if (!cache.isCached(article.getMetaData().getArticleId())) {
                    try {
                        ArticleCacheManager.getInstance(requireContext()).getNewsArticleContent(
                            (pair.getValue() as SlideShow).getChronId(),
                            object : INewsArticleContentListener {
                                override fun onArticleFetched(slideShowWrapper: Article) {
                                    mAdapter?.addEmbeddedSlideShow(slideShowWrapper)
                                    cache.cacheSlideShow(
                                        slideShowWrapper.getMetaData().getArticleId(),
                                        slideShowWrapper
                                    )
                                }

                                override fun onArticleFetchFailed(exception: Exception) {
                                    Trace.e(TAG, exception.message)
                                    handleErrorMessage(activity?.getString(R.string.error_displaying_content))
                                }
                            }
                        )
                    } catch (e: Exception) {
                        Trace.e(TAG, e.message)
                    }
                } else {
                    // grab from cache.
                    mAdapter?.addEmbeddedSlideShow(
                        cache.getCachedSlideShow(
                            (pair.value as SlideShow).getChronId()
                        )
                    )
                }
            }
        }
    }

    /**
     * Stamps the item with the current date and saves it as a one-item list.
     */
    private fun saveNewsRecentlyViewed(article: NewsFeedItem?) {
        if (article != null) {
            article.viewedDate = Util.currentDateToString()
            ArticleCacheManager.getInstance(requireContext())
                .saveNewsRecentlyViewed(listOf(article))
        }
    }

    /**
     * Builds the recently viewed entry. The slideshow title is used instead of the metadata title
     * when the article has a slideshow. A null article gives an empty item.
     */
    private fun getNewsFeedItemDataFromArticle(article: Article?): NewsFeedItem {
        val newsArticleItem = NewsFeedItem()
        if (article != null) {
            newsArticleItem.id = article.getMetaData().getArticleId()
            if (article.hasSlideShow()) {
                newsArticleItem.title = article.getSlideShow().getTitle()
            } else {
                newsArticleItem.title = article.getMetaData().getTitle()
            }
            newsArticleItem.description = article.getMetaData().getMetaDescription()
            newsArticleItem.images = article.getImages()
            newsArticleItem.date = article.getMetaData().getPublicationDate()
            newsArticleItem.channel = article.getMetaData().getChannelId()
        }

        return newsArticleItem
    }

    /**
     * Does nothing for a null article or a detached fragment. Landscape with a slideshow or with a
     * video goes full screen, and portrait builds the list adapter. Landscape with neither, and
     * any other orientation, keeps the current views.
     */
    private fun setupNewsArticle(article: Article?, qna: Qna?) {
        if (article == null) return

        if (!isAdded) return

        // Saves a new recently viewed entry, then updates any matching cached entries from the
        // same article.
        saveNewsRecentlyViewed(getNewsFeedItemDataFromArticle(article))
        updateNewsRecentlyViewed(article)

        binding.progressBar.visibility = View.GONE
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && article.hasSlideShow()) {
            showFullScreenSlideShow(article)
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && article.hasVideo()) {
            showFullScreenVideo(article.getVideo())
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Back in portrait after a slideshow was shown full screen: the orientation is
            // recorded and the host is asked to leave full screen.
            if (mIsFragmentInView && mFullscreenToggleCallback != null &&
                mLastOrientation != resources.configuration.orientation && article.hasSlideShow()
            ) {
                mLastOrientation = resources.configuration.orientation
                mFullscreenToggleCallback?.exitFullScreen()
            }
            val context: Context? = activity

            // The adapter receives the shared ad settings and link callback. It also gets this
            // fragment's slide index, playback settings, content type and Q&A data. The callbacks
            // below route its events back into this fragment.
            mAdapter = NewsArticleAdapter(
                article,
                context,
                mAdSettings,
                mCurrentSlideIndex,
                mOnLinkClicked,
                IPageChangedCallback { index ->
                    if (mPageChangeCallback != null) {
                        // The host hears of the page change before the index is stored for saved
                        // state and for the full-screen slideshow.
                        mPageChangeCallback?.onPageSet(index)
                    }
                    mCurrentSlideIndex = index
                },
                object : IEmbeddedSlideShowListener {
                    override fun onSwipe() {
                        sendOmnitureEmbeddedVideoSlideAction("swipe")
                    }

                    override fun onTap() {
                        sendOmnitureEmbeddedVideoSlideAction("tap")
                    }
                },
                object : IVideoControlCallback {
                    // These callbacks follow the same in-view rule as the full-screen player
                    // callbacks, so an off-screen page does not change the playback settings.
                    override fun onPlay() {
                        if (mIsFragmentInView) {
                            mVideoPlaybackSettings?.setIsPlaying(true)
                        }
                    }

                    override fun onPause() {
                        if (mIsFragmentInView) {
                            mVideoPlaybackSettings?.setIsPlaying(false)
                        }
                    }

                    override fun onSeekTimeUpdated(timeInMilliSeconds: Int) {
                        if (mIsFragmentInView) {
                            mVideoPlaybackSettings?.seekTime = timeInMilliSeconds
                        }
                    }

                    override fun onVideoLoaded(videoPlayerView: VideoPlayerView) {
                        if (isAdded && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            mAdapterVideoPlayerView = videoPlayerView
                        }
                    }
                },
                mVideoPlaybackSettings,
                mContentType,
                qna,
                IOnQuestionClicked { chronId: String?, primaryTopicId: String? ->
                    // for qna related we are passing primary topic.
                    loadQnaArticle(chronId, primaryTopicId, false, null)
                },
                object : IOnSponsoredClicked {
                    override fun onSponsoredContentClicked(sponsoredBy: String) {
                        displaySponsoredDisclaimerPopup(sponsoredBy)
                    }

                    // Needs qna to be non-null. The channel comes from the current article, or is
                    // an empty string.
                    override fun onSponsoredQuestionClicked(id: String) {
                        // for sponsored editorial we are passing same primary topic of the article.
                        loadQnaArticle(
                            id,
                            qna!!.primaryTopicId.toString(),
                            true,
                            if (mArticle != null && mArticle?.metaData != null && !StringExtensions.isNullOrEmpty(
                                    mArticle?.metaData?.channelId
                                )
                            ) mArticle?.metaData?.channelId else ""
                        )
                    }
                },
                mIsSponsoredArticle,
                object : IQuizButtonClickCallback {
                    // Stores the quiz and index on the article, then counts the answer only the
                    // first time. If the question is answered and isAlreadyAnswered is false, the
                    // correct or wrong count goes up by one. With 2 correct and 1 wrong, a first
                    // correct submit gives 3 and 1, and resubmitting keeps 3 and 1. An answered
                    // value of null shows nothing.
                    override fun onSubmitButtonPressed(
                        quiz: Quiz,
                        currentQuestionIndex: Int,
                        isAlreadyAnswered: Boolean
                    ) {
                        if (mArticle != null) {
                            mArticle!!.quiz = quiz
                            mArticle!!.quiz.currentQuestionIndex = currentQuestionIndex
                            Trace.e("current index", currentQuestionIndex.toString())
                            if (mArticle!!.quiz.getQuizQuestions().get(currentQuestionIndex)
                                    .getAnswered() != null
                            ) {
                                val isCurrentQuestionAnswered: Boolean =
                                    mArticle!!.quiz.getQuizQuestions().get(currentQuestionIndex)
                                        .getAnswered()
                                if (isCurrentQuestionAnswered) {
                                    if (!isAlreadyAnswered) {
                                        val isAnsCorrect: Boolean =
                                            mArticle!!.quiz.getQuizQuestions().get(currentQuestionIndex)
                                                .getAnsweredCorrectly()
                                        if (isAnsCorrect) {
                                            mArticle!!.quiz.setCorrectAnswers(mArticle!!.quiz.getCorrectAnswers() + 1)
                                        } else {
                                            mArticle!!.quiz.setWrongAnswers(mArticle!!.quiz.getWrongAnswers() + 1)
                                        }
                                    }
                                    Trace.d(
                                        "quiz",
                                        "Submit button pressed, current question - " + currentQuestionIndex + " Correct ans: " +
                                                mArticle!!.quiz.getCorrectAnswers() + " Wrong ans: " +
                                                mArticle!!.quiz.getWrongAnswers()
                                    )
                                    displayQuizAnswer(quiz, currentQuestionIndex)
                                }
                            }
                        }
                    }

                    // Moves to the next index. The question at index + 1 must exist, because it is
                    // read before any bounds check. A question answered earlier shows its answer
                    // again; otherwise the question itself is shown.
                    override fun onNextQuestion(currentQuestionIndex: Int) {
                        if (mArticle != null) {
                            mArticle!!.quiz.setCurrentQuestionIndex(currentQuestionIndex + 1)

                            // Check whether that question has been answered.
                            // if user moves backwards. and start quiz from the start.
                            if (mArticle!!.quiz.getQuizQuestions().get(currentQuestionIndex + 1)
                                    .getAnswered() != null
                            ) {
                                val isCurrentQuestionAnswered: Boolean =
                                    mArticle!!.quiz.getQuizQuestions()
                                        .get(currentQuestionIndex + 1).getAnswered()
                                if (isCurrentQuestionAnswered) {
                                    displayQuizAnswer(
                                        mArticle!!.quiz,
                                        mArticle!!.quiz.getCurrentQuestionIndex()
                                    )
                                } else {
                                    displayNextQuestion(mArticle!!.quiz.getCurrentQuestionIndex())
                                }
                            } else {
                                displayNextQuestion(mArticle!!.quiz.getCurrentQuestionIndex())
                            }
                        }
                    }

                    // Showing results and retaking the quiz each send a page-view ping with index
                    // 0.
                    override fun onSeeResults() {
                        mAdapter?.showQuizResults()
                        if (mArticle != null) {
                            sendOmniturePageViewPing("/quizresult", mArticle!!, 0)
                        }
                    }

                    override fun onRetakeQuiz() {
                        if (mArticle != null) {
                            sendOmniturePageViewPing("/quest", mArticle!!, 0)
                        }
                        mAdapter?.retakeQuiz()
                    }
                },
                appSectionId,
                iPrivacyClickCallback
            )
            binding.articleRecycleView.adapter = mAdapter

            // Embedded slideshows are fetched after the adapter is attached, because their results
            // are added to mAdapter.
            activity?.runOnUiThread {
                fetchEmbeddedSlideShows(article)
            }

            // Don't show related articles for slideshows or QNA articles.
            if (!article.hasSlideShow() && (mContentType == null || !mContentType.equals(QNA, ignoreCase = true))) {
                activity?.let {
                    ArticleCacheManager
                        .getInstance(it)
                        .fetchRelatedArticle(this.context, article.getMetaData()!!.getArticleId(),
                            object : ICallbackEvent<List<NewsFeedItem?>?, Exception> {
                                // Null or empty results add nothing. Non-empty lists go to the
                                // adapter, and larger ones are cut to a leading sublist.
                                override fun onCompleted(relatedNewsItems: List<NewsFeedItem?>?) {
                                    if (relatedNewsItems != null) {
                                        if (relatedNewsItems.isNotEmpty()) {
                                            if (relatedNewsItems.size <= 5) {
                                                mAdapter?.addRelatedArticles(relatedNewsItems)
                                            } else {
                                                mAdapter?.addRelatedArticles(
                                                    relatedNewsItems.subList(
                                                        0,
                                                        4
                                                    )
                                                )
                                            }
                                        }
                                    }
                                }

                                // A failure shows its message in a snackbar and logs it.
                                override fun onError(ex: Exception?) {
                                    handleErrorMessage(ex?.message)
                                    Trace.e(TAG, ex?.message)
                                }
                            })
                }
            }


            // The page name is "qa/" or "news/" plus the normalized, cleaned title. The pagination
            // handler is made once per fragment and then only reset for later articles, so it
            // stays bound to the same list.
            if (activity != null) {
                var pageName =
                    (if (mContentType != null && mContentType.equals(
                            QNA,
                            ignoreCase = true
                        )
                    ) "qa/" else "news/")
                        .plus(
                            WBMDOmnitureManager.cleanString(
                                WBMDOmnitureManager.normalizeNameForOmniturePageName(
                                    article.getMetaData()!!.getTitle()
                                )
                            )
                        )
                if (mPaginationHandler == null) {
                    mPaginationHandler = WBMDOmniturePaginationHandler(
                        (activity as Activity?)!!,
                        binding.articleRecycleView ,
                        pageName,
                        "news",
                        article.getMetaData()!!.getPrimaryId()
                    )
                } else {
                    mPaginationHandler!!.resetPagination(
                        pageName,
                        article.getMetaData()!!.getPrimaryId()
                    )
                }
            }


            // mArticle is set only on this portrait path. Full-screen views left from an earlier
            // landscape pass are hidden and the list is shown.
            mArticle = article
            if (mSlideShowView != null && mSlideShowView!!.visibility != View.GONE) {
                mSlideShowView!!.visibility = View.GONE
            }
            if (mVideoPlayerView != null && mVideoPlayerView!!.visibility != View.GONE) {
                mVideoPlayerView!!.visibility = View.GONE
            }


            if (binding.articleRecycleView.visibility != View.VISIBLE) {
                binding.articleRecycleView.visibility = View.VISIBLE
            }
        }

        // Reached on every path past the early returns, so the native views replace any web view
        // frame.
        binding.frameWebview.visibility = View.GONE
    }

    /**
     * Refreshes cached recently viewed entries for this article instead of adding a new one. An
     * entry matches when its id contains the article id anywhere, so for article id 123 an entry
     * id x123y matches too. Each match is overwritten with the current title, description, images,
     * date and channel display name, and saved on its own.
     */
    private fun updateNewsRecentlyViewed(article: Article?) {
        if (article != null) {
            val cacheManager: ArticleCacheManager =
                ArticleCacheManager.getInstance(activity as Context)
            val recentlyViewedList: List<NewsFeedItem?>? =
                cacheManager.getNewsRecentlyViewedFromCache()
            if (recentlyViewedList != null) {
                for (i in recentlyViewedList.indices) {
                    val recentlyViewed: NewsFeedItem? = recentlyViewedList.get(i)
                    if (recentlyViewed != null && recentlyViewed.getId() != null && article.getMetaData() != null && article.getMetaData()
                            .getArticleId() != null
                        && recentlyViewed.getId().contains(article.getMetaData()!!.getArticleId())
                    ) {
                        // Update recently viewed.. dont create new recent viewed item.
                        if (article.hasSlideShow()) {
                            recentlyViewed.title = article.getSlideShow().getTitle()
                        } else {
                            recentlyViewed.title = article.getMetaData().getTitle()
                        }
                        recentlyViewed.description = article.getMetaData().getMetaDescription()
                        recentlyViewed.images = article.getImages()
                        recentlyViewed.date = article.getMetaData().getPublicationDate()
                        recentlyViewed.channel = article.getMetaData().getChannelDispNm()
                        cacheManager.saveNewsRecentlyViewed(listOf(recentlyViewed))
                    }
                }
            }
        }
    }

    /**
     * An index inside the question list switches the adapter to that question and sends the
     * question ping. An index at or past the end changes nothing on screen.
     */
    private fun displayNextQuestion(currentQuestionIndex: Int) {
        if (mArticle != null) {
            if ((mArticle!!.quiz.getQuizQuestions().size > currentQuestionIndex)) {
                mAdapter?.updateQuizData(currentQuestionIndex, "Question")
                sendOmniturePageViewPing("/quest", mArticle!!, currentQuestionIndex)
            } else if (mArticle!!.quiz.getQuizQuestions().size == currentQuestionIndex + 1) {
                Trace.d("quiz", "End of quiz, show results")
            }
        }
    }

    /**
     * Sends the answer ping when an article exists, then switches the adapter to answer mode for
     * that index.
     */
    private fun displayQuizAnswer(quiz: Quiz, currentQuestionIndex: Int) {
        if (mArticle != null) {
            sendOmniturePageViewPing("/answer", mArticle!!, currentQuestionIndex)
        }
        mAdapter?.updateQuizData(currentQuestionIndex, "Answer")
    }

    /**
     * Every newly shown article passes through here, so the host listener and the subscribe card
     * are refreshed together.
     */
    private fun setCurrentArticle(article: Article?) {
        currentArticle = article
        mListener?.onNewArticleItem(article)
        initSubscribeCard()
    }

    /**
     * The card shows only when the primary topic id matches a topic in the news_letter_topics
     * remote config JSON and no cached newsletter id equals that topic's nlid. For primary id A
     * and topic {A, nlid 7}, cached ids [7] hide the card and [3] show it. No primary id, or no
     * attached context, hides the card. An empty config value leaves it as it was, and the scroll
     * container returns to the top in every case.
     */
    private fun initSubscribeCard() {
        mPrimaryTopicId = if (currentArticle?.metaData != null)
            currentArticle?.metaData?.primaryId else null

        mPrimaryTopicId?.let {
            // Set up newsletter topics
            val newsLetterTopicsString = FirebaseRemoteConfig.getInstance()
                .getString("news_letter_topics")
            if (newsLetterTopicsString.isNotEmpty()) {
                if (isAdded && context != null) {
                    val cachedNewsLetterIds: List<String> =
                        ArticleCacheManager.fetchCachedNewsLetterIds(requireContext())
                    val gson = Gson()
                    val topicsType = object : TypeToken<ArrayList<NewsLetterTopics?>?>() {}.type
                    val newsLetterTopics: ArrayList<NewsLetterTopics> =
                        gson.fromJson(newsLetterTopicsString, topicsType)

                    var showSubscribeCard = false
                    var topicObj = NewsLetterTopics()
                    if (newsLetterTopics.isNotEmpty()) {
                        var topicIdMatched = false
                        var nlidMatched = false
                        // If several topics share the id, the last one is shown, and a match on
                        // any of their nlids hides the card.
                        for (topics in newsLetterTopics) {
                            if (mPrimaryTopicId == topics.topicId) {
                                topicIdMatched = true
                                topicObj = topics

                                // topic id matched.. Check if user has already subscribed
                                for (nlid in cachedNewsLetterIds) {
                                    if (nlid == topics.nlid) {
                                        // nlid matched.. User already subscribed
                                        nlidMatched = true
                                    }
                                }
                            }
                        }

                        // Check if topic was matched but no nlid was matched
                        showSubscribeCard = topicIdMatched && !nlidMatched
                    }

                    if (showSubscribeCard) {
                        showSubscribeCard(topicObj)
                    } else {
                        hideSubscribeCard()
                    }
                } else {
                    hideSubscribeCard()
                }
            }

        } ?: hideSubscribeCard()

        binding.articleContainerScrollView.scrollTo(0, 0)
    }

    /**
     * Logged-in users go straight to subscription handling. Others get the dialog, and only that
     * path sends the tap tracking event. Both pass hideSubscribeCard as the block for their
     * handler to run.
     */
    private fun showSubscribeCard(topicObj: NewsLetterTopics) {
        binding.newsLetterCard.root.visibility = View.VISIBLE
        binding.newsLetterCard.txtSubscribeCardTitle.text = topicObj.title
        binding.newsLetterCard.txtSubscribeCardBody.text = topicObj.subtitle

        binding.newsLetterCard.btnSubscribe.setOnClickListener {
            // Check for logged in state.
            if (LogInManager.isUserLoggedIn(requireContext())) {
                handleSubscriptionForRegisteredUser(topicObj) {
                    hideSubscribeCard()
                }
            } else {
                showNonRegisteredUserDialog(topicObj) {
                    hideSubscribeCard()
                }

                // Track subscribe button tap.
                sendSubscribeCardOmniture(
                    "nl-artsub",
                    "news"
                )
            }
        }
    }

    internal fun hideSubscribeCard() {
        binding.newsLetterCard.root.visibility = View.GONE
    }

    /**
     * Only a web view child that is added and visible is asked to show its loading state.
     */
    fun showSpinnerForWebView() {
        Trace.e("show spinner for webview", "news article frag")
        val fragment = childFragmentManager.findFragmentByTag("article_webview")
        if (fragment != null) {
            if (fragment.isAdded && fragment.isVisible) {
                if (fragment is ArticleWebViewFragment) {
                    fragment.showLoading()
                }
            }
        }
    }

    /**
     * Adds a layout listener that recomputes on every global layout pass for the life of the view.
     * The stored height is the distance between the top of the visible frame and the top of the
     * content view. For example, frame top 63 and content top 210 give 147, which is passed to the
     * ad scroll handler when one is set.
     */
    fun calculateHeightOfStatusAndActionBar() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (activity != null && activity?.window != null) {
                    val window = activity?.window
                    if (window != null && window.decorView != null) {
                        val decorView = window.decorView
                        val rect = Rect()
                        decorView.getWindowVisibleDisplayFrame(rect)
                        val statusBarHeight = rect.top
                        val contentView = window.findViewById<View>(
                            android.R.id.content
                        )
                        if (contentView != null) {
                            val titleBarHeight = Math.abs(statusBarHeight - contentView.top)
                            mStatusBarHeight = titleBarHeight
                            mAdScrollHandler?.setStatusBarHeight(mStatusBarHeight)
                        }
                    }
                }
            }
        })
    }

    /**
     * Only sponsored articles move forward here, and a loaded article is required. A non-empty
     * sponsored next id is loaded as sponsored, with the current channel and an empty topic. An
     * empty id clears the flag and calls this method again, which then returns at once because the
     * flag is false.
     */
    fun loadNextQna() {
        Trace.d("qna:", "Next click - Is sponsored: $mIsSponsoredArticle")
        if (mIsSponsoredArticle) {
            if (currentQnaArticle != null && currentQnaArticle!!.sponsored != null) {
                if (!StringExtensions.isNullOrEmpty(currentQnaArticle!!.sponsored.id)) {
                    if (mArticle != null) {
                        loadQnaArticle(
                            currentQnaArticle!!.sponsored.id,
                            "",
                            mIsSponsoredArticle,
                            if (mArticle!!.metaData != null && !StringExtensions.isNullOrEmpty(
                                    mArticle!!.metaData.channelId
                                )
                            ) mArticle!!.metaData.channelId else ""
                        )
                    }
                } else {
                    mIsSponsoredArticle = false
                    loadNextQna()
                }
            }
        }
    }

    /**
     * Loads the previous entry with its primary topic id (or an empty string), the current
     * sponsored flag and the current article's channel. Nothing happens without a previous entry
     * or a loaded article.
     */
    fun loadPreviousQna() {
        Trace.d("qna:", "Previous click - Is sponsored: $mIsSponsoredArticle")
        if (currentQnaArticle != null && currentQnaArticle!!.previous != null) {
            if (mArticle != null) {
                loadQnaArticle(
                    currentQnaArticle!!.previous.id,
                    if (currentQnaArticle!!.previous.primaryTopicId != null) currentQnaArticle!!.previous.primaryTopicId
                        .toString() else "", mIsSponsoredArticle,
                    if (mArticle!!.metaData != null && !StringExtensions.isNullOrEmpty(
                            mArticle!!.metaData.channelId
                        )
                    ) mArticle!!.metaData.channelId else ""
                )
            }
        }
    }

    /**
     * The host activity must implement QnaArticleListener. Any other context fails fast with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is QnaArticleListener) {
            mListener = context
        } else {
            throw RuntimeException(
                "$context must implement QnaArticleListener"
            )
        }
    }

    /**
     * Drops the host listener, so later callbacks no longer reach it, then resets both players.
     */
    override fun onDetach() {
        super.onDetach()
        Trace.e(TAG, "onDetach")
        mListener = null
        resetVideo()
    }

    /**
     * These fields are static. Each newInstance call replaces them, so all instances share the ad
     * settings and callbacks passed most recently.
     */
    companion object {

        private const val TAG = "NewsArticleViewerFragment"
        private const val QNA = "qna"
        private var mAdSettings: AdSettings? = null
        private var mOnLinkClicked: IOnLinkClicked? = null
        internal var mArticleLoadEvent:
                ICallbackEvent<Article?, IncompatibleArticleException>? = null
        private var mFullscreenToggleCallback: IFullscreenToggle? = null
        private var mPageChangeCallback: IPageChangedCallback? = null

        /**
         * Same as the full overload, with isInView false.
         */
        @JvmStatic
        fun newInstance(
            articleId: String?,
            adSettings: AdSettings?,
            onLinkClicked: IOnLinkClicked?,
            articleLoadEvent: ICallbackEvent<Article?, IncompatibleArticleException>?,
            fullscreenToggleCallback: IFullscreenToggle?,
            pageChangedCallback: IPageChangedCallback?,
            contentType: String?,
            primaryTopicId: String?,
            channelId: String?,
            isSponsored: Boolean?,
            appSectionId: String?,
            iPrivacyClickCallback: IPrivacyClickCallback?
        ): NewsArticleViewerFragment {


            return newInstance(
                articleId,
                adSettings,
                onLinkClicked,
                false,
                articleLoadEvent,
                fullscreenToggleCallback,
                pageChangedCallback,
                contentType,
                primaryTopicId,
                channelId,
                isSponsored,
                appSectionId,
                iPrivacyClickCallback
            )
        }

        /**
         * Puts the article id, content type, topic, channel and sponsored flag (false when null)
         * into the arguments read by onCreateView. The in-view state, app section and privacy
         * callback are set on the instance instead of the arguments. Everything else goes to the
         * shared companion fields.
         */
        @JvmStatic
        fun newInstance(
            articleId: String?,
            adSettings: AdSettings?,
            onLinkClicked: IOnLinkClicked?,
            isInView: Boolean,
            articleLoadEvent: ICallbackEvent<Article?, IncompatibleArticleException>?,
            fullscreenToggleCallback: IFullscreenToggle?,
            pageChangedCallback: IPageChangedCallback?,
            contentType: String?,
            primaryTopicId: String?,
            channelId: String?,
            isSponsored: Boolean?,
            appSectionId: String?,
            iPrivacyClickCallback: IPrivacyClickCallback?
        ): NewsArticleViewerFragment {
            val fragment = NewsArticleViewerFragment()
            val bundle = Bundle()
            bundle.putString("BUNDLE_NEWS_ARTICLE_ID", articleId)
            bundle.putString("CONTENT_TYPE", contentType)
            bundle.putString("PRIMARY_TOPIC_ID", primaryTopicId)
            bundle.putString("CHANNEL_ID", channelId)
            bundle.putBoolean("IS_SPONSORED", isSponsored ?: false)
            fragment.arguments = bundle
            fragment.mIsFragmentInView = isInView
            mAdSettings = adSettings
            mOnLinkClicked = onLinkClicked
            mArticleLoadEvent = articleLoadEvent
            fragment.isDisplayWebView = false
            mFullscreenToggleCallback = fullscreenToggleCallback
            mPageChangeCallback = pageChangedCallback
            fragment.appSectionId = appSectionId
            fragment.iPrivacyClickCallback = iPrivacyClickCallback

            return fragment
        }
    }
}
