/*
 * Binds each Doc into a list row that shows its title, alt tag and image, and passes row taps to
 * the listener. The adapter holds the list reference it was given and reads the size on each call,
 * so items the activity appends appear after a notify call.
 */
package com.beltenex.wbmdpillidentifier2.activities.searchresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.beltenex.wbmdpillidentifier2.R
import com.beltenex.wbmdpillidentifier2.databinding.ListItemSearchResultsBinding
import com.beltenex.wbmdpillidentifier2.interfaces.IDrugClickedListener
import com.beltenex.wbmdpillidentifier2.models.remote.pillidresult.Doc

class SearchResultAdapter(data: List<Doc>, private val listener: IDrugClickedListener) :
    RecyclerView.Adapter<SearchResultAdapter.SearchViewHolder>() {

    /**
     * Holds the caller's list reference; the adapter never changes this list itself.
     */
    private var mData: List<Doc> = data

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        val binding = ListItemSearchResultsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SearchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val pill = mData[position]
        holder.bind(pill)

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class SearchViewHolder(var binding: ListItemSearchResultsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the text and the click target, upgrades an http image URL to https, and turns an
         * empty URL into null so Picasso makes no request and shows the placeholder.
         */
        fun bind(pillData: Doc) {
            var imageURL = pillData.imageS
            binding.liPillidDrugName.text = pillData.drugTitleS
            binding.liPillidDrugDetail.text = pillData.altTagS
            // The listener is set again on every bind, so a reused row always reports its current
            // Doc.
            binding.root.setOnClickListener { listener.onDrugClicked(pillData) }

            if (imageURL != null && imageURL.isNotEmpty() && imageURL.startsWith("http://")) {
                imageURL = imageURL.replace("http://", "https://")
            }
            Picasso.get()
                .load(imageURL?.takeIf { it.isNotEmpty() })
                .placeholder(R.drawable.empty_set)
                .into(binding.liPillidDrugImg)

        }
    }
}
