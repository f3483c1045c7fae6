/*
 * Turns a list of generic content view models into RecyclerView rows for a drug content screen,
 * choosing each row's layout from the type string that the model reports. getItemViewType maps
 * that string to an integer view type, onCreateViewHolder builds the matching holder for that
 * integer, and onBindViewHolder casts the model's object to whatever that holder expects.
 * Listeners are set from outside and shared by all rows. Callers replace or grow the list through
 * updateItems and updateItemInsertedAtPosition, and use getPositionToPlaceAd and
 * removeAdAtPosition to decide where an ad row sits.
 */
package com.beltenex.wbmddrugviewer.view.content

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welrafen.ads.BaseAdViewHolder
import com.welrafen.ads.model.AdContainer
import com.welrafen.wbmdcommons.model.LineItem
import com.welrafen.wbmdcommons.viewmodel.GenericContentViewModel
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.welrafen.wbmddrugscommons.model.DrugMonographSection
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugCircularImageBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugLegalTextBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugNameBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugNoReviewsBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewFeaturedBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewsBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewsDetailBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugSeeAllReviewsBinding
import com.beltenex.wbmddrugviewer.databinding.ItemDrugWarningBinding
import com.beltenex.wbmddrugviewer.databinding.ItemNewDrugNameBinding
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewsItemClickListener
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugFeaturedReviewViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugImageViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugLegalTextViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugNameViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugNewNameViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugReviewsAddNewViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugReviewsSeeAllViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugReviewsTopSectionViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugReviewsViewHolder
import com.beltenex.wbmddrugviewer.view.drug.viewholder.DrugWarningsViewHolder

open class ContentSectionDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for every position-based callback. updateItems replaces it with a new list, and
     * the insert and remove methods change it in place.
     */
    var mItems = mutableListOf<GenericContentViewModel<*>>()
    /**
     * Read only when a DataViewHolder is created, so holders built before addDataListClickListener
     * is called keep the listener they were given.
     */
    private var mDataListClickListener: DataViewHolder.DataListClickListener? = null
    /**
     * Read inside the warning click lambda when the click happens, so it may be set or cleared
     * after binding.
     */
    private var warningClickListener: DrugWarningsViewHolder.WarningSectionActionListener? = null
    /**
     * Read on each bind of the review holders, so a listener set later reaches rows only once they
     * are bound again.
     */
    private var reviewsItemClickListener: ReviewsItemClickListener? = null

    fun setReviewsLinkClickListener(listener: ReviewsItemClickListener) {
        this.reviewsItemClickListener = listener
    }

    /**
     * Each view type from getItemViewType maps to one holder class here. Header, subheader and
     * plain content rows all use DataViewHolder, each with its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val textView = layoutInflater.inflate(
                    R.layout.content_section_header_item,
                    parent,
                    false
                )
                DataViewHolder(textView, mDataListClickListener)
            }
            VIEW_TYPE_SUBHEADER -> {
                val textView = layoutInflater.inflate(
                    R.layout.content_section_sub_header_item,
                    parent,
                    false
                )
                DataViewHolder(textView, mDataListClickListener)
            }
            VIEW_TYPE_IMAGE -> {
                val binding = ItemDrugCircularImageBinding.inflate(layoutInflater, parent, false)
                DrugImageViewHolder(binding)
            }
            VIEW_TYPE_DRUG_NAME -> {
                val binding = ItemDrugNameBinding.inflate(layoutInflater, parent, false)
                DrugNameViewHolder(binding)
            }
            VIEW_TYPE_OVERVIEW -> {
                val binding = ItemNewDrugNameBinding.inflate(layoutInflater, parent, false)
                DrugNewNameViewHolder(binding)
            }
            VIEW_TYPE_REVIEWS -> {
                val binding = ItemDrugReviewsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                DrugReviewsViewHolder(binding)
            }
            VIEW_TYPE_REVIEWS_ADD -> {
                val binding = ItemDrugNoReviewsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                DrugReviewsAddNewViewHolder(binding, true)
            }
            VIEW_TYPE_REVIEWS_SECTION_HEADER -> {
                val binding = ItemDrugReviewsDetailBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                DrugReviewsTopSectionViewHolder(binding)
            }
            VIEW_TYPE_REVIEWS_SEE_ALL -> {
                val binding = ItemDrugSeeAllReviewsBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                DrugReviewsSeeAllViewHolder(binding)
            }
            // Positive and negative featured reviews share one layout and one holder class, and
            // only the boolean passed below tells them apart.
            VIEW_TYPE_REVIEWS_FEATURED_POSITIVE, VIEW_TYPE_REVIEWS_FEATURED_NEGATIVE -> {
                val binding = ItemDrugReviewFeaturedBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                DrugFeaturedReviewViewHolder(binding, viewType == VIEW_TYPE_REVIEWS_FEATURED_POSITIVE)
            }
            VIEW_TYPE_WARNINGS -> {
                val binding = ItemDrugWarningBinding.inflate(layoutInflater, parent, false)
                DrugWarningsViewHolder(binding)
            }
            VIEW_TYPE_LEGAL_TEXT -> {
                val binding = ItemDrugLegalTextBinding.inflate(layoutInflater, parent, false)
                DrugLegalTextViewHolder(binding)
            }
            VIEW_TYPE_AD -> {
                BaseAdViewHolder.create(parent)
            }
            else -> {
                val textView = layoutInflater.inflate(
                    R.layout.content_section_text,
                    parent,
                    false
                )
                DataViewHolder(textView, mDataListClickListener)
            }
        }
    }

    /**
     * Dispatches on the holder's runtime class rather than on the view type, and casts the model's
     * object to the type that holder binds. A model whose object does not match its declared type
     * string throws ClassCastException at this point.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val genericContentViewModel = mItems.get(position)
        // Ad rows with a null object are left unbound instead of failing the cast.
        if (holder is BaseAdViewHolder) {
            if (genericContentViewModel.getObject() != null) {
                holder.bindAd(genericContentViewModel.getObject() as AdContainer, false)
            }
        } else if (holder is DataViewHolder) {
            holder.bindItem(genericContentViewModel.getObject() as LineItem)
        } else if (holder is DrugImageViewHolder) {
            holder.bindItem(genericContentViewModel.getObject() as String)
        } else if (holder is DrugNameViewHolder) {
            holder.bindItem(genericContentViewModel.getObject() as DrugMonograph)
        } else if (holder is DrugNewNameViewHolder) {
            holder.bindItem(genericContentViewModel.getObject() as DrugMonograph)
        } else if (holder is DrugWarningsViewHolder) {
            // The lambda reaches warningClickListener only when it runs, and does nothing if no
            // listener is set.
            holder.bindItem(genericContentViewModel.getObject() as DrugMonographSection) {
                warningClickListener?.fireOmniture(it)
            }
        } else if (holder is DrugReviewsViewHolder) {
            (holder as DrugReviewsViewHolder).bindItem(reviewsItemClickListener)
        } else if (holder is DrugLegalTextViewHolder) {
            (holder as DrugLegalTextViewHolder).bindItem(genericContentViewModel.getObject() as DrugMonograph)
        } else if (holder is DrugReviewsAddNewViewHolder) {
            (holder as DrugReviewsAddNewViewHolder).bindItem(reviewsItemClickListener)
        } else if (holder is DrugReviewsTopSectionViewHolder) {
            (holder as DrugReviewsTopSectionViewHolder).bindItem(reviewsItemClickListener)
        } else if (holder is DrugReviewsSeeAllViewHolder) {
            // This holder has no bindItem call, so its root click is wired here and looks up the
            // reviews listener when the click happens.
            holder.binding.root.setOnClickListener { reviewsItemClickListener?.onSeeAllReviewsClicked() }
        } else if (holder is DrugFeaturedReviewViewHolder) {
            (holder as DrugFeaturedReviewViewHolder).bindItem()
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    /**
     * Matches the model's type string against the companion constants without regard to case, so
     * "Drug_Name" maps to VIEW_TYPE_DRUG_NAME. Any unknown string falls back to VIEW_TYPE_CONTENT,
     * and that row is then bound as a LineItem.
     */
    override fun getItemViewType(position: Int): Int {
        val contentType = mItems[position].getType().toString()
        return when {
            contentType.equals(AD_TYPE, true) -> VIEW_TYPE_AD
            contentType.equals(HEADER_TYPE, true) -> VIEW_TYPE_HEADER
            contentType.equals(SUBHEADER_TYPE, true) -> VIEW_TYPE_SUBHEADER
            contentType.equals(CONTENT_TYPE, true) -> VIEW_TYPE_CONTENT
            contentType.equals(DRUG_IMAGE, true) -> VIEW_TYPE_IMAGE
            contentType.equals(DRUG_NAME, true) -> VIEW_TYPE_DRUG_NAME
            contentType.equals(DRUG_REVIEWS, true) -> VIEW_TYPE_REVIEWS
            contentType.equals(DRUG_REVIEWS_ADD_REVIEW, true) -> VIEW_TYPE_REVIEWS_ADD
            contentType.equals(DRUG_REVIEWS_SECTION_HEADER, true) -> VIEW_TYPE_REVIEWS_SECTION_HEADER
            contentType.equals(DRUG_REVIEWS_SEE_ALL, true) -> VIEW_TYPE_REVIEWS_SEE_ALL
            contentType.equals(DRUG_REVIEWS_POSITIVE, true) -> VIEW_TYPE_REVIEWS_FEATURED_POSITIVE
            contentType.equals(DRUG_REVIEWS_NEGATIVE, true) -> VIEW_TYPE_REVIEWS_FEATURED_NEGATIVE
            contentType.equals(DRUG_WARNING, true) -> VIEW_TYPE_WARNINGS
            contentType.equals(DRUG_LEGAL_TEXT, true) -> VIEW_TYPE_LEGAL_TEXT
            contentType.equals(DRUG_OVERVIEW, true) -> VIEW_TYPE_OVERVIEW
            else -> VIEW_TYPE_CONTENT
        }
    }

    fun addDataListClickListener(dataListClickListener: DataViewHolder.DataListClickListener?) {
        this.mDataListClickListener = dataListClickListener
    }

    fun addWarningClickListener(warningSectionActionListener: DrugWarningsViewHolder.WarningSectionActionListener?) {
        this.warningClickListener = warningSectionActionListener
    }

    /**
     * The id is simply the position, so after an insert or removal each row that moved reports a
     * different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * toMutableList copies the given list, so later changes to the caller's list do not reach the
     * adapter. notifyDataSetChanged then rebinds every row.
     */
    fun updateItems(newItems: List<GenericContentViewModel<*>>) {
        mItems = newItems.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * position must lie between 0 and the current size inclusive, or MutableList.add throws
     * IndexOutOfBoundsException.
     */
    fun updateItemInsertedAtPosition(
        newItem: GenericContentViewModel<Any>,
        position: Int
    ) {
        mItems.add(position, newItem)
        notifyItemInserted(position)
    }

    companion object {
        /**
         * Type strings compared against each model's getType result; they match regardless of case
         * in getItemViewType and exactly as written in the ad helpers.
         */
        const val AD_TYPE = "ad_type"
        const val HEADER_TYPE = "header_type"
        const val SUBHEADER_TYPE = "subheader_type"
        const val CONTENT_TYPE = "content_type"
        const val DRUG_IMAGE = "drug_image"
        const val DRUG_NAME = "drug_name"
        const val DRUG_REVIEWS = "drug_reviews"
        const val DRUG_REVIEWS_ADD_REVIEW = "drug_reviews_add"
        const val DRUG_REVIEWS_SECTION_HEADER = "drug_review_section_header"
        const val DRUG_REVIEWS_SEE_ALL = "drug_review_see_all"
        const val DRUG_REVIEWS_POSITIVE = "drug_review_positive"
        const val DRUG_REVIEWS_NEGATIVE = "drug_review_negative"
        const val DRUG_WARNING = "drug_warning"
        const val DRUG_LEGAL_TEXT = "drug_legal_text"
        const val DRUG_OVERVIEW = "drug_overview"
        /**
         * View type integers given to RecyclerView; each must stay distinct, because
         * onCreateViewHolder switches on them.
         */
        protected const val VIEW_TYPE_CONTENT = 0
        protected const val VIEW_TYPE_HEADER = 1
        protected const val VIEW_TYPE_SUBHEADER = 2
        protected const val VIEW_TYPE_AD = 3
        protected const val VIEW_TYPE_IMAGE = 4
        protected const val VIEW_TYPE_DRUG_NAME = 5
        protected const val VIEW_TYPE_REVIEWS = 6
        protected const val VIEW_TYPE_WARNINGS = 7
        protected const val VIEW_TYPE_LEGAL_TEXT = 8
        protected const val VIEW_TYPE_REVIEWS_SECTION_HEADER = 9
        protected const val VIEW_TYPE_REVIEWS_SEE_ALL = 10
        protected const val VIEW_TYPE_REVIEWS_FEATURED_POSITIVE = 11
        protected const val VIEW_TYPE_REVIEWS_FEATURED_NEGATIVE = 12
        protected const val VIEW_TYPE_REVIEWS_ADD = 13
        protected const val VIEW_TYPE_OVERVIEW = 14
        /**
         * Index returned by getPositionToPlaceAd when no content row qualifies.
         */
        const val DEFAULT_AD_POSITION = 3
        /**
         * A first content row whose text is longer than this many characters is treated as long
         * enough to place the ad right after it.
         */
        private const val MAX_CHARACTER_COUNT = 125
    }

    /**
     * Returns the index just after the first content row if its text exceeds MAX_CHARACTER_COUNT,
     * otherwise the index just after the second content row. For [header, content of 50 chars,
     * content], the result is 3; if the content at index 1 has 200 chars, the result is 2. With no
     * qualifying row, the result is DEFAULT_AD_POSITION.
     */
    fun getPositionToPlaceAd(): Int {
        var hasAnchorViewPointToAttachAd = false
        for (i in mItems.indices) {
            // Compares getType with equals and exact case, unlike the case-insensitive match in
            // getItemViewType.
            if (mItems[i].getType().equals(CONTENT_TYPE)) {
                if (hasAnchorViewPointToAttachAd) {
                    return i + 1
                } else {
                    hasAnchorViewPointToAttachAd = true
                    // Every CONTENT_TYPE model that reaches this line must carry a LineItem, or
                    // the cast throws.
                    val lineItem = mItems[i].getObject() as LineItem
                    if (lineItem.text.length > MAX_CHARACTER_COUNT) {
                        return i + 1
                    }
                }
            }
        }
        return DEFAULT_AD_POSITION
    }

    /**
     * If any row has the ad type, the element at the given position is removed and its removal is
     * announced. If no ad row exists, the list is left unchanged.
     */
    fun removeAdAtPosition(position: Int) {
        mItems.forEach {
            if (it.getType().equals(AD_TYPE)) {
                mItems.removeAt(position)
                notifyItemRemoved(position)
                // Returning at once after removeAt ends the forEach, whose iterator would
                // otherwise throw ConcurrentModificationException on the next step over the
                // changed list.
                return
            }
        }
    }

}
