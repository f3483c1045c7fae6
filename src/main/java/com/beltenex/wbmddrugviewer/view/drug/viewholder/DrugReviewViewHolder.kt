/*
 * Binds one user drug review into its row: the date, a reviewer line, duration and condition
 * labels, the overall star rating and three circular gauges for the criteria ratings. Long review
 * text is cut to a preview, and a read-more button swaps in the full text when tapped.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.model.drugreviews.ReviewNimvsItem
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewIndividualBinding
import com.beltenex.wbmddrugviewer.util.formatDrugRating
import com.beltenex.wbmddrugviewer.util.formatWhiteSpacesInString
import com.beltenex.wbmddrugviewer.util.formattedDateString

class DrugReviewViewHolder(
    val binding: ItemDrugReviewIndividualBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: ReviewNimvsItem) {
        binding.apply {
            val context = itemView.context
            txtReviewDate.text = item.datePosted.formattedDateString()

            val userNameAge = StringBuffer()
            // Empty parts are skipped, so a review with no name and only a gender reads "Anonymous
            // | Female".
            userNameAge.append(item.displayName.ifEmpty { "Anonymous" })
            if (item.ageRange.isNotEmpty()) {
                userNameAge.append(" | ")
                userNameAge.append(item.ageRange)
            }
            if (item.gender.isNotEmpty()) {
                userNameAge.append(" | ")
                userNameAge.append(item.gender)
            }
            if (item.usertype.isNotEmpty()) {
                userNameAge.append(" | ")
                userNameAge.append(item.usertype)
            }
            txtReviewerName.text = userNameAge.toString()

            txtDuration.text = context.getString(R.string.duration, item.timeRange)
            txtCondition.text = context.getString(R.string.condition, item.secondaryNameS)
            txtOverallRating.text = context.getString(
                R.string.overall_rating_count_without_braces,
                item.overAllUserReviewRating.formatDrugRating().toString()
            )
            ratingOverall.rating = item.overAllUserReviewRating.formatDrugRating()
            // Each ratingCriteria string must parse as a whole number, because toInt sets the
            // gauge progress and throws NumberFormatException for text such as "4.5"; the same
            // string is shown as the value label.
            item.ratingCriteria1.apply {
                progressEffectiveness.circularProgressBar.progress = this.toInt()
                progressEffectiveness.txtValue.text = this
                progressEffectiveness.txtDesc.text = context.getString(R.string.effectiveness)
            }

            item.ratingCriteria2.apply {
                progressEaseOfUse.circularProgressBar.progress = this.toInt()
                progressEaseOfUse.txtValue.text = this
                progressEaseOfUse.txtDesc.text = context.getString(R.string.ease_of_use)
            }

            item.ratingCriteria3.apply {
                progressSatisfaction.circularProgressBar.progress = this.toInt()
                progressSatisfaction.txtValue.text = this
                progressSatisfaction.txtDesc.text = context.getString(R.string.satisfaction)
            }

            val content = item.userExperience.formatWhiteSpacesInString()
            txtReviewContent.isVisible = content.isNotEmpty()
            // A 500-character review shows its first 350 characters plus an ellipsis, with
            // btnReadMore visible; at 350 or fewer the full text shows and the button is hidden.
            // The button's visibility is set on every bind, so a recycled row does not keep the
            // last review's state.
            val maxCharacters = 350
            txtReviewContent.text =
                if (content.length <= maxCharacters) {
                    btnReadMore.isVisible = false
                    content
                } else {
                    btnReadMore.isVisible = true
                    "${content.substring(0, maxCharacters)}\u2026"
                }

            // The listener is replaced on each bind, so a tap expands the review bound most
            // recently and then hides the button.
            btnReadMore.setOnClickListener {
                txtReviewContent.text = item.userExperience.formatWhiteSpacesInString()
                btnReadMore.isVisible = false
            }
        }
    }
}
