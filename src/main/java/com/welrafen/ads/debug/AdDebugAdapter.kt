/*
 * Lists the logged ad requests, each in a two-line system row, and sums them up for the debug
 * screen. Rows and totals read the same list the caller passed in. Totals reflect the caller's
 * changes on their next call, and rows reflect them once the adapter is notified.
 */
package com.welrafen.ads.debug

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.model.AdStatus

/**
 * The requests on the ad debug screen, one row each (position, what was served, status); a tap
 * shows the whole request. The totals count over the same list.
 */
class AdDebugAdapter(private val data: MutableList<AdDebugInfo>) : RecyclerView.Adapter<AdDebugAdapter.ViewHolder>() {

    companion object {
        /** The ad server's code for a request it had no ad for. */
        const val ERROR_CODE_NO_FILL = 3
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val detail: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = data[position]
        holder.title.text = info.shortInfo()
        // The second line is the ad unit, followed by " - " and the error message when there is
        // one.
        holder.detail.text = info.errorMessage?.let { "${info.adUnit} - $it" } ?: info.adUnit
        // The listener is set again on every bind, so a recycled row opens the request it now
        // shows.
        holder.itemView.setOnClickListener {
            AlertDialog.Builder(it.context)
                .setTitle(info.shortInfo())
                .setMessage(info.description())
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    override fun getItemCount(): Int = data.size

    fun totalNumberOfAdCalls(): Int = data.size

    /**
     * Only failed requests with code 3 count, so other failures are left out.
     */
    fun totalNumberOfNoFill(): Int = data.count { it.status == AdStatus.failed && it.errorCode == ERROR_CODE_NO_FILL }

    fun totalNumberOfBannerAdsServed(): Int = data.count { it.bannerInfo != null }

    /**
     * Impressions are summed only over requests that served a banner, while
     * totalNumberOfImpressions counts every request.
     */
    fun totalNumberOfBannerAdsImpressions(): Int = data.filter { it.bannerInfo != null }.sumOf { it.impressions }

    fun totalNumberOfNativeAdsServed(): Int = data.count { it.nativeInfo != null }

    fun totalNumberOfNativeAdsImpression(): Int = data.filter { it.nativeInfo != null }.sumOf { it.impressions }

    /** Requests that were answered with an ad of any kind. */
    fun totalNumberOfCodeServed(): Int = data.count { it.status == AdStatus.loaded }

    fun totalNumberOfImpressions(): Int = data.sumOf { it.impressions }
}
