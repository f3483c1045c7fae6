/*
 * Shows one condition article in a RecyclerView and reports page views to the analytics manager.
 * The news-style or conditions-style adapter is chosen by whether the fetched article carries news
 * content. onAttach requires the host activity to take toolbar titles. onActivityCreated reads the
 * arguments bundle, decides whether the user came from the symptom checker and starts the article
 * fetch. When the article arrives, the adapter, related links, embedded slideshows, newsletter
 * card and, on the symptom-checker path, an ad request are set up on the UI thread, and then the
 * first page-view ping is posted. The fetch callback, sponsor app events and onResume all read and
 * write mTopicId, mName, mAdSettings, mSponsorPackageName and mOmnitureData, so each ping reflects
 * whatever has arrived by the time it runs.
 */
package com.welrafen.wbmdnativearticleviewer.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welrafen.ads.IAdParams
import com.welrafen.ads.IAppEventListener
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.callbacks.ICallbackEvent
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked
import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.network.httpclient.IRestClient
import com.welrafen.wbmdcommons.network.httpclient.VolleyRestClient
import com.welrafen.wbmdcommons.utils.AdScrollHandler
import com.welrafen.wbmdcommons.utils.KeyboardUtil
import com.welrafen.wbmdcommons.utils.NetworkStatus
import com.welrafen.wbmdcommons.utils.ViewUtil
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.adapters.BaseArticleAdapter
import com.welrafen.wbmdnativearticleviewer.adapters.ConditionsArticleAdapter
import com.welrafen.wbmdnativearticleviewer.adapters.NewsArticleAdapter
import com.welrafen.wbmdnativearticleviewer.ads.AdParams
import com.welrafen.wbmdnativearticleviewer.cache.ArticleCacheManager
import com.welrafen.wbmdnativearticleviewer.cache.ConditionsSponsorshipCacheManager
import com.welrafen.wbmdnativearticleviewer.cache.EmbeddedSlideShowCache
import com.welrafen.wbmdnativearticleviewer.cache.INewsArticleContentListener
import com.welrafen.wbmdnativearticleviewer.callbacks.IEmbeddedSlideShowListener
import com.welrafen.wbmdnativearticleviewer.callbacks.ILocationSearchCallback
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback
import com.welrafen.wbmdnativearticleviewer.callbacks.IPrivacyClickCallback
import com.welrafen.wbmdnativearticleviewer.callbacks.IVideoControlCallback
import com.welrafen.wbmdnativearticleviewer.customviews.VideoPlayerView
import com.welrafen.wbmdnativearticleviewer.databinding.FragmentArticleBinding
import com.welrafen.wbmdnativearticleviewer.exceptions.IncompatibleArticleException
import com.welrafen.wbmdnativearticleviewer.interfaces.IArticleParser
import com.welrafen.wbmdnativearticleviewer.interfaces.IOnSponsoredClicked
import com.welrafen.wbmdnativearticleviewer.model.AdSettings
import com.welrafen.wbmdnativearticleviewer.model.Article
import com.welrafen.wbmdnativearticleviewer.model.ArticleResponse
import com.welrafen.wbmdnativearticleviewer.model.Attribution
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.welrafen.wbmdnativearticleviewer.model.NewsLetterTopics
import com.welrafen.wbmdnativearticleviewer.model.Quiz
import com.welrafen.wbmdnativearticleviewer.model.SlideShow
import com.welrafen.wbmdnativearticleviewer.model.VideoPlayBackSettings
import com.welrafen.wbmdnativearticleviewer.parsers.DocumentumArticleParser
import com.welrafen.wbmdnativearticleviewer.tasks.GetRelatedArticlesTask
import com.welrafen.wbmdnativearticleviewer.utils.AdParamsDefault
import com.welrafen.wbmdnativearticleviewer.utils.SponsorshipLookUp
import com.welrafen.wbmdnativearticleviewer.viewmodels.ContentViewModel
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

import beltenex.com.consumerauthentication.LogInManager

/**
 * The callbacks from getInstance are kept in fields. The IDs, age, gender, name, ad settings and
 * referring section come from the arguments bundle.
 */
class ConditionsViewerFragment :  BaseArticleFragment(),
    IAppEventListener, IPrivacyClickCallback {

    private var mContentId : String? = null
    private var mConditionId : String?  = null
    private var mTopicId : String?  = null
    private var mPaginationHandler: WBMDOmniturePaginationHandler? = null
    /**
     * Every ping reuses this one map. Keys are overwritten but never removed, so a value such as
     * wapp.query set on one ping is still sent on later ones.
     */
    private val mOmnitureData: HashMap<String, String?> = HashMap()
    private var mOnConditionCallback: ICallbackEvent<String, Exception>? = null
    private var mOnLinkClicked : IOnLinkClicked? = null
    private var mLocationSearchCallback : ILocationSearchCallback? = null
    private var mAge = 0
    private var mGender : String? = null
    private var mName : String? = null
    private var mListener: ActivityToolbarTitleListner? = null
    private var mIsLocationDialogPrompted : Boolean = false
    private var iPrivacyClickCallback: IPrivacyClickCallback? = null
    private var mSnackbar: Snackbar? = null
    /**
     * Slide position reported by the news adapter's page callback. A newly built news adapter
     * starts from this value.
     */
    private var mCurrentSlideIndex = 0
    /**
     * Compared with the page-index constants in the companion. It stays 0 when the bundle lacks
     * the key, and 0 equals A_TO_Z_PAGE_INDEX, so those pings are tagged "az".
     */
    private var mReferringSection: Int = 0
    /**
     * Set in onActivityCreated and read by the fetch callback and by every ping. It decides the
     * section name, the ping delay and whether ads are requested.
     */
    private var mIsFromSymptomChecker : Boolean =  false
    private var mOmniturePageName: String? = null
    /**
     * Captured on the first ping only. Later pings from onResume keep reporting the page seen
     * before this one, not whatever was sent since.
     */
    private var mLastPage: String? = null
    private var mLastModule: String? = null
    /**
     * ID taken from a sponsor app event. It is the key into both sponsorship lookup maps.
     */
    private var mSponsorProgramChronicId: String? = null
    private var mAttribution: Attribution? = null
    /**
     * Filled asynchronously by the sponsorship lookup. A symptom-checker ping includes sponsor
     * keys only if this is set by the time the ping runs.
     */
    private var mSponsorPackageName: String? = null
    private var appSectionId: String? = null
    private lateinit var binding: FragmentArticleBinding
    /**
     * Built in the fetch callback and null until the article arrives. The methods that cast it
     * expect the adapter type chosen there.
     */
    private var mAdapter: BaseArticleAdapter? = null
    /**
     * Always empty. It is passed to the news adapter as its content type.
     */
    private val mContentType = ""
    /**
     * Created in onCreateView only while still null, so a value assigned before the view exists is
     * kept and handed to the news adapter.
     */
    var mVideoPlaybackSettings: VideoPlayBackSettings? = null

    /**
     * The setter is private and reruns initSubscribeCard on each assignment, so setting the
     * article is what refreshes the newsletter card.
     */
    var currentArticle: Article? = null
        private set(article) {
            field = article
            initSubscribeCard()
        }

    /**
     * Comes from the bundle. setArticleAdSetting writes the article's IDs into this same object
     * before the adapters receive it, and requestAds reads its exclusion categories.
     */
    private var mAdSettings : AdSettings? = null

    /**
     * Only inflates the binding and sets a vertical layout manager. setUpViews fills in the
     * content once the article is fetched.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentArticleBinding.inflate(inflater, container,false)
        binding.articleRecycleView.layoutManager = LinearLayoutManager(context)

        if( mVideoPlaybackSettings == null) {
            mVideoPlaybackSettings = VideoPlayBackSettings()
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments!! throws if the fragment has no arguments bundle.
        arguments!!.let { bundle ->
            mContentId = bundle.getString("BUNDLE_KEY_CONTENT_ID")
            mConditionId = bundle.getString("BUNDLE_CONDITIONS_ID")
            mAge = bundle.getInt("BUNDLE_KEY_AGE")
            mGender = bundle.getString("BUNDLE_KEY_GENDER")
            mName = bundle.getString("BUNDLE_KEY_NAME")
            activity?.let {activity ->
                activity.intent?.let {
                    mOmniturePageName = it.getStringExtra("conditions_oni_page_name")
                }
            }
            // Left null when absent, in which case setArticleAdSetting and requestAds skip their
            // ad-setting work.
            if (bundle.containsKey("BUNDLE_AD_SETTINGS")) {
                mAdSettings = bundle.getParcelable("BUNDLE_AD_SETTINGS")
            }
            if (bundle.containsKey("BUNDLE_REFERRING_SECTION")) mReferringSection = bundle.getInt("BUNDLE_REFERRING_SECTION")

            // The symptom-checker flag must be known before getCondition runs, because the fetch
            // callback reads it. It is true when the last page sent to the analytics manager
            // contains "sc/possible-conditions".
            val lastPage: String = WBMDOmnitureManager.shared.lastSentPage
            mIsFromSymptomChecker = lastPage.contains("sc/possible-conditions")
        }
        getCondition()
        tagAppboyCustomEvent()

        hideSaveOverlay()
    }

    /**
     * Adds a scroll listener that hides the save overlay the first time the list is dragged. If
     * the layout has no such view, the ?. call leaves nothing to hide.
     */
    private fun hideSaveOverlay() {
        val saveOverlay = binding.root.findViewById<View>(R.id.ol_save_overlay)
        binding.articleRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // the save overlay goes away once the user starts scrolling
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    saveOverlay?.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Routes one named platform event through the dispatcher each time the activity is created.
     */
    private fun tagAppboyCustomEvent() {
        PlatformRouteDispatcher(activity).routeEvent("wbmd_condition_view")
    }

    override fun onResume() {
        super.onResume()
        // mTopicId is null until the article is fetched, so a resume before that sends nothing.
        // The first ping is posted from getCondition instead.
        if (mTopicId != null && mTopicId!!.isNotEmpty()) sendOmniturePing()
    }

    /**
     * The card is shown only when the remote-config list "news_letter_topics" has an entry whose
     * topicId equals the article's primary ID and none of the user's cached newsletter IDs equals
     * that entry's nlid. Example: topic "t1", entry {topicId "t1", nlid "n9"}, cached ["n2"] shows
     * the card; cached ["n9"] hides it. A null primary ID hides the card; an empty remote string
     * leaves it as it is.
     */
    private fun initSubscribeCard() {
        val topicId = currentArticle?.metaData?.primaryId
        mTopicId = topicId

        topicId?.let {
            val cachedTopics = FirebaseRemoteConfig.getInstance().getString("news_letter_topics")
            if (cachedTopics.isNotEmpty()) {
                // Guards the requireContext call below, which throws when the fragment is not
                // attached.
                if (!isAdded || context == null) {
                    hideSubscribeCard()
                } else {
                    val userCachedNewsLetterTopic =
                        ArticleCacheManager.fetchCachedNewsLetterIds(requireContext())

                    // The remote-config string is parsed by Gson as a JSON array of
                    // NewsLetterTopics.
                    val jsonType = object : TypeToken<ArrayList<NewsLetterTopics>>() {}.type
                    val topics: ArrayList<NewsLetterTopics>? = Gson().fromJson(cachedTopics, jsonType)
                    var nlTopic = NewsLetterTopics()
                    var showSubscriptionNLCard = false
                    var isTopicIdExist = false

                    // showSubscriptionNLCard ends true when a cached ID matches the topic's nlid,
                    // meaning the user already has it; that hides the card below.
                    if (topics!!.isNotEmpty()) {
                        topics.forEach { nlt: NewsLetterTopics ->
                            if (mTopicId == nlt.topicId) {
                                nlTopic = nlt
                                isTopicIdExist = true

                                //if the topic is already subscribed
                                userCachedNewsLetterTopic.forEach { nlId ->
                                    if (nlId == nlt.nlid) {
                                        showSubscriptionNLCard = true
                                        return@forEach
                                    }
                                }
                            }
                        }
                    }
                    // A topic missing from the list, or one the user already has, hides the card.
                    if (isTopicIdExist && !showSubscriptionNLCard) {
                        showSubscribeCard(nlTopic)
                    } else {
                        hideSubscribeCard()
                    }
                }
            }
        } ?: run {
            hideSubscribeCard()
        }
    }

    /**
     * Fills the card from the topic. The button branches on login state, and both paths receive a
     * completion lambda that hides the card.
     */
    private fun showSubscribeCard(topic: NewsLetterTopics) {
        binding.newsLetterCard.root.visibility = View.VISIBLE
        binding.newsLetterCard.txtSubscribeCardTitle.text = topic.title
        binding.newsLetterCard.txtSubscribeCardBody.text = topic.subtitle

        binding.newsLetterCard.btnSubscribe.setOnClickListener {

            // Login state is read at click time, so a login while the card is visible changes
            // which path the next click takes.
            if (LogInManager.isUserLoggedIn(requireContext()))
                handleSubscriptionForRegisteredUser(
                    topic
                ) { hideSubscribeCard() }
            else {
                showNonRegisteredUserDialog(
                    topic
                ) { hideSubscribeCard() }

                sendSubscribeCardOmniture("nl-consub", "news")
            }
        }
    }

    fun hideSubscribeCard() {
        binding.newsLetterCard.root.visibility = View.GONE
    }

    /**
     * Fills the shared analytics map and sends one page view. Each call replaces the pagination
     * handler, which gets the list view, page name, section and topic. Symptom-checker arrivals go
     * under section "sc" with sponsor keys. Other arrivals go under "conditions" with a module tag
     * saying where the user came from.
     */
    private fun sendOmniturePing() {
        val lastPage = WBMDOmnitureManager.shared.lastSentPage

        if (mLastPage == null) {
            mLastPage = lastPage
        }

        // Only the symptom-checker path adds a trailing slash, e.g.
        // "beltenex.com/sc/possible-conditions/".
        if (mIsFromSymptomChecker){
            mOmnitureData["wapp.mpage"] = "beltenex.com/" + mLastPage + "/"
        }else{
            mOmnitureData["wapp.mpage"] = "beltenex.com/" + mLastPage
        }
        mOmnitureData["wapp.topic"] = mTopicId

        if (mIsFromSymptomChecker){
            mOmniturePageName = mName
            // Sponsor keys are added only if the sponsor lookup has set a package name before this
            // ping runs.
            if (!StringExtensions.isNullOrEmpty(mSponsorPackageName)) {
                mOmnitureData["wapp.sppgrm"] =
                    mSponsorPackageName!!.lowercase(Locale.getDefault())
                // Example: "abc_def_ghi" splits into three parts, and the loop keeps every part
                // but the last, joined with "_", so spbrnd is "abc_def". A name with no "_" gives
                // one part, which is used whole and lowercased.
                val sponsorPackageName = mSponsorPackageName!!.split("_").toTypedArray()
                if (sponsorPackageName != null){
                    if (sponsorPackageName.size > 1){
                        val stringBuilder = StringBuilder()
                        for (i in sponsorPackageName.indices) {
                            if (i < sponsorPackageName.size - 1) {
                                stringBuilder.append(sponsorPackageName[i].lowercase(Locale.getDefault()))
                                if (i < sponsorPackageName.size - 2) {
                                    stringBuilder.append("_")
                                }
                            }
                        }
                        mOmnitureData["spbrnd"] = stringBuilder.toString().lowercase(Locale.getDefault())
                    }else{
                        mOmnitureData["spbrnd"] = sponsorPackageName[0].lowercase(Locale.getDefault())
                    }
                }
                mOmnitureData["wapp.pkgtyp"] = "symptom checker - sp"
            } else {
                mOmnitureData["wapp.pkgtyp"] = "symptom checker - nosp"
            }
            mOmnitureData["wapp.pkgnm"] = "symptom checker"
            mOmnitureData["wapp.busref"] = "symptom checker"
            mOmnitureData["wapp.section"] = OMNITURE_SECTION_NAME_SC
            mPaginationHandler = WBMDOmniturePaginationHandler(
                activity,
                binding.articleRecycleView,
                "$OMNITURE_SECTION_NAME_SC/conditions-view/$mOmniturePageName",
                OMNITURE_SECTION_NAME_SC,
                mTopicId
            )
            WBMDOmnitureManager.sendPageView(
                "$OMNITURE_SECTION_NAME_SC/conditions-view/${WBMDOmnitureManager.normalizeNameForOmniturePageName(mOmniturePageName)}",
                mOmnitureData,
                null
            )
        } else {
            // Outside the symptom checker the page name is also the condition name. The fetch
            // callback sets that name from the article title when the bundle had none.
            mOmniturePageName = mName
            mOmnitureData["wapp.section"] = OMNITURE_SECTION_NAME

            // The search extras below override the section-based tag. Example: referring section 2
            // gives "my-conditions", but an intent tag of "from_search" turns it into
            // "search-term".
            var fromTag: String?

            if (mReferringSection == TOP_SEARCHES_PAGE_INDEX) {
                fromTag = "top"
            } else if (mReferringSection == SAVED_CONDITIONS_PAGE_INDEX) {
                fromTag = "my-conditions"
            } else if (mReferringSection == A_TO_Z_PAGE_INDEX) {
                fromTag = "az"
            } else {
                fromTag = null
            }

            if (activity != null) {
                activity?.intent?.let {
                    // wapp.mlink records the click position only for results from the all tab. A
                    // missing position becomes "-1".
                    if (!StringExtensions.isNullOrEmpty(it.getStringExtra("tag")) && it.getStringExtra("tag") == "from_search") {
                        mOmnitureData["wapp.query"] = it.getStringExtra("search_text")
                        if (it.getBooleanExtra("is_all_tab", false)) mOmnitureData["wapp.mlink"] = it.getIntExtra("click_position", -1).toString()
                        fromTag = "search-term"
                    }
                }
            }
            // With no tag, wapp.mmodule keeps whatever an earlier ping put in the shared map.
            if (fromTag != null) mOmnitureData["wapp.mmodule"] = fromTag
            mPaginationHandler = WBMDOmniturePaginationHandler(
                activity,
                binding.articleRecycleView,
                "$OMNITURE_SECTION_NAME/conditions-view/$mOmniturePageName",
                OMNITURE_SECTION_NAME,
                mTopicId
            )
            WBMDOmnitureManager.sendPageView("$OMNITURE_SECTION_NAME/conditions-view/${WBMDOmnitureManager.normalizeNameForOmniturePageName(mOmniturePageName)}", mOmnitureData, null)
        }
        // Runs on both branches after the handler was rebuilt, so the handler always receives the
        // map just sent.
        mPaginationHandler?.setData(mOmnitureData)
    }

    /**
     * Host activities must implement this. onAttach checks for it, and the fetch callback passes
     * the condition name through it as the toolbar title.
     */
    interface ActivityToolbarTitleListner {
        fun setToolbarTitleListener(title: String?)
    }

    /**
     * Fetches the article for mContentId through the cache manager. A fetched article is used only
     * if a condition callback was given to getInstance. Failures are handled on the UI thread:
     * when offline a retry snackbar is shown, otherwise the error goes to the callback.
     */
    fun getCondition() {
        val articleCacheManager = ArticleCacheManager.getInstance(requireContext())
        articleCacheManager.fetchArticle(mContentId, object :
            INewsArticleContentListener {
            override fun onArticleFetched(article: Article) {
                if (mOnConditionCallback != null) {
                    try {
                        // Must run before the adapters are built, because they receive mAdSettings
                        // and read the IDs copied here.
                        setArticleAdSetting(article)
                        mTopicId = article.metaData.primaryId

                        //set the condition name if it is null.
                        if (mName == null) {
                            mName = article.metaData.title
                        }
                        // The condition ID is reported before the view work below is queued.
                        mOnConditionCallback!!.onCompleted(article.metaData.conditionId)
                        if (activity != null) {
                            // View work is posted to the UI thread. Assigning currentArticle there
                            // also refreshes the newsletter card.
                            getActivity()?.runOnUiThread {
                                currentArticle = article
                                // Articles with news content get the news adapter, which also
                                // replaces mName with the article title; other articles get the
                                // conditions adapter. Both adapters cache their next ad view at
                                // once.
                                mAdapter = if (article.newsContent.isNotEmpty()) {
                                    mName = article.metaData.title
                                    NewsArticleAdapter(
                                        article, activity, mAdSettings, mCurrentSlideIndex, mOnLinkClicked,
                                        { pageIndex ->
                                            mPageChangeCallback?.onPageSet(pageIndex)
                                            mCurrentSlideIndex = pageIndex
                                        },
                                        object : IEmbeddedSlideShowListener {
                                            override fun onTap() {}
                                            override fun onSwipe() {}
                                        },
                                        object : IVideoControlCallback {
                                            override fun onPlay() {}
                                            override fun onPause() {}
                                            override fun onVideoLoaded(videoPlayerView: VideoPlayerView?) {}
                                            override fun onSeekTimeUpdated(seekTime: Int) {}
                                        },
                                        mVideoPlaybackSettings,
                                        mContentType,
                                        null,
                                        null,
                                        object : IOnSponsoredClicked {
                                            override fun onSponsoredContentClicked(title: String?) {}
                                            override fun onSponsoredQuestionClicked(questionId: String?) {}
                                        },
                                        false,
                                        null,
                                        appSectionId,
                                        null
                                    )
                                        .apply {
                                            setVisibleArticleId(article.metaData.articleId)
                                            cacheNextAdView()
                                        }
                                } else {
                                    ConditionsArticleAdapter(
                                        article, activity, appSectionId, mAdSettings, mOnLinkClicked, null
                                    ).apply {
                                        cacheNextAdView()
                                    }
                                }
                                // setUpViews attaches the adapter just built, so it must follow
                                // the assignment of mAdapter.
                                setUpViews()
                                // Slideshows are looked up only for news-content articles,
                                // matching the NewsArticleAdapter cast inside
                                // fetchEmbeddedSlideShows.
                                if(!article.newsContent.isNullOrEmpty()){
                                    fetchEmbeddedSlideShows(article)
                                }
                                if (view != null) {
                                    showSaveOverlay()
                                    mListener!!.setToolbarTitleListener(mName)
                                }
                                // Ads are requested only on the symptom-checker path. They are
                                // keyed by the condition ID from the bundle and the article's
                                // primary topic.
                                if (mIsFromSymptomChecker) {
                                    requestAds(mConditionId, mTopicId)
                                }
                            }
                        }

                        // The related list is looked up by article ID and appended to whichever
                        // adapter exists when the task completes.
                        if (activity != null) getRelatedLinks(article.metaData.articleId)

                        // The symptom-checker ping waits 3000 ms, so a sponsor package name set
                        // within that window is included. The other path posts the ping to the
                        // next main-loop turn. Either way it is queued after the view block above,
                        // so mName is already settled.
                        if (mIsFromSymptomChecker) {
                            if (activity != null) {
                                getActivity()?.runOnUiThread {
                                    Handler().postDelayed(Runnable { sendOmniturePing() }, 3000)
                                }
                            }
                        } else {
                            if (activity != null) {
                                getActivity()?.runOnUiThread { Handler().post { sendOmniturePing() } }
                            }
                        }

                    } catch (e: Exception) {
                        // Exceptions thrown directly in this callback are only logged.
                        Trace.e(TAG, e.message)
                    }
                }
            }

            override fun onArticleFetchFailed(e: Exception) {
                if (activity != null) {
                    activity?.runOnUiThread {
                        binding.progressBar.visibility = View.GONE
                        // The retry action calls getCondition again with the same content ID. When
                        // online, the error goes to the condition callback only if one was given.
                        if (!NetworkStatus.isOnline(
                                context
                            )
                        ) {
                            showSnackBar("No Network Connection", "Retry", { getCondition() })
                        } else {
                            if (mOnConditionCallback != null) {
                                mOnConditionCallback!!.onError(e)
                            }
                        }
                    }
                    Trace.e(TAG, e.message)
                }
            }
        })
    }

    /**
     * Attaches the adapter, swaps the progress bar for the list, and adds the ad-scroll and
     * keyboard handling. Each call adds another scroll listener.
     */
    private fun setUpViews() {

        binding.articleRecycleView.adapter = mAdapter
        binding.progressBar.visibility = View.GONE
        binding.articleRecycleView.visibility = View.VISIBLE

        // An AdScrollHandler is built only for the two known adapter types, each with that
        // adapter's own scroll listener. Any other adapter gets none.
        val adScrollHandler  = when (mAdapter){
            is ConditionsArticleAdapter -> AdScrollHandler(
                activity, binding.articleRecycleView,
                1, 0.33f, (mAdapter as ConditionsArticleAdapter).scrollEventListener)

            is NewsArticleAdapter -> AdScrollHandler(
                activity, binding.articleRecycleView,
                1, 0.33f, (mAdapter as NewsArticleAdapter).scrollEventListener)

            else -> null
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        adScrollHandler?.isAdInFirstSection(true)
        // Only downward scrolls (dy > 0) hide the keyboard.
        binding.articleRecycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (dy > 0) {
                    Trace.d("hide", "onScrolled hideKeyboard")
                    KeyboardUtil.hideKeyboard(activity)
                }
            }
        })

        binding.articleRecycleView.setOnTouchListener { _, _ ->
            Trace.d("hide", "onTouch hideKeyboard")
            KeyboardUtil.hideKeyboard(activity)
            // Returning false leaves the touch unconsumed, so the list still scrolls after the
            // keyboard is hidden.
            false
        }
    }

    /**
     * Runs the related-articles task and appends its result to the current adapter. Nothing
     * happens for a null or empty list, or before an adapter exists.
     */
    private fun getRelatedLinks(conditionId: String) {
        val task = GetRelatedArticlesTask(context,
            object : ICallbackEvent<List<NewsFeedItem>?, Exception> {
                override fun onCompleted(relatedArticles: List<NewsFeedItem>?) {
                    if (!relatedArticles.isNullOrEmpty() && mAdapter != null) {
                        // Lists of up to five items are added whole. Longer lists are cut to their
                        // first four, so seven results add items 0 to 3.
                        if (relatedArticles.size <= 5) {
                            when (mAdapter) {
                                is NewsArticleAdapter -> (mAdapter as NewsArticleAdapter).addRelatedArticles(relatedArticles)
                                is ConditionsArticleAdapter -> (mAdapter as ConditionsArticleAdapter).addRelatedArticles(relatedArticles)
                            }
                        } else {
                            when (mAdapter) {
                                is NewsArticleAdapter -> (mAdapter as NewsArticleAdapter).addRelatedArticles(relatedArticles.subList(0, 4))
                                is ConditionsArticleAdapter -> (mAdapter as ConditionsArticleAdapter).addRelatedArticles(relatedArticles.subList(0, 4))
                            }
                        }
                    }
                }

                override fun onError(e: Exception?) {
                    Trace.e(TAG, e?.message)
                }
            })
        task.execute(conditionId)
    }

    /**
     * Returns the URL of the first entry typed "Desktop" in any letter case, otherwise the first
     * URL. It returns null for a null article or a null or empty list. Example: types [Mobile,
     * DESKTOP] give the second URL; [Mobile, App] give the first.
     */
    private fun getDesktopUrl(article: Article?): String? {
        var url: String? = null
        if (article != null) {
            if (article.urls != null) {
                var ok = false
                for (articleUrl in article.urls) {
                    if (articleUrl.type.equals("Desktop", ignoreCase = true)) {
                        ok = true
                        url = articleUrl.url
                        break
                    }
                }
                if (!ok && article.urls.size > 0) {
                    url = article.urls[0].url
                }
            }
        }
        return url
    }

    /**
     * Only the conditions adapter takes an attribution. With a news adapter or none, the value
     * stays in mAttribution but is not shown.
     */
    private fun handleAttribution(attribution: Attribution?) {
        if (mAdapter is ConditionsArticleAdapter) {
            (mAdapter as ConditionsArticleAdapter).addAttribution(attribution);
        }
    }

    /**
     * Inserts an ad row into the conditions adapter's items at or after adTargetAreaIndex, next to
     * a paragraph item (type "p"). If the item at the target is a paragraph, the ad goes right
     * after it. Otherwise the nearest paragraphs before and after are found, and the ad goes after
     * the closer one, the earlier one on a tie. Example: types [h,p,p,img,h,p,x,y] with target 3
     * give lower 2 and higher 5, distances 1 and 2, so the ad goes at index 3.
     */
    private fun insertAdIntoItemsList(adView: AdManagerAdView, adTargetAreaIndex: Int) {
        val adContainer = ContentViewModel(adView, "ad")
        val items = (mAdapter as ConditionsArticleAdapter).items

        var insertIndex = 0

        loop@ for ((index, item) in items.withIndex()) {
            // Items before the target are skipped. Only the first item at or after it decides the
            // position, and then the loop stops.
            if (index < adTargetAreaIndex) continue
            if (item.type != "p") {
                var higher = index
                val lastIndex = items.size

                // If no paragraph is found on a side, that bound stays at the current index.
                for (i in index until lastIndex) {
                    if (items[i].type == "p") {
                        higher = i
                        break
                    }
                }

                var lower = index
                for (i in index downTo 0) {
                    if (items[i].type == "p") {
                        lower = i
                        break
                    }
                }

                // A lower bound of 0 sends the ad after the upper paragraph, so the ad is never
                // placed right after the first item.
                insertIndex = when {
                    lower == 0 -> higher + 1
                    higher - index < index - lower -> higher + 1
                    else -> lower + 1
                }
            } else {
                insertIndex = index + 1
            }

            // Positions in the last two slots fall back to appending at the end. With 8 items, an
            // index of 6 or more appends.
            if (insertIndex < items.size - 2) {
                items.add(insertIndex, adContainer)
            } else {
                items.add(adContainer)
            }
            break@loop
        }

        // The whole list is refreshed, since rows after the ad shift by one.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Copies the article's primary, secondary, exclusion and condition IDs into the shared ad
     * settings. With no settings in the bundle, nothing is stored.
     */
    private fun setArticleAdSetting(article: Article) {
        if (mAdSettings != null) {
            mAdSettings!!.primaryId = article.metaData.primaryId
            mAdSettings!!.secondaryIds = article.metaData.secondaryIds
            mAdSettings!!.exclusionCategories = article.metaData.exclusionCategories
            mAdSettings!!.conditionId = article.metaData.conditionId
        }
    }

    /**
     * Shows the toast only while attached to an activity, posted to the UI thread.
     */
    private fun displayErrorMessage() {
        if (activity != null) {
            getActivity()?.runOnUiThread {
                Toast.makeText(context, "Could not load condition", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Throws a ClassCastException carrying the activity's string when the host does not implement
     * ActivityToolbarTitleListner.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mListener = try {
            activity as ActivityToolbarTitleListner
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString())
        }
    }

    /**
     * Cleared so the fragment keeps no reference to the old activity after detaching.
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    companion object {
        private const val TAG = "ConditionsViewerFragment"
        private const val OMNITURE_SECTION_NAME = "conditions"
        private const val OMNITURE_SECTION_NAME_SC = "sc"
        private val mPageChangeCallback: IPageChangedCallback? = null

        /**
         * Index values matched against the bundle's referring section to choose the module tag in
         * sendOmniturePing.
         */
        private const val A_TO_Z_PAGE_INDEX = 0
        private const val TOP_SEARCHES_PAGE_INDEX = 1
        private const val SAVED_CONDITIONS_PAGE_INDEX = 2


        /**
         * Sets the callbacks and the app section ID directly on the new instance.
         */
        @JvmStatic
        fun getInstance(
            conditionIdCallback: ICallbackEvent<String, Exception>?,
            onLinkClicked: IOnLinkClicked?,
            locationSearchCallback: ILocationSearchCallback?,
            appSectionId: String?,
            privacyClickCallback: IPrivacyClickCallback?
        ): ConditionsViewerFragment {
            return ConditionsViewerFragment().apply {
                mOnLinkClicked = onLinkClicked
                mOnConditionCallback = conditionIdCallback
                mLocationSearchCallback = locationSearchCallback
                this.appSectionId = appSectionId
                iPrivacyClickCallback = privacyClickCallback

            }
        }
    }

    /**
     * Handles only the "sponsorCallback" event name, in any letter case; info must be JSON with an
     * "id" field. That ID selects a package name and an attribution from two sponsorship lookups.
     * The package name feeds symptom-checker pings, and the attribution goes to handleAttribution.
     * Malformed JSON is logged and nothing is fetched.
     */
    override fun onAppEvent(context: Context?, name: String, info: String, adLoadListener: IAdListener?) {
        if (name.equals("sponsorCallback", ignoreCase = true)) {
            try {
                mSponsorProgramChronicId = JSONObject(info).get("id").toString()
                // The REST client, lookup and cache manager are created for each event and use the
                // fragment's context, not the context parameter.
                val connection: IRestClient = VolleyRestClient.getInstance(this.context)
                val callback: SponsorshipLookUp = SponsorshipLookUp(connection)
                val manager = ConditionsSponsorshipCacheManager.getInstance(this.context, callback)
                manager.fetchSponsorSymCheckJs(object : ICallbackEvent<HashMap<String, String>, Exception> {
                    override fun onError(error: Exception?) {
                        Trace.e(TAG, error?.message)
                    }
                    override fun onCompleted(result: HashMap<String, String>?) {
                        result?.let {
                            // A keyed lookup: an ID missing from the map sets the name to null,
                            // which drops the sponsor keys from later pings.
                            mSponsorPackageName = it[mSponsorProgramChronicId]
                        }
                    }
                })
                manager.fetchSponsorSymCheckExtraJs(object : ICallbackEvent<HashMap<String, Attribution>?, Exception> {
                    override fun onError(error: Exception?) {
                        Trace.e(TAG, error?.message)
                    }
                    override fun onCompleted(result: HashMap<String, Attribution>?) {
                        if (result != null) {
                            // Unlike the package name, the attribution is replaced only when the
                            // map contains the ID.
                            if (result.containsKey(mSponsorProgramChronicId)) {
                                mAttribution = result[mSponsorProgramChronicId]
                                handleAttribution(mAttribution)
                            }
                        }
                    }
                })
            } catch (e: JSONException) {
                Trace.e(TAG, e.message)
            }
        }
    }

    /**
     * Privacy clicks are ignored here.
     */
    override fun onPrivacyClicked() {}

    /**
     * Builds the ad targeting map from the defaults plus sc, pt, app and excl_cat. It then loads
     * one ad through an AdManager built with this fragment, which implements IAppEventListener.
     * The load listener only logs the result.
     */
    private fun requestAds(conditionId: String?, primaryTopic: String?) {
        val adManager = AdManager(this)

        val requestParams = HashMap<String,String?>()
        val params: IAdParams? = AdParamsDefault.defaultData
        // Defaults are copied first, so the keys set below replace any default of the same name.
        if (params != null) requestParams.putAll(params.adParams!!)
        requestParams["sc"] = conditionId
        requestParams["pt"] = primaryTopic
        requestParams["app"] = appSectionId

        //add the exclusion list
        if (mAdSettings != null) {
            if (mAdSettings!!.exclusionCategories != null) {
                // Joins categories with commas, so ["x","y","z"] gives "x,y,z". An empty list
                // builds "" and excl_cat is not set.
                var delimiter = ""
                val exclusionCatBuilder = StringBuilder()
                for (exclCat in mAdSettings!!.exclusionCategories) {
                    exclusionCatBuilder.append(delimiter).append(exclCat)
                    delimiter = ","
                }
                if (StringExtensions.isNotEmpty(exclusionCatBuilder.toString())) {
                    requestParams["excl_cat"] = exclusionCatBuilder.toString()
                }
            }
        }

        // Skipped when detached. The ad unit ID comes from resources, and the other constructor
        // values are passed as written.
        activity?.also {
            val params = AdParams(getString(R.string.banner_ad_unit_id),
                2920,
                arrayOf(AdSize(1, 6)), appSectionId
            )
            // Targeting is merged into the params only when AdParams exposes a map.
            if(params.adParams != null) params.adParams!!.putAll(requestParams)
            adManager.loadAd(it, params, object : IAdListener {
                override fun onAdLoaded(adContainer: AdContainer) {
                    Log.d(TAG, "onAdLoaded: ${adContainer.ad!!.adView(it)}")
                }

                override fun onAdFailed(adContainer: AdContainer, error: Int) {
                    Log.e(TAG, "onAdFailed: $error")
                }
            })
        }
    }

    /**
     * Handles each "embedded_slideshow" entry in the article's news content. A slideshow is either
     * fetched by chron ID, parsed from XML and added to both the news adapter and the cache, or
     * read from the cache.
     */
    private fun fetchEmbeddedSlideShows(article: Article) {
        val cache = EmbeddedSlideShowCache.getInstance()
        for (newsContentPair in article.newsContent) {
            if (newsContentPair.type == "embedded_slideshow") {
                // The cache check is keyed by the host article's ID.
                if (!cache.isCached(article.metaData.articleId)) {
                    try {
                        val articleCacheManager = ArticleCacheManager.getInstance(requireContext())
                        articleCacheManager.getNewsArticleResponseContent((newsContentPair.value as SlideShow).chronId,
                            object : ICallbackEvent<ArticleResponse?, Exception?> {
                                override fun onError(error: Exception?) {
                                    Trace.e(TAG, error?.message)
                                }
                                override fun onCompleted(result: ArticleResponse?) {
                                    if (result != null) {
                                        // Both parse exceptions are logged, and that slideshow is
                                        // skipped.
                                        val parser: IArticleParser = DocumentumArticleParser(result.xml)
                                        try {
                                            val slideShow = parser.parse()
                                            if (mAdapter != null) {
                                                (mAdapter as NewsArticleAdapter).addEmbeddedSlideShow(slideShow)
                                            }
                                            // Stored under the parsed slideshow's own article ID.
                                            cache.cacheSlideShow(slideShow.metaData.articleId,slideShow)
                                        } catch (e: IncompatibleArticleException) {
                                            Trace.e(TAG, e.message)
                                        } catch (e: IOException) {
                                            Trace.e(TAG, e.message)
                                        }
                                    } else {
                                        // A null response hides the progress bar and shows an
                                        // error snackbar. The empty label means no action button.
                                        binding.progressBar.visibility = View.GONE
                                        showSnackBar(getString(R.string.error_displaying_content), "", {})
                                    }
                                }
                            })
                    } catch (e: Exception) {
                        Trace.e(TAG, e.message)
                    }
                } else {
                    // The cached slideshow is read back by the content item's chron ID.
                    if (mAdapter != null) {
                        val slideShow = cache.getCachedSlideShow((newsContentPair.value as SlideShow).chronId)
                        (mAdapter as NewsArticleAdapter).addEmbeddedSlideShow(slideShow)
                    }
                }
            }
        }
    }

    /**
     * Sends the "/answer" page view for the question index, then switches the news adapter's quiz
     * item to answer mode.
     */
    private fun displayQuizAnswer(article: Article, quiz: Quiz, currentQuestionIndex: Int) {
        sendOmniturePageViewPing("/answer", article, currentQuestionIndex)
        (mAdapter as NewsArticleAdapter).updateQuizData(currentQuestionIndex, "Answer")
    }

    private fun displayNextQuestion(mArticle: Article, currentQuestionIndex: Int) {
        // An index below the question count shows that question. With 5 questions, index 4 shows
        // the last one and index 5 shows nothing.
        if (mArticle.quiz.quizQuestions.size > currentQuestionIndex) {
            (mAdapter as NewsArticleAdapter).updateQuizData(currentQuestionIndex, "Question")
            sendOmniturePageViewPing("/quest", mArticle, currentQuestionIndex)
        } else if (mArticle.quiz.quizQuestions.size == (currentQuestionIndex + 1)) {
            Trace.d("quiz", "End of quiz, show results")
        }
    }

    /**
     * Long-duration snackbar anchored on the list and kept in mSnackbar. An empty action label
     * adds no button, so the action lambda never runs.
     */
    private fun showSnackBar(message: String, actionLabel: String, action: () -> Unit) {
        mSnackbar =Snackbar.make(binding.articleRecycleView, message, Snackbar.LENGTH_LONG)
        if (actionLabel.isNotEmpty()) {
            mSnackbar?.setAction(actionLabel) { action.invoke() }
        }
        mSnackbar?.show()
    }

    private fun showSaveOverlay() {
        // Unlike hideSaveOverlay, this asserts that the overlay view exists and throws if the
        // layout lacks it.
        binding.root.findViewById<View>(R.id.ol_save_overlay)!!.apply {
            ViewUtil.showSaveOverLay(this)
        }
    }
}
