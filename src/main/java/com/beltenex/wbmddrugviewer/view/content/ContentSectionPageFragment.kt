/*
 * Shows one section of a drug monograph as a list page, places up to two banner ads into that list
 * and sends pagination page-view analytics. newInstance puts the ad settings, monograph and
 * section id into the arguments, and onCreate reads them back. onViewCreated sets up the list, the
 * background and the ad flag, then observes the shared view model's current section so that each
 * section change sends pagination calls. Ads load when the page is shown, through
 * setUserVisibleHint or onResume: a cached ad container is inserted at FIRST_AD_POSITION, or else
 * a new ad is requested and placed where the adapter says. The getHeight helper measures text
 * height without a layout on screen.
 */
package com.beltenex.wbmddrugviewer.view.content

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.welrafen.wbmddrugscommons.ads.AdParams
import com.welrafen.wbmddrugscommons.ads.AdParamsDefault
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.util.DrugUtil
import com.beltenex.wbmddrugviewer.databinding.ContentSectionDetailPageBinding
import com.beltenex.wbmddrugviewer.interfaces.ILoadNextListener
import com.beltenex.wbmddrugviewer.util.OmnitureUtil
import com.beltenex.wbmddrugviewer.view.drug.viewmodel.DrugViewerViewModel
import com.beltenex.wbmdomnituremanager.WBMDOmniturePaginationHandler

class ContentSectionPageFragment : Fragment() {

    internal val TAG = "ContentSectionPageFragment"
    /**
     * Holds the last visibility hint, so onResume can load the first ad if the hint arrived while
     * no context was attached.
     */
    private var mIsVisibleToUser: Boolean = false
    private var mHasOnlyOneItem: Boolean = false
    var mLoadMoreListener: ILoadNextListener? = null
    var mAdapter: ContentSectionDataAdapter? = null
    /**
     * Holds an ad that loadAd inserts at FIRST_AD_POSITION and then clears, so it is inserted at
     * most once.
     */
    internal var mCachedAdContainer: AdContainer? = null
    /**
     * Counts ad requests. requestAds stops at MAX_ADS and nothing here resets the count, so one
     * fragment instance makes at most two requests.
     */
    private var mAdRequested: Int = 0
    private val MAX_ADS = 2
    private var mAdSettings: AdSettings? = null
    /**
     * Keeps setUserVisibleHint and onResume from both loading the first ad for the same showing.
     */
    private var mIsFirstAdLoaded: Boolean = false
    private var mDrugMonograph: DrugMonograph? = null

    lateinit var binding: ContentSectionDetailPageBinding
    private val drugViewerViewModel : DrugViewerViewModel by activityViewModels()


    // Used to send pagination Omniture calls
    private var mPaginationHandler: WBMDOmniturePaginationHandler? = null
    /**
     * Empty when the argument is missing. The value "reviews" turns off ads and gives the page a
     * grey background.
     */
    private var sectionId: String = ""
    private var showAd: Boolean = true

    fun setLoadMoreListener(loadMoreListener: ILoadNextListener?) {
        this.mLoadMoreListener = loadMoreListener
    }

    /**
     * Binds the adapter to the list, now if the view exists, else in onViewCreated. The single-item
     * flag is set for lists with 0 or 1 items and is never cleared.
     */
    fun setAdapter(adapter: ContentSectionDataAdapter) {
        if(adapter.mItems.size <=1){
              mHasOnlyOneItem = true;
        }
        this.mAdapter = adapter
        // The view is non-null only after onCreateView has set binding. Otherwise onViewCreated
        // attaches mAdapter later.
        if (view != null) binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments were set; newInstance always sets them.
        mAdSettings = requireArguments().getParcelable("ad_settings")
        mDrugMonograph = requireArguments().getSerializable("dm") as DrugMonograph?
        sectionId = requireArguments().getString("section_id").orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContentSectionDetailPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = mAdapter
            // The background is grey only for the "reviews" section; every other id, including
            // empty, gets white.
            root.setBackgroundResource( if (!sectionId.isNullOrEmpty() && sectionId == "reviews") com.welrafen.wbmdcommons.R.color.background_grey else android.R.color.white )
            showAd = sectionId != "reviews"
            // With a null monograph, isNewDrug == false is false, so the "uses" section hides the
            // background. For example, "uses" shows it only for a loaded monograph whose isNewDrug
            // is false.
            pageBackground.visibility = if (sectionId == "overview" || (sectionId == "uses" && mDrugMonograph?.isNewDrug == false)){
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        setObserver()
    }

    private fun setObserver() {
        // The fragment view is the lifecycle owner, so this observer is removed when the
        // fragment view is destroyed.
        drugViewerViewModel.currentSection.observe(viewLifecycleOwner, {
            sendPaginationPageViewCalls()
        })
    }

    override fun onResume() {
        // Covers a visible hint that came before attach. setUserVisibleHint(true) with a null
        // context leaves the flag false, so this branch loads the ad instead.
        if(mIsVisibleToUser && !mIsFirstAdLoaded){
            loadAd();
            mIsFirstAdLoaded = true;
        }
        super.onResume()
        if(isVisible){
            sendPaginationPageViewCalls()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsVisibleToUser = isVisibleToUser
        // Any call that does not load sets the flag to false. So hiding the page, or a second
        // visible hint after a load, lets a later showing call loadAd again; mAdRequested still
        // caps the requests.
        mIsFirstAdLoaded = if(isVisibleToUser && context != null && !mIsFirstAdLoaded){
            loadAd();
            true
        } else{
            false
        }
    }

    /**
     * Does nothing for the reviews section. A cached container is inserted directly; otherwise a
     * network request is made only when an adapter with items exists.
     */
    private fun loadAd() {
        if(showAd) {
            if (mCachedAdContainer != null) {
                mAdapter?.updateItemInsertedAtPosition(
                    GenericContentViewModel(
                        mCachedAdContainer,
                        "ad_type"
                    ), FIRST_AD_POSITION
                )
                mCachedAdContainer = null
            } else if (mAdapter != null && mAdapter!!.mItems != null) {
                requestAds(mAdapter!!.mItems)
            }
        }
    }

    private fun sendPaginationPageViewCalls() {
        // Only send pagination OV calls while the fragment is added to its activity.
        if (isAdded) {
            val id = mDrugMonograph?.id
            var pageName: String? = null

            // Null when no section has been selected yet, which also leaves pageName null.
            val newpageNameData = drugViewerViewModel.currentSection.value?.let {
                OmnitureUtil.cleanupSectionNames(
                    it, requireActivity()
                )
            }

            // Set pageName only if FDB_id is available
            if (newpageNameData != null && mDrugMonograph?.FDB_id != null) {
                pageName =
                    OmnitureUtil.cleanupPageName(
                        newpageNameData,
                        mDrugMonograph!!.FDB_id
                    );
            }


            // Instantiate pagination handler on the first call, otherwise reset it
            if (mPaginationHandler == null) {
                // The handler is built once and bound to this binding's RecyclerView. Later calls
                // only reset its page name and id.
                mPaginationHandler = WBMDOmniturePaginationHandler(
                    activity,
                    binding.recyclerView,
                    pageName,
                    (newpageNameData?.let { OmnitureUtil.cleanupSectionNames(it, requireActivity()) }),
                    DrugUtil.extractIdAfterPrefix(id)
                )
            } else {
                mPaginationHandler?.resetPagination(pageName, DrugUtil.extractIdAfterPrefix(id))
            }
        }
    }

    private fun requestAds(items: List<GenericContentViewModel<*>>?)
    {
        // Read before the asynchronous request, so the ad goes where the adapter pointed at
        // request time, even if the list changes meanwhile.
        val positionToPlaceAd: Int? = mAdapter?.getPositionToPlaceAd()
        activity?.let {
            if(mAdRequested<MAX_ADS){
                // Incremented before the request is sent, so failed requests also count toward
                // MAX_ADS.
                mAdRequested++

                val adManager = AdManager()
                val adParams = HashMap<String, String?>()
                // Default parameters are copied first, so the drg, pt and mg values set below
                // replace any defaults with the same keys.
                val defaultParams = AdParamsDefault.defaultData
                defaultParams?.getADParams()?.let { defaultAdParams ->
                    adParams.putAll(defaultAdParams)
                }

                adParams["drg"] = mDrugMonograph?.id
                mAdSettings?.let { settings ->
                    adParams["pt"] = settings.getPrimaryTopic()
                    adParams["mg"] = settings.getGender()
                }

                // Lists every banner size the request accepts; the ad service chooses among them.
                val adSizeArrayList = ArrayList<AdSize>()
                adSizeArrayList.add(AdSize(300, 50))
                adSizeArrayList.add(AdSize(300, 250))
                adSizeArrayList.add(AdSize(320, 50))

                var adRequestParams: AdParams? = null

                activity?.let {
                    val adUnitId: String? = it.getString(com.beltenex.wbmddrugviewer.R.string.banner_ad_unit_id)
                    adUnitId?.let { _adUnitId ->
                        adRequestParams =   AdParams(_adUnitId, 1030, adSizeArrayList.toTypedArray(), adParams, "601");
                    }
                }

                activity?.let {
                    val params = adRequestParams
                    if(params != null) {
                        adManager.loadAd(it, params, object : IAdListener {
                            override fun onAdLoaded(adContainer: AdContainer) {
                                // A null list means there is nowhere to place the ad yet, so it is
                                // cached for the next loadAd.
                                if(items == null){
                                    mCachedAdContainer = adContainer;
                                    return;
                                }

                                // removeAdAtPosition is called on the slot first, then the new ad
                                // is inserted at that same captured position. Without a position,
                                // the loaded ad is dropped.
                                positionToPlaceAd?.let { position ->
                                    mAdapter?.removeAdAtPosition(position);
                                }

                                positionToPlaceAd?.let { _positionToPlaceAd ->
                                    mAdapter?.updateItemInsertedAtPosition(GenericContentViewModel(adContainer, "ad_type"), _positionToPlaceAd);
                                }
                            }

                            // Failures are only logged; nothing is retried and the request count
                            // is not given back.
                            override fun onAdFailed(adContainer: AdContainer, error: Int) {
                                Log.e(TAG, "onAdFailed: $error")
                            }
                        });
                    }
                }
            }
        }
    }


    companion object {
        private const val FIRST_AD_POSITION = 1

        @JvmStatic
        fun newInstance(args: Bundle?, adSettings: AdSettings?, drugMonograph: DrugMonograph?, sectionId: String): ContentSectionPageFragment {
            // The ad settings, monograph and section id go into the arguments, which onCreate
            // reads, so a page the system recreates keeps them.
            val fragment = ContentSectionPageFragment()
            // A caller's bundle is filled in place and reused, so its existing keys are kept
            // beside these three.
            fragment.arguments = (args ?: Bundle()).apply {
                putParcelable("ad_settings", adSettings)
                putSerializable("dm", drugMonograph)
                putString("section_id", sectionId)
            }
            return fragment
        }

        /**
         * Builds a detached TextView and measures it with width at most deviceWidth and unbounded
         * height, returning the wrapped text height in pixels. textSize is in sp. Left padding
         * narrows the wrapping width: with deviceWidth 1000 and padding 40, lines wrap at 960
         * pixels, which can add lines.
         */
        fun getHeight(context: Context?, text: CharSequence?, textSize: Int, deviceWidth: Int, taggedFont: Typeface?, padding: Int): Int {
            val textView = TextView(context)
            textView.setPadding(padding, 0, 0, 0)
            textView.typeface = taggedFont
            textView.setText(text, TextView.BufferType.SPANNABLE)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            val widthMeasureSpec = MeasureSpec.makeMeasureSpec(deviceWidth, MeasureSpec.AT_MOST)
            val heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            textView.measure(widthMeasureSpec, heightMeasureSpec)
            return textView.measuredHeight
        }
    }
}
