/*
 * Binds the row for adding a review: showLabel, fixed when the holder is built, decides whether
 * the no-reviews statement shows, and the add button forwards taps to onAddNewReviewClicked.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.wbmddrugviewer.databinding.ItemDrugNoReviewsBinding
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewsItemClickListener

class DrugReviewsAddNewViewHolder(
    val binding: ItemDrugNoReviewsBinding,
    private val showLabel: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(listener: ReviewsItemClickListener?) {
        binding.apply {
            txtNoReviewStatement.isVisible = showLabel
            btnAddReview.setOnClickListener {
                // With a null listener, a tap does nothing.
                listener?.let {
                    it.onAddNewReviewClicked()
                }
            }
        }
    }
}
