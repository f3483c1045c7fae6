/*
 * Binds the compact reviews row from the shared DrugReviews singleton, showing the overall rating
 * and total review count. Tapping anywhere on the row calls the listener's reviews-link callback.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.data.DrugReviews
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewsBinding
import com.beltenex.wbmddrugviewer.util.formatDrugRating
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewsItemClickListener

class DrugReviewsViewHolder(val binding: ItemDrugReviewsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindItem(listener: ReviewsItemClickListener?) {
        val reviewsData = DrugReviews.get()?.drugReviews?.data

        if (reviewsData != null) {
            // A missing rating and a NumberFormatException from formatting both fall back to 0.0.
            val rating = try {
                reviewsData.overallRating?.let { it.formatDrugRating() } ?: 0.0f
            } catch(e: NumberFormatException) {
                0.0f
            }

            binding.ratingBar.rating = rating
            binding.reviewsCount.text = reviewsData.totalReview.toString()
        }

        // The click handler is set even when no review data exists.
        itemView.setOnClickListener {
            listener?.onReviewsLinkClicked()
        }
    }
}
