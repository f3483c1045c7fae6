/*
 * Fills the header row of a drug page from a DrugMonograph. bindItem writes each text view,
 * upper-casing the first letter of most values, and hides a view with GONE when its source value
 * is empty or missing. Label strings come from resources with the value filled in, then pass
 * through getDrugGenericBrandLabels, which bolds the text before the first colon. Usage and
 * overview text come from the monograph's section map under "how_to_use" and "about". When
 * reviewer details exist, a reviewed-by line is shown and the reviewer photo is loaded with
 * Picasso.
 */
package com.beltenex.wbmddrugviewer.view.drug.viewholder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.welrafen.wbmdcommons.utils.image.CropCircleTransformation
import com.welrafen.wbmddrugscommons.model.DrugMonograph
import com.beltenex.wbmddrugviewer.R
import com.beltenex.wbmddrugviewer.databinding.ItemNewDrugNameBinding
import com.beltenex.wbmddrugviewer.view.drug.parser.parseHtml

class DrugNewNameViewHolder(binding: ItemNewDrugNameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val binding: ItemNewDrugNameBinding

    init {
        this.binding = binding
    }

    fun bindItem(drugMonograph: DrugMonograph) {
        // The generic name gets its first character upper-cased and the drug_name_suffix string
        // appended, so "aspirin" is shown as "Aspirin" followed by the suffix text.
        if (drugMonograph.tDrugName.isNotEmpty()) {
            binding.drugFullname.text =
                "${drugMonograph.tDrugName.replaceFirstChar { it.uppercase() }}${binding.root.context.getString(R.string.drug_name_suffix)}"
        } else {
            binding.drugFullname.visibility = View.GONE
        }
        if (drugMonograph.tBrandNames.isNotEmpty()) {
            val brandName =
                binding.root.context.getString(R.string.drug_header_brands_label, drugMonograph.tBrandNames)
            binding.drugBrandNames.text = getDrugGenericBrandLabels(brandName)
        } else {
            binding.drugBrandNames.visibility = View.GONE
        }
        if (drugMonograph.tGenericName.isNotEmpty()) {
            val generics =
                binding.root.context.getString(R.string.drug_header_generic_label, drugMonograph.tGenericName
                    .replaceFirstChar {
                        it.uppercase()
                    })
            binding.drugGenerics.text = getDrugGenericBrandLabels(generics)
        } else {
            binding.drugGenerics.visibility = View.GONE
        }
        if (drugMonograph.drugClasses.isNotEmpty()) {
            val classLabel =
                binding.root.context.getString(R.string.drug_header_classes_label, drugMonograph.drugClasses
                    .replaceFirstChar {
                        it.uppercase()
                    })
            binding.drugClasses.text = getDrugGenericBrandLabels(classLabel)
        } else {
            binding.drugClasses.visibility = View.GONE
        }
        // A null pronunciation and an empty one both hide the view.
        if (drugMonograph.pronunciation != null) {
            if (drugMonograph.pronunciation.isNotEmpty()) {
                val pronunciation =
                    binding.root.context.getString(R.string.drug_header_pronunciation_label, drugMonograph.pronunciation)
                binding.drugPronunciation.text = getDrugGenericBrandLabels(pronunciation)
            } else {
                binding.drugPronunciation.visibility = View.GONE
            }
        } else {
            binding.drugPronunciation.visibility = View.GONE
        }
        // Availability text is set only when it is non-null and non-empty; neither case changes
        // the view's visibility here.
        if (drugMonograph.availability != null) {
            if (drugMonograph.availability.isNotEmpty()) {
                val availability =
                    binding.root.context.getString(R.string.drug_header_availability_label, drugMonograph.availability
                        .replaceFirstChar {
                            it.uppercase()
                        })
                binding.drugAvailability.text = getDrugGenericBrandLabels(availability)
            }
        }
        // apply returns the section itself, so the run block runs only when the "how_to_use" key
        // is absent; a present section with empty content takes the inner else branch instead.
        drugMonograph.drugMonographSectionsMap["how_to_use"]?.apply {
            if (content.isNotEmpty()) {
                val usage =
                    binding.root.context.getString(R.string.drug_header_usage_label, content
                        .replaceFirstChar {
                            it.uppercase()
                        })
                binding.drugUsage.text = getDrugGenericBrandLabels(usage)
            } else {
                binding.drugUsage.visibility = View.GONE
            }
        } ?: run {
            binding.drugUsage.visibility = View.GONE
        }
        // Uses the same lookup as usage, but the "about" content is rendered through parseHtml
        // rather than the bold-label helper.
        drugMonograph.drugMonographSectionsMap["about"]?.apply {
            if (content.isNotEmpty()) {
                binding.drugOverview.text = parseHtml(content)
            } else {
                binding.drugOverview.visibility = View.GONE
            }
        } ?: run {
            binding.drugOverview.visibility = View.GONE
        }

        if(drugMonograph.hasReviewerDetail()){
            // The medically_reviewed resource gets the reviewer, updated date and writer in that
            // order, and the formatted string is parsed as HTML.
            binding.authorDetail.text = parseHtml(binding.root.context.getString(
                R.string.medically_reviewed,
                drugMonograph.medicallyReviewedBy,
                drugMonograph.updatedDate,
                drugMonograph.writtenBy))
            var imageUrl = drugMonograph.reviewerImage
            if(imageUrl != null && imageUrl.isNotEmpty() && imageUrl.startsWith("http://")) {
                imageUrl = imageUrl.replace("http://","https://")
            }
            if (imageUrl.isNullOrEmpty()) {
                binding.authorImage.visibility = View.GONE
            }else{
                // ic_reviewer shows while the image loads and again if loading fails;
                // CropCircleTransformation crops the downloaded image to a circle.
                Picasso.get()
                    .load(imageUrl)
                    .transform(CropCircleTransformation())
                    .error(R.drawable.ic_reviewer)
                    .placeholder(R.drawable.ic_reviewer)
                    .into(binding.authorImage)
            }
        }else{
            binding.authorImage.visibility = View.GONE
            binding.authorDetail.visibility = View.GONE
        }
    }

    /**
     * Bolds the label in a "Label: value" string, from index 0 up to but not including the first
     * colon; for "Brands: X" the span covers 0 to 6, "Brands". The string must contain a colon,
     * since indexOf gives -1 otherwise and setSpan rejects an end before the start.
     */
    private fun getDrugGenericBrandLabels(label: String): SpannableString {
        val ss = SpannableString(label)
        ss.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            ss.indexOf(":"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }
}
