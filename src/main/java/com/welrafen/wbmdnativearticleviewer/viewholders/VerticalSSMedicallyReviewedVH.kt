/*
 * List row that builds the "medically reviewed by" line: localized prefix, reviewer name, then the
 * review date if there is one. Only the name is clickable. A tap sends the reviewer's bio URL,
 * forced to https, and the name to the IOnLinkClicked callback.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdcommons.callbacks.IOnLinkClicked
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewMedicalReviewerBinding
import com.welrafen.wbmdnativearticleviewer.viewmodels.MedicalReviewerViewModel

class VerticalSSMedicallyReviewedVH(val binding: VerticalViewMedicalReviewerBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: MedicalReviewerViewModel, onLinkClicked: IOnLinkClicked) {
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append(itemView.context.getString(R.string.medically_reviewed_by))
        // The +1 skips the space appended next, so the span begins at the first character of the
        // name.
        val nameStart = stringBuilder.length + 1
        stringBuilder.append(" ").append(model.fullName).append(" ")
        if (model.reviewedOnDate != null) {
            stringBuilder.append(model.reviewedOnDate)
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                onLinkClicked.onLinkClicked(secureUrlLink(model.medicalReviewer.bioUrl), model.fullName)
            }
        }
        // The link spans the name, starting after the localized prefix and its space, so a
        // 10-character name covers exactly those 10 characters.
        stringBuilder.setSpan(clickableSpan, nameStart, nameStart + model.fullName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.reviewText.text = stringBuilder
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        binding.reviewText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun secureUrlLink(bioUrl: String?): String? {
        var bioUrl = bioUrl
        if (!bioUrl.isNullOrEmpty() && !bioUrl!!.contains("http")) {
            bioUrl = String.format("https://%s", bioUrl)
        }
        if (!bioUrl.isNullOrEmpty() && bioUrl!!.startsWith("http://")) {
            bioUrl = bioUrl.replace("http://", "https://")
        }
        return bioUrl
    }

}
