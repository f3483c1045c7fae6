/*
 * Shows a drug's image slides in a list or grid and places one banner ad among them when the
 * fragment becomes visible. newInstance puts the column count and slides into the arguments.
 * onCreate turns them into adapter items followed by a legal text item, and onCreateView attaches
 * that adapter to the RecyclerView. setUserVisibleHint and onResume share mIsVisibleToUser and
 * mIsFirstAdLoaded to decide when loadAd runs. loadAd either inserts a cached ad container or asks
 * AdManager for one, whose callback inserts it at the position from getAdPosition or caches it.
 */
package com.beltenex.wbmddrugviewer.view.drug

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.logging.Trace
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.welrafen.wbmddrugscommons.ads.AdParams
import com.welrafen.wbmddrugscommons.ads.AdParamsDefault
import com.welrafen.wbmddrugscommons.ads.AdSettings
import com.welrafen.wbmddrugscommons.model.Slide
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.model.AdvertisableSlide
import com.beltenex.wbmddrugviewer.view.drug.adapter.DrugImagesListAdapter

/**
 * Images Fragment
 */
class DrugImagesFragment : Fragment() {

    /**
     * Holds an ad that arrived when no item list was passed to requestAds; the next loadAd inserts
     * it and clears this field.
     */
    var mCachedAdContainer: AdContainer? = null
    private var mColumnCount = 1
    private var mSlides: ArrayList<AdvertisableSlide>? = null
    private var mIsVisibleToUser = false
    private var mIsFirstAdLoaded = false
    private var mAdSettings: AdSettings? = null
    private var mDrugId: String? = null
    var mDataAdapter: DrugImagesListAdapter? = null

    val TAG = "DrugImagesFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            mColumnCount = it.getInt(ARG_COLUMN_COUNT)

            // A missing slide list gives an empty list, so the adapter then holds only the legal
            // text item.
            val slides: ArrayList<Slide> = it.getParcelableArrayList("bundle_key_image_slides") ?: ArrayList()

            mSlides = ArrayList()
            slides.forEach {
                mSlides?.add(AdvertisableSlide(it))
            }

            val values: MutableList<GenericContentViewModel<*>> = mutableListOf()
            val numberOfSlides: Int = mSlides?.size ?: 0
            // Each slide becomes one item tagged "content_type", in slide order, so slide index
            // equals adapter position before any ad is inserted.
            for (index in 0 until numberOfSlides) {
                val item = GenericContentViewModel(mSlides?.get(index), "content_type")
                values.add(item)
            }


            // add crisp legal text section
            val crispLegalTextItem = GenericContentViewModel<Any?>(null, "drug_legal_text")
            // The legal text item carries no content and is always last, after every slide.
            values.add(crispLegalTextItem)

            // The adapter is built only when arguments exist, so a fragment created without
            // newInstance has a null adapter unless setAdapter is called.
            mDataAdapter = DrugImagesListAdapter().apply { updateItems(values) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_drug_images, container, false)
        // Set the adapter
        if (view is RecyclerView) {
            with(view) {
                // A column count of 0, 1 or a negative value gives a single-column list; 3 gives a
                // three-column grid.
                layoutManager = when {
                    mColumnCount <= 1 -> LinearLayoutManager(context)
                    else -> GridLayoutManager(context, mColumnCount)
                }
                adapter = mDataAdapter

            }
        }
        return view
    }

    override fun onResume() {
        // Covers the case where the fragment was marked visible before it had a context, so
        // setUserVisibleHint could not load the ad yet.
        if (mIsVisibleToUser && !mIsFirstAdLoaded) {
            loadAd(getAdPosition())
            mIsFirstAdLoaded = true
        }
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        mIsVisibleToUser = isVisibleToUser
        // Loads only when a context exists, because requestAds needs the activity for the ad unit
        // id.
        if (isVisibleToUser && !mIsFirstAdLoaded && context != null) {
            loadAd(getAdPosition())
            mIsFirstAdLoaded = true
        } else {
            // Any other call clears the flag, including hiding the fragment, so a later visible
            // hint or resume can load an ad again.
            mIsFirstAdLoaded = false
        }
    }

    fun setAdapter(adapter: DrugImagesListAdapter?) {
        this.mDataAdapter = adapter
    }

    private fun loadAd(position: Int) {

        Trace.d("___ads___", "Adding ad to position: $position")

        // A cached ad is used once and then dropped, so a second loadAd sends a new request.
        if (mCachedAdContainer != null) {
            mDataAdapter?.updateItemInsertedAtPosition(
                GenericContentViewModel(
                    mCachedAdContainer,
                    "ad_type"
                ), position
            )
            mCachedAdContainer = null
        } else {
            // Passing the adapter's values makes the callback insert the ad; if the adapter is
            // null, the loaded ad is cached instead.
            requestAds(position, mDataAdapter?.values)
        }


    }

    private fun requestAds(position: Int, items: MutableList<GenericContentViewModel<*>>?) {
        val adManager = AdManager()
        val params = HashMap<String, String?>()

        // Default ad parameters are copied first, so the drug id, topic and gender keys below
        // replace any default values with the same keys.
        params.putAll(AdParamsDefault.defaultData?.adParams ?: mutableMapOf())

        params["drg"] = mDrugId
        mAdSettings?.let {
            params["pt"] = it.primaryTopic
            params["mg"] = it.gender
        }
        // Offers three banner sizes, letting the ad request fill any one of them.
        val size = arrayListOf<AdSize>()
        size.add(AdSize(300, 50))
        size.add(AdSize(300, 250))
        size.add(AdSize(320, 50))

        activity?.let {
            val adUnitId = it.getString(R.string.banner_ad_unit_id)
            val adParams = if (adUnitId != null) {
                AdParams(
                    adUnitId,
                    1030,
                    size.toTypedArray(),
                    params,
                    "601"
                )
            } else null

            if (adParams != null) {
                adManager.loadAd(it, adParams, object : IAdListener {
                    override fun onAdLoaded(adContainer: AdContainer) {
                        if (items == null) {
                            mCachedAdContainer = adContainer
                        } else {
                            // Whatever is at this position is removed before the new ad is
                            // inserted there.
                            mDataAdapter?.removeAdAtPosition(position)
                            mDataAdapter?.updateItemInsertedAtPosition(
                                GenericContentViewModel(
                                    adContainer,
                                    "ad_type"
                                ), position
                            )
                        }
                    }

                    // A failed request is only logged, so the list stays without an ad until
                    // loadAd runs again.
                    override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                        Log.e(TAG, "onAdFailed: $errorCode")
                    }

                })
            }
        }
    }

    private fun getAdPosition(): Int {
        return mSlides?.size?.let {
            // Zero or one slide puts the ad at position 1, for example right after a single slide;
            // two or more put it at 2. A null slide list also gives 1.
            if (it < 2) return FIRST_AD_POSITION else SECOND_AD_POSITION
        } ?: 1
    }

    /**
     * Told of the slide tapped in an image list.
     */
    interface Callbacks {
        /**
         * Receives the slide that was tapped, which may be null.
         */
        fun onListFragmentInteraction(item: Slide?)
    }

    companion object {
        /**
         * Adapter positions passed to loadAd by getAdPosition.
         */
        private var FIRST_AD_POSITION = 1
        private var SECOND_AD_POSITION = 2
        private const val ARG_COLUMN_COUNT = "column-count"

        @JvmStatic
        fun newInstance(columnCount: Int, slides: ArrayList<Slide>?, adSettings: AdSettings?, drugId: String?) =
            DrugImagesFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_COLUMN_COUNT, columnCount)
                    putParcelableArrayList("bundle_key_image_slides", slides)
                }

                // The ad settings and drug id are set on the instance, not in the arguments
                // bundle, which holds only the column count and slides.
                mAdSettings = adSettings
                mDrugId = drugId
            }
    }
}
