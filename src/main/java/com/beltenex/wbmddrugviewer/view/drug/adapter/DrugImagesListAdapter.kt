/*
 * Feeds a RecyclerView from a list of GenericContentViewModel entries, where each entry's type
 * string makes it an image-slide row, an ad row or a legal-text row. getItemViewType maps the type
 * string to a view-type constant, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the entry's object to Slide or AdContainer to fill it. The values list is
 * the only shared state: updateItems replaces it wholesale, while the insert and remove methods
 * edit it in place and send the matching fine-grained notifications.
 */
package com.beltenex.wbmddrugviewer.view.drug.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.welrafen.ads.BaseAdViewHolder
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.welrafen.wbmddrugscommons.model.Slide
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugImageBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugLegalTextBinding
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugLegalTextViewHolder

class DrugImagesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_AD = 1
        private const val VIEW_TYPE_CONTENT = 2
        private const val VIEW_TYPE_LEGAL_TEXT = 3
        const val HTTP_URL = "http://"
        const val HTTPS_URL = "https://"
        private const val TAG="DrugImagesListAdapter"

        /**
         * Type keys that getItemViewType compares, ignoring case, against the string form of
         * GenericContentViewModel.type.
         */
        const  val AD_TYPE="ad_type"
        const val DRUG_LEGAL_TEXT="drug_legal_text"
        const val CONTENT_TYPE = "content_type"

    }
    var values: MutableList<GenericContentViewModel<*>> = mutableListOf()




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)


        // getItemViewType only returns the three constants above, so the else branch only runs for
        // any other integer, and it builds an image row.
        return when (viewType) {
            VIEW_TYPE_CONTENT -> {
                val binding = ItemDrugImageBinding
                    .inflate(layoutInflater, parent, false)
                DrugImageListViewHolder(binding)
            }

            VIEW_TYPE_AD -> {
                BaseAdViewHolder.create(parent)
            }

            VIEW_TYPE_LEGAL_TEXT -> {
                val binding = ItemDrugLegalTextBinding
                    .inflate(layoutInflater, parent, false)
                DrugLegalTextViewHolder(binding)
            }

            else -> {
                val binding = ItemDrugImageBinding
                    .inflate(layoutInflater, parent, false)
                DrugImageListViewHolder(binding)
            }
        }

    }

    /**
     * The holder's class, not the item type, picks the branch. An ad holder whose object is null
     * is left unbound, and legal-text holders get no data from this method.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        when (holder) {
            is DrugImageListViewHolder -> {
                holder.bindItem(item.`object` as Slide)
            }
            is BaseAdViewHolder -> {
                if(item.`object`!=null){
                    holder.bindAd(item.`object` as AdContainer,false)
                }
            }

        }
    }


    /**
     * Each row's type is turned into a string and compared ignoring case. Anything unmatched, for
     * example a type of "header", becomes an ad row.
     */
    override fun getItemViewType(position: Int) = when {
        values[position].type.toString().equals(AD_TYPE,true) -> {
            VIEW_TYPE_AD
        }
        values[position].type.toString().equals(CONTENT_TYPE,true)-> {
                    VIEW_TYPE_CONTENT
        }
        values[position].type.toString().equals(DRUG_LEGAL_TEXT,true)-> {
            VIEW_TYPE_LEGAL_TEXT
        }
        else -> {
            VIEW_TYPE_AD
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * Copies the given list, so later in-place edits do not change the caller's list, then redraws
     * every row.
     */
    fun updateItems(newItems: List<GenericContentViewModel<*>>) {
        this.values = newItems.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * position must be between 0 and the current size; inserting at size appends.
     */
    fun updateItemInsertedAtPosition(newItem: GenericContentViewModel<Any>,position: Int) {
        this.values.add(position, newItem)
        notifyItemInserted(position)
    }

    /**
     * Removes the item at position only if some item in the list has a type exactly equal to
     * AD_TYPE. This comparison is case-sensitive and uses type itself, unlike getItemViewType, and
     * the matching item need not be the one removed.
     */
    fun removeAdAtPosition(position: Int) {

        for (value in values) {
            if (value.type.equals(AD_TYPE)) {
                values.removeAt(position)
                notifyItemRemoved(position)
                break
            }
        }
    }
    inner class DrugImageListViewHolder(val binding: ItemDrugImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(slide: Slide) {


            binding.label.text = slide.caption
            binding.drugName.text = slide.label
            loadImage(slide.graphicUrl)

        }

        private fun loadImage(url: String?) {

            var url = url
            if (url != null && url.isNotEmpty() &&url.startsWith(
                    HTTP_URL)) {
                url = url.replace(HTTP_URL, HTTPS_URL)
            }
            Picasso.get().load(url).error(R.drawable.empty_set)
                .placeholder(R.drawable.empty_set).into(binding.drugPhoto)
        }
    }


}
