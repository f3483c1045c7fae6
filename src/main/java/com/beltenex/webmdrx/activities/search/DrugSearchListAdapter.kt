/*
 * Shows the search rows for the activity. setItemsForRequest replaces the rows and the query
 * together, and the query alone picks the row layout. Each bound row saves its drug to the recent
 * searches and starts the pricing screen with the drug as the intent extra.
 */
package com.beltenex.webmdrx.activities.search

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.webmdrx.activities.pricing.PricingActivity
import com.beltenex.webmdrx.databinding.DrugSearchResultListItemBinding
import com.beltenex.webmdrx.databinding.ListItemRecentSearchBinding
import com.beltenex.webmdrx.models.DrugSearchResult
import com.beltenex.webmdrx.util.Constants
import com.beltenex.webmdrx.util.Util

/**
 * The drugs found for the typed query, or, for an empty query, the recent searches. A tap keeps
 * the drug among the recent searches and opens its prices.
 */
class DrugSearchListAdapter(private val activity: RxDrugSearchActivity) :
    RecyclerView.Adapter<DrugSearchListAdapter.ItemViewHolder>() {

    /**
     * The query the rows belong to; an empty query means the rows are recent searches.
     */
    private var request = ""
    private var items: List<DrugSearchResult> = emptyList()

    fun setItemsForRequest(request: String, items: List<DrugSearchResult>) {
        this.request = request
        // Copied so that later changes to the caller's list don't change the rows shown.
        this.items = ArrayList(items)
        notifyDataSetChanged()
    }

    /**
     * The type depends on the query alone, so every row in a list shares one layout.
     */
    override fun getItemViewType(position: Int): Int = if (request.isEmpty()) TYPE_RECENT else TYPE_RESULT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_RECENT) {
            val binding = ListItemRecentSearchBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding.root, binding.liRecentTextView)
        } else {
            val binding = DrugSearchResultListItemBinding.inflate(inflater, parent, false)
            ItemViewHolder(binding.root, binding.textLabel)
        }
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.drugName
        holder.itemView.setOnClickListener {
            // Saved before leaving, so the drug is kept among the recent searches.
            Util.saveRecentSearch(activity, item)
            val intent = Intent(activity, PricingActivity::class.java)
            intent.putExtra(Constants.EXTRA_DRUG_SEARCH_RESULT, item)
            activity.startActivity(intent)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holds whichever label view the chosen layout provides.
     */
    class ItemViewHolder(root: android.view.View, val label: TextView) : RecyclerView.ViewHolder(root)

    companion object {
        private const val TYPE_RESULT = 0
        private const val TYPE_RECENT = 1
    }
}
