/*
 * Shows a shimmer placeholder card in the home reminders row and, once bound, requests one banner
 * ad whose result rewrites the adapter's item list. create inflates the card at a fraction of the
 * parent's width. bind keeps the adapter, the item list and the ad set by reference, then starts
 * the request. On load, any "ad" or "placeholder" entries are removed, the ad is inserted and
 * added to the shared set; on failure the entries are only removed. Either callback then redraws
 * the whole adapter.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.beltenex.android.R
import com.beltenex.android.activity.home.adapters.ReminderRecyclerViewAdapterWithAds
import com.beltenex.android.ads.AdUtils
import com.beltenex.wbmdrxreminders.ads.AdConstants
import com.beltenex.wbmdrxreminders.ads.AdParams

class ShimmerMedRemCardVH(mRoot: View) : RecyclerView.ViewHolder(mRoot) {

    private val TAG: String = ShimmerMedRemCardVH::class.java.simpleName
    private var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var items: MutableList<GenericContentViewModel<out Any>?> = mutableListOf()
    private var adPosition = 0
    /**
     * This is the caller's set after bind, and a loaded ad is added to that same set.
     */
    private var adContainers: MutableSet<AdContainer> = hashSetOf()

    companion object {
        private const val cardWidthPercentageScreen = 0.73
        fun create(parent: ViewGroup): ShimmerMedRemCardVH {
            val mView = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.home_shimmer_med_reminder_card, parent, false)
            val layoutParams = mView.layoutParams
            // The card spans 73% of the parent's measured width, e.g. a 1080 px parent gives 788
            // px; an unmeasured parent reports 0.
            layoutParams.width =
                    (parent.measuredWidth * cardWidthPercentageScreen).toInt()
            return ShimmerMedRemCardVH(mView)
        }

    }

    fun bind(
        context: Context,
        items: MutableList<GenericContentViewModel<out Any>?>,
        adContainers: MutableSet<AdContainer>,
        reminderRecyclerViewAdapterWithAds: ReminderRecyclerViewAdapterWithAds
    ) {
        // The list is kept by reference, so the removals and inserts below change the adapter's
        // own list.
        this.items = items
        this.adapter = reminderRecyclerViewAdapterWithAds as RecyclerView.Adapter<RecyclerView.ViewHolder>
        this.adContainers = adContainers
        // Each call to bind sends a fresh ad request.
        requestRecyclerAD(context)
    }

    private fun requestRecyclerAD(context: Context) {
        AdManager().apply {
            loadAd(
                context, AdParams(
                    context.getString(R.string.banner_ad_unit_id),
                    1034,
                    arrayOf(
                        AdSize(290, 126)
                    ), hashMapOf<String, String>().apply {
                        // Default ad params are copied only when they are present; otherwise the
                        // request carries an empty map.
                        if (AdUtils.getDefaultAdsData()?.getADParams() != null) {
                            putAll(
                                AdUtils.getDefaultAdsData()?.getADParams()!!
                            )

                        }
                    },
                    null,
                    AdConstants.HOME_MED_REM_SECTION_ID
                ),
                object :
                    IAdListener {
                    override fun onAdLoaded(adContainer: AdContainer) {
                        Log.d(TAG, "onAdLoaded: ${adContainer.ad?.adView(context)}")
                        addAdAtPosition(adContainer)
                        adContainers.add(adContainer)
                        // The whole list is refreshed because entries may have been removed and
                        // inserted at several positions.
                        adapter?.notifyDataSetChanged()
                    }

                    override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                        Log.e(TAG, "onAdFailed: $errorCode")
                        addAdAtPosition(null)
                        adapter?.notifyDataSetChanged()
                    }
                })
        }
    }

    fun addAdAtPosition(adContainer: AdContainer?) {
        if (adContainer != null) {
            // The index is the last slot counted before placeholders are removed. For example, 5
            // items with one placeholder give 4, and after removal the ad lands at the end of the
            // 4 that remain. A list of one item or fewer gives 0 or less, so no ad is inserted.
            adPosition = items.size - 1
            removePlaceholderItems()
            if (adPosition > 0) {
                items.add(adPosition, GenericContentViewModel(adContainer, "ad"))
            }
        } else {
            removePlaceholderItems()
        }
    }

    private fun removePlaceholderItems() {
        val iterator = items.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            // Removing through the iterator avoids a ConcurrentModificationException; null entries
            // compare unequal and stay.
            if (item?.type.equals("ad") || item?.type.equals("placeholder")) {
                iterator.remove()
            }
        }
    }

}
