/*
 * Fills the reviews summary header from the shared DrugReviews singleton, not from an adapter
 * item. It first binds the overall star rating, its numeric label and the total review count. It
 * then fills three circular gauges (effectiveness, ease of use and satisfaction) from the first
 * entry of drugReviewNimvs. The add-review button forwards to the optional listener.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.data.DrugReviews
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewsDetailBinding
import com.beltenex.wbmddrugviewer.util.formatDrugRating
import com.beltenex.wbmddrugviewer.view.drug.reviews.ReviewsItemClickListener

class DrugReviewsTopSectionViewHolder(val binding: ItemDrugReviewsDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindItem(listener: ReviewsItemClickListener?) {
        val context = itemView.context
        // If no review data is loaded, it returns before binding anything, so a recycled holder
        // keeps the values from its previous bind and the add-review button gets no new click
        // handler.
        val reviewsData = DrugReviews.get()?.drugReviews?.data ?: return
        val drugReviewNimvs = reviewsData.drugReviewNimvs

        // top section
        val overallRating = reviewsData.overallRating?.let { it.formatDrugRating() } ?: 0.0f
        binding.ratingOverall.rating = overallRating
        binding.txtRating.text = overallRating.toString()

        binding.txtOverallRatingCount.text =
            context.getString(R.string.overall_rating_count, reviewsData.totalReview)

        // effectiveness section
        val effectivenessRating = drugReviewNimvs?.get(0)?.effectiveness?.let { it.ratingAvgF.formatDrugRating() }
        binding.progressEffectiveness.run {
            // toInt truncates, so a rating of 3.8 gives progress 3, while a null rating gives 0.
            circularProgressBar.progress = effectivenessRating?.toInt() ?: 0
            txtValue.text = effectivenessRating.toString()
            txtDesc.text = context.getString(R.string.effectiveness)
        }

        // ease of use section
        val easeOfUse = drugReviewNimvs?.get(0)?.easeofuse?.let { it.ratingAvgF.formatDrugRating() }
        binding.progressEaseOfUse.run {
            circularProgressBar.progress = easeOfUse?.toInt() ?: 0
            txtValue.text = easeOfUse.toString()
            txtDesc.text = context.getString(R.string.ease_of_use)
        }

        // satisfaction section
        val satisfaction = drugReviewNimvs?.get(0)?.satisfaction?.let { it.ratingAvgF.formatDrugRating() }
        binding.progressSatisfaction.run {
            circularProgressBar.progress = satisfaction?.toInt() ?: 0
            txtValue.text = satisfaction.toString()
            txtDesc.text = context.getString(R.string.satisfaction)
        }

        binding.btnAddReview.setOnClickListener {
            listener?.onAddNewReviewClicked()
        }
    }
}
