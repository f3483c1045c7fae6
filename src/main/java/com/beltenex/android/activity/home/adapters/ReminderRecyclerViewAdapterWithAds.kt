/*
 * Puts a mixed list of reminder cards, ad slots and shimmer placeholders into a RecyclerView.
 * getItemViewType maps each item's type string to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it. Ad rows take their content from adContainers, a
 * pool that shrinks as ads bind. Placeholder rows receive the item list, that pool and this
 * adapter.
 */
package com.beltenex.android.activity.home.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.beltenex.android.activity.home.viewholders.HomeAdViewHolder
import com.beltenex.android.activity.home.viewholders.ReminderViewHolder
import com.beltenex.android.activity.home.viewholders.ShimmerMedRemCardVH
import com.beltenex.wbmdrxreminders.model.ReminderBundle

class ReminderRecyclerViewAdapterWithAds(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<GenericContentViewModel<*>> = ArrayList()
    /**
     * It is a HashSet, so the container each ad row gets follows hash order, not insertion order.
     */
    private val adContainers: MutableSet<AdContainer> = HashSet()

    companion object {
        const val AD_TYPE = "ad"
        const val MED_REM_TYPE = "med_reminder"
        const val SHIMMER_PLACEHOLDER = "placeholder"

        // These codes are returned by getItemViewType and switched on in onCreateViewHolder, so
        // they must stay distinct.
        const val AD_ITEM_VIEW_TYPE = 0
        const val MED_REM_ITEM_VIEW_TYPE = 1
        const val PLACEHOLDER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AD_ITEM_VIEW_TYPE -> {
                HomeAdViewHolder.create(parent)
            }
            MED_REM_ITEM_VIEW_TYPE -> {
                ReminderViewHolder.create(parent)
            }
            PLACEHOLDER -> {
                ShimmerMedRemCardVH.create(parent)
            }
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A reminder row whose object is null matches no branch and stays unbound.
        if (holder is ReminderViewHolder && item.`object` != null) {
            holder.binding.root.layoutParams.width = ReminderViewHolder.reducedWidth
            holder.bind(item.`object` as ReminderBundle)
        } else if (holder is HomeAdViewHolder) {

            // Each ad container is shown once, then dropped from the pool
            if (adContainers.iterator().hasNext()) {
                val currentAdAt = adContainers.iterator().next()
                holder.bind(currentAdAt)
                adContainers.remove(currentAdAt)
            }
        } else if (holder is ShimmerMedRemCardVH) {
            // The cast to MutableList is unchecked and passes for any java.util.List at runtime.
            holder.bind(this.context, items as MutableList<GenericContentViewModel<out Any>?>, adContainers, this)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The comparisons ignore case, so "AD" maps to 0. Any unmatched type string falls
            // through to the reminder view type.
            items[position].type.toString().equals(AD_TYPE, true) ->
                AD_ITEM_VIEW_TYPE
            items[position].type.toString().equals(SHIMMER_PLACEHOLDER, true) ->
                PLACEHOLDER
            items[position].type.toString().equals(MED_REM_TYPE, true) ->
                MED_REM_ITEM_VIEW_TYPE
            else -> MED_REM_ITEM_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<GenericContentViewModel<*>>?) {
        if (newItems == null) return
        this.items = newItems
        notifyDataSetChanged()
    }
}
