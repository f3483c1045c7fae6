/*
 * Builds a news feed in which every fourth row is an ad slot that starts as a shimmer placeholder.
 * The constructor copies the news items, inserts a placeholder after each three stories, and wraps
 * every row in a GenericContentViewModel tagged news or shimmer. getItemViewType turns these tags
 * into view types. Shimmer rows bind a ShimmerAdViewHolder with adManager and this adapter as its
 * callback, and setNewValues retags a row as an ad so it rebinds as a NativeAdViewHolder. Ad rows
 * without a container take one from a pooled set, or request a new ad through cacheNextAdView.
 */
package com.beltenex.wbmdallergytracker.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.IAdParams
import com.welrafen.ads.NativeAdViewHolder
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.viewholder.ShimmerAdViewHolder
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.welrafen.wbmdcontent.R
import com.beltenex.android.content.viewholder.NewsFeedViewHolder
import com.welrafen.wbmdnativearticleviewer.ads.AdParams
import com.welrafen.wbmdnativearticleviewer.model.NewsFeedItem
import com.beltenex.wbmdallergytracker.util.ADsParamsDefault

class AllergyNewsFeedAdapter(
    items: List<NewsFeedItem>,
    mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ShimmerAdViewHolder.ShimmerOnAdapterCallback {
    /**
     * Only read during init, so assigning it later does not change mItems, which drives all
     * binding.
     */
    var items: List<NewsFeedItem> = items
    /**
     * Returned by getItemViewType and switched on in onCreateViewHolder.
     */
    val ITEM_TYPE_NEWS = 1
    val ITEM_TYPE_ADD = 2
    val ITEM_TYPE_SHIMMERAD = 3

    /**
     * Row tags kept in GenericContentViewModel.type; setNewValues changes a row from shimmer to
     * ads.
     */
    val LIST_TYPE_NEWS = "news"
    val LIST_TYPE_ADS = "adds"
    val LIST_TYPE_SHIMMER = "shimmer"

    var listItems: ArrayList<NewsFeedItem> = arrayListOf()

    /**
     * Ads loaded without a target row; onBindViewHolder hands them out one by one to ad rows that
     * lack a container.
     */
    private val adContainers = HashSet<AdContainer>()
    lateinit var adManager: AdManager
    var mItems: ArrayList<GenericContentViewModel<Any?>> = arrayListOf()
    /**
     * requestAds is only called while this count is at most mMaxAds.
     */
    private var mAdsRequested: Int = 0
    private var mMaxAds: Int = 0
    private var context: Context? = null


    init {
        // With 7 stories mMaxAds is 2: placeholders go to index 3 and then 7, giving n n n A n n n
        // A n. The step is 4 because each insert shifts later stories by one.
        var startIndex = 3
        // The same instance fills every slot; only its contentType is read, to mark placeholder
        // rows.
        val item = NewsFeedItem().apply { contentType = "ADD_HOLDER" }
        listItems =  ArrayList(this.items)
        mItems = ArrayList()
        // Integer division, so fewer than three stories gives no ad slots.
        mMaxAds = listItems.size / 3
        context=mContext
        // Insert an ad placeholder at every fourth position
        for (i in (0 until mMaxAds)) {
            listItems.add(startIndex, item)
            startIndex = startIndex + 4
        }
        listItems.forEach {
            if (it.contentType != "ADD_HOLDER") {
                mItems.add(GenericContentViewModel(it, LIST_TYPE_NEWS))
            } else {
                mItems.add(GenericContentViewModel(null, LIST_TYPE_SHIMMER))
            }
        }
        // Assigned here, so the lateinit field is always set before any binding.
        adManager= AdManager(null,null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = mItems[position]
        when (holder) {
            is NewsFeedViewHolder -> {
                // The second argument is the row position plus one, and ad rows are counted too.
                holder.bind(
                    row.`object` as NewsFeedItem,
                    position + 1
                )
            }
            is NativeAdViewHolder -> {
                // A row that already holds a container rebinds that same ad.
                if (row.`object` != null ) {
                    holder.bindAd(row.`object` as AdContainer,null)
                } else {
                    // Takes whichever pooled ad the HashSet yields first and removes it, so no
                    // second row shows it.
                    if (adContainers.size > 0 && adContainers.iterator().hasNext()) {
                        val adContainer = adContainers.iterator().next()
                        // Stores the pooled container in the row so later rebinds keep the same
                        // ad. row is this same entry, so the cast below sees it.
                        mItems[position].`object` = adContainer
                        adContainers.remove(adContainer)
                        holder.bindAd(row.`object` as AdContainer,null)
                        holder.adLabel?.visibility = View.VISIBLE
                        holder.adLabel?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);

                    } else {
                        // With an empty pool the label and old ad view are hidden or removed, and
                        // an ad is requested for this position.
                        holder.adLabel?.visibility = View.GONE
                        holder.removeAdView()
                        cacheNextAdView(position)
                    }
                }
            }
            else -> {
                val shimmerAdHolder = holder as ShimmerAdViewHolder
                shimmerAdHolder.bind(adManager,getAddParams(),position,this)
            }
        }

    }
    /**
     * Each call builds new params with three allowed sizes and ADsParamsDefault data; shimmer
     * binding and requestAds both use them.
     */
    private fun getAddParams(): IAdParams {
     val appData = HashMap<String, Any?>()
        appData["app"] = null
        val adSizeVal = ArrayList<AdSize>()
        adSizeVal.add(AdSize(300, 50))
        adSizeVal.add(AdSize(320, 50))
        adSizeVal.add(AdSize(300, 250))
        return AdParams(
            1030,
            adSizeVal.toTypedArray(),
            ADsParamsDefault.defaultData,
            appData,
            null,
            "626"
        )

    }

    /**
     * Any view type other than news or ad gets a shimmer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_NEWS -> {
                val view = inflater.inflate(R.layout.allergy_home_news_card, parent, false)
                NewsFeedViewHolder(view)
            }

            ITEM_TYPE_ADD -> {
                NativeAdViewHolder.create(
                    parent,
                    com.beltenex.wbmdallergytracker.R.layout.ad_item_layout_vertical_space
                )
            }
            else -> {
                val view =
                    inflater.inflate(com.welrafen.ads.R.layout.shimmer_container_ads_layout, parent, false)
                ShimmerAdViewHolder(view)
            }
        }
    }

    /**
     * Matching is case-sensitive, and an unknown tag falls back to news.
     */
    override fun getItemViewType(position: Int): Int {
        val data = mItems[position]
        val type = data.type
        return when (type) {
            LIST_TYPE_ADS -> {
                ITEM_TYPE_ADD
            }
            LIST_TYPE_SHIMMER -> {
                ITEM_TYPE_SHIMMERAD

            }
            else -> {
                ITEM_TYPE_NEWS
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * A null position sends the loaded ad to the pool and refreshes the whole list. Otherwise the
     * ad is stored in that row, but only if the row is still tagged as an ad; if not, the ad is
     * dropped. Failures do nothing, and they stay counted in mAdsRequested.
     */
    private fun requestAds(position: Int?) {
        val adParams = getAddParams()
        context?.let {context ->
            adManager.loadAd(context, adParams,null,object : IAdListener {
                // Callback for when an ad is successfully loaded/refreshed.
                override fun onAdLoaded(adContainer: AdContainer) {
                    if(position==null){
                        adContainers.add(adContainer)
                        notifyDataSetChanged()
                    }else{
                        // The position is taken when the request is made, and the row is looked up
                        // again when the ad arrives.
                        val data = mItems[position]
                        if (data.type.equals(LIST_TYPE_ADS, ignoreCase = true)) {
                            mItems[position].`object` = adContainer
                             notifyItemChanged(position)
                        }

                    }

                }

                // Callback for when an ad fails.
                override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                }
            })

        }
    }

    /**
     * With mMaxAds 2, up to three requests go out.
     */
    fun cacheNextAdView(position: Int?) {
        if (mAdsRequested <= mMaxAds) {
            mAdsRequested++
            requestAds(position)
        }
    }

    /**
     * Empties the pool and allows new requests; ads already stored in rows remain.
     */
    fun resetAdds() {
        adContainers.clear()
        mAdsRequested = 0
    }

     /**
      * Rows at or beyond mItems.size are ignored. The ads tag makes getItemViewType return
      * ITEM_TYPE_ADD, so notifyItemChanged rebinds the row as a NativeAdViewHolder with this
      * container.
      */
     override  fun setNewValues(adContainer: AdContainer,adPosition:Int) {
        if (mItems.size>adPosition) {
            mItems[adPosition].`object` = adContainer
            mItems[adPosition].type = LIST_TYPE_ADS
            notifyItemChanged(adPosition)
        }
    }
}
