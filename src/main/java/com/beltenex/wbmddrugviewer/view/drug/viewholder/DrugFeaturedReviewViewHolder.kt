/*
 * Fills one featured review card, positive or negative depending on isPositive, from the first
 * entry of drugReviewNimvs in the shared DrugReviews holder. bindItem sets the title, the review
 * text and the helpful count. If the text is too long, bindItem cuts it and shows a read-more
 * button. The button's listener reads the same holder again when clicked, puts the full text in
 * place and then hides itself.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmddrugscommons.data.DrugReviews
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemDrugReviewFeaturedBinding
import com.beltenex.wbmddrugviewer.util.formatWhiteSpacesInString

/**
 * Length limit for the collapsed review text; longer text is cut to exactly this many characters
 * and an ellipsis is added.
 */
private const val MAX_LENGTH = 350

class DrugFeaturedReviewViewHolder(
    val binding: ItemDrugReviewFeaturedBinding,
    val isPositive: Boolean) : RecyclerView.ViewHolder(binding.root) {

    fun bindItem() {
        val context = binding.root.context
        val reviewsResponse = DrugReviews.get()
        var reviewText = ""

        //Get Review data
        val nimvsData = reviewsResponse?.drugReviews?.data?.drugReviewNimvs?.get(0)
        // When there is no review data, the title, text and count are left as they already were;
        // only the click listener is still attached.
        if (nimvsData != null) {
            val helpfulCount: Int
            if (isPositive) {
                nimvsData.helpfulReviewUserexperience?.let { review ->
                    review.formatWhiteSpacesInString()?.let { formattedText ->
                        reviewText = formattedText
                    }
                }
                binding.txtFeaturedTitle.text = context.getString(R.string.featured_positive_review)
                helpfulCount = nimvsData.helpfulReviewCount
            }
            else {
                nimvsData.harmfulReviewUserexperience?.let { review ->
                    review.formatWhiteSpacesInString()?.let { formattedText ->
                        reviewText = formattedText
                    }
                }
                binding.txtFeaturedTitle.text = context.getString(R.string.featured_negative_review)
                helpfulCount = nimvsData.harmfulReviewCount
            }

            //Set Review details
            binding.txtReviewDesc.text = when {
                // Example: a 350-character review is shown whole with the button hidden, while a
                // 351-character review shows its first 350 characters plus "…" and the button.
                reviewText.length<= MAX_LENGTH -> {
                    binding.btnReadMore.visibility = View.GONE
                    reviewText
                }
                else -> {
                    binding.btnReadMore.visibility = View.VISIBLE
                    reviewText.substring(0, MAX_LENGTH) + "…"
                }
            }
            // helpfulCount is the format argument of the string resource, so the resource decides
            // the wording around the number.
            binding.txtPeopleFoundHelpful.text = context.getString(R.string.people_found_helpful, helpfulCount)
        }

        //Create on Click Listener
        binding.btnReadMore.setOnClickListener {
            // The listener reads the holder again at click time instead of reusing reviewText, so
            // it shows whatever data is current then. If that data is null, the text stays cut
            // short but the button is still hidden.
            val dReviewsResponse = DrugReviews.get()
            val dData = dReviewsResponse?.drugReviews?.data?.drugReviewNimvs?.get(0)

            //Set Review details
            dData?.let { item ->
                binding.txtReviewDesc.text = when {
                    // If the review or its formatted text is null, the elvis operator below puts
                    // an empty string in its place.
                    isPositive -> item.helpfulReviewUserexperience?.let { review ->
                        review.formatWhiteSpacesInString()
                    }
                    else -> item.harmfulReviewUserexperience?.let { review ->
                        review.formatWhiteSpacesInString()
                    }
                } ?: ""
            }

            //Hide Read More button
            binding.btnReadMore.visibility = View.GONE
        }
    }
}
