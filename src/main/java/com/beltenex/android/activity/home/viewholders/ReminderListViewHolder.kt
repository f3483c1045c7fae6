/*
 * Shows a horizontal strip of reminder cards with a banner ad in one home-screen row. bind stores
 * the list view model and passes the fragment's reminder list to updateRecyclerView.
 * updateRecyclerView toggles the row's visibility, requests an ad when there are reminders, gives
 * the adapter the wrapped items, and may scroll to the position returned by vm.timeComparison. The
 * init block installs the adapter, layout manager and item decoration and finds the views that
 * later calls use. Ad callbacks arrive later and write into the same ad frame.
 */
package com.beltenex.android.activity.home.viewholders

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdSize
import com.welrafen.ads.manager.AdManager
import com.welrafen.ads.manager.IAdListener
import com.welrafen.ads.model.AdContainer
import com.welrafen.ads.utils.AdContainerViewBinder
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.beltenex.android.R
import com.beltenex.android.activity.home.adapters.ReminderRecyclerViewAdapterWithAds
import com.beltenex.android.activity.home.extensions.hideWebViewScrollbars
import com.beltenex.android.activity.home.viewmodels.HomeFragmentViewModel
import com.beltenex.android.activity.home.viewmodels.HomeReminderListViewModel
import com.beltenex.android.activity.views.RecyclerViewDecoraterHomeReminder
import com.beltenex.android.ads.AdUtils
import com.beltenex.wbmdrxreminders.ads.AdConstants
import com.beltenex.wbmdrxreminders.ads.AdParams
import com.beltenex.wbmdrxreminders.model.ReminderBundle

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.extensions.LayoutContainer

class ReminderListViewHolder(view: View) : RecyclerView.ViewHolder(view), LayoutContainer {
    private val rv = view.findViewById(R.id.reminders_recycler_view_) as RecyclerView
    private val TAG = ReminderListViewHolder::class.java.simpleName
    private var context: Context? = view.context
    private val sp: SharedPreferences
    /**
     * updateRecyclerView reads this when SHOWN_HOME_COUNT is 1, so bind must run before any direct
     * call to updateRecyclerView, or the unset lateinit throws.
     */
    private lateinit var vm: HomeReminderListViewModel
    private val rootView: View
    private var mAdView: FrameLayout? = null
    private var reminderView: RelativeLayout? = null
    override val containerView: View
        get() = itemView

    fun bind(vm: HomeReminderListViewModel, listFragmentViewModel: HomeFragmentViewModel) {
        this.vm = vm
        updateRecyclerView(listFragmentViewModel.getReminderList())
    }

    /**
     * Null and empty lists both hide the root and reminder layouts and give the adapter an empty
     * list. A non-empty list shows both layouts and starts a new ad request on every call.
     */
    fun updateRecyclerView(items: List<ReminderBundle>?) {
        if (items != null && items.isNotEmpty()) {
            requestAD()
            rootView.visibility = View.VISIBLE
            reminderView?.visibility = View.VISIBLE
        } else {
            rootView.visibility = View.GONE
            reminderView?.visibility = View.GONE
        }
        // The cast relies on the adapter set in init and throws if another adapter type has been
        // assigned.
        val adapter = (rv.adapter) as ReminderRecyclerViewAdapterWithAds

        adapter.updateItems(getContentViewModelListWithMedRem(items))
        // Scrolling happens only when the stored count is exactly 1. The position comes from
        // vm.timeComparison with the current time and each bundle's time; that list is null when
        // items is null.
        if(sp.getInt("SHOWN_HOME_COUNT",0)==1){
            val now = Calendar.getInstance()
            val listTime = items?.map { bundle -> bundle.time }
            val currentDay = vm.timeComparison(now,listTime)
            rv.scrollToPosition(currentDay)
        }
    }

    /**
     * For three reminders the result has four entries: three "med_reminder" wrappers in input
     * order, then a "placeholder" with null content at index 3. Null or empty input gives an empty
     * list.
     */
    private fun getContentViewModelListWithMedRem(items: List<ReminderBundle>?): List<GenericContentViewModel<*>> {
        val contentViewModelList = ArrayList<GenericContentViewModel<Any?>>()
        items?.let { reminderEntries ->
            if (reminderEntries.isNotEmpty()) {
                val medRemCount = reminderEntries.size
                // first add all the med rems
                for (i in 0 until medRemCount)
                    contentViewModelList.add((GenericContentViewModel(reminderEntries[i], "med_reminder")))

                // then one placeholder element at the end
                contentViewModelList.add((GenericContentViewModel(null, "placeholder")))
            }
        }
        return contentViewModelList
    }

    /**
     * The manager and default ad data are created only when context is non-null. Params are built
     * only when the banner ad unit string resolves, and the load runs only when both params and
     * manager exist.
     */
    private fun requestAD() {
        val adManager = if(context!=null) AdManager() else null
        val customTargetingParams = HashMap<String, String>()
        val mAdsData = if(context!=null) AdUtils.getDefaultAdsData() else null
        mAdsData?.adParams?.let { customTargetingParams.putAll(it) }
        val adParams = context?.getString(R.string.banner_ad_unit_id)?.let {
            AdParams(
                it,
                1035,
                arrayOf(AdSize(187, 23)),
                customTargetingParams,
                null,
                AdConstants.HOME_MED_REM_SECTION_ID
            )
        }
        context?.let {
            if (adParams != null && adManager != null) {
                adManager.loadAd(
                    it, adParams,
                    object : IAdListener {
                        // On success the container is bound into the ad frame, its web view
                        // scrollbars are hidden, and the frame is shown and faded in.
                        override fun onAdLoaded(adContainer: AdContainer) {
                            val ad = adContainer.ad
                            Log.d(TAG, "onAdLoaded: " + ad?.adView(it))
                            mAdView?.let { adView -> AdContainerViewBinder.bindAdContainerView(adContainer, adView) }
                            mAdView?.let { adView -> adView.hideWebViewScrollbars() }
                            mAdView?.visibility = View.VISIBLE
                            startAnimation()
                        }

                        // On failure the frame is cleared and set to GONE, so it takes no space in
                        // the row.
                        override fun onAdFailed(adContainer: AdContainer, errorCode: Int) {
                            mAdView?.removeAllViews()
                            mAdView?.visibility = View.GONE
                            Log.e(TAG, "onAdFailed: $errorCode")
                        }
                    }
                )
            }
        }
    }

    /**
     * Alpha is reset to 0 first, so each loaded ad fades in from invisible to opaque over 500 ms.
     */
    fun startAnimation() {
        mAdView?.alpha = 0f
        mAdView?.animate()
                    ?.alpha(1f)
                    ?.setDuration(500)
                    ?.setInterpolator(AccelerateInterpolator())
                    ?.start()
    }

    fun unbind() {
    }

    init {
        val context = view.context
        context?.let {
            rv.adapter = ReminderRecyclerViewAdapterWithAds(
                    context
            )
        }
        rv.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        val resources = view.resources
        val cardElevation = resources.getDimension(R.dimen.home_card_elevation)
        // The card elevation is subtracted from each margin. For example, a 16px margin with 4px
        // elevation gives 12px.
        val cardMarginWidth = resources.getDimension(R.dimen.home_reminder_card_margin_width)
                .toInt() - cardElevation.toInt()
        val marginControl = resources.getDimension(R.dimen.home_control_margin).toInt() - cardElevation.toInt()
        val recyclerViewDecoraterHomeReminder = RecyclerViewDecoraterHomeReminder(cardMarginWidth, marginControl)
        rv.addItemDecoration(recyclerViewDecoraterHomeReminder)
        // sp and rootView have no initializer, so they must be assigned here.
        sp = PreferenceManager.getDefaultSharedPreferences(view.context)
        rootView = view
        mAdView = view.findViewById(R.id.ad_content_frame)
        reminderView = view.findViewById(R.id.reminders_layout)
    }
}
