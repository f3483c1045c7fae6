/*
 * Binds a search result row whose title shows the first case-insensitive match of the user's query
 * in bold. It also shows an off-market label when the item's status code equals the inactive
 * string resource, ignoring case. bind capitalises the title's first character before
 * getSpannableText builds the spans, so the match is looked up in the text as it is displayed.
 */
package com.beltenex.android.activity.search.viewholder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.beltenex.android.R
import com.beltenex.android.databinding.ViewholderSearchResponseBinding
import com.beltenex.android.model.SearchResponse

/**
 * Viewholder for the search items (drugs, conditions, news)
 */
class SearchResponseViewHolder(private val binding: ViewholderSearchResponseBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SearchResponse, requestSearchString: String, onClickListener: View.OnClickListener?) = with(binding) {
        // A null status code hides the label.
        textViewOffMarket.visibility = if (item.statusCode != null && item.statusCode.equals(root.context.getString(R.string.inactive), true)) View.VISIBLE else View.GONE

        txtItemTitle.text = getSpannableText(
            with(item) {
                title.replaceFirstChar { it.uppercase() }
            },
            requestSearchString)

        // The listener may be null, in which case no click handler is attached.
        root.setOnClickListener(onClickListener)
    }

    /**
     * To get the span-able text
     * @param drugName: complete drug name which contain request search string
     * @param requestSearchString: search string typed by user while serching
     */
    private fun getSpannableText(drugName: String, requestSearchString: String): SpannableStringBuilder {
        val spanString = SpannableStringBuilder(drugName)

        val boldSpan = StyleSpan(Typeface.BOLD)
        // A normal style covers the whole text first; the bold span set later overlays only the
        // matched range.
        spanString.setSpan(StyleSpan(Typeface.NORMAL), 0, drugName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        // Example: title "Aspirin" and query "pir" match ignoring case, so start is 2, end is 5
        // and "pir" is bolded. An empty query gives start and end 0, so no characters become bold.
        if (drugName.length >= requestSearchString.length && drugName.contains(requestSearchString, ignoreCase = true)) {
            // indexOf returns the earliest match, so later occurrences of the query stay normal.
            val start = drugName.indexOf(requestSearchString, ignoreCase = true)
            val end = start + requestSearchString.length

            if (start >= 0 && end <= drugName.length) {
                spanString.setSpan(boldSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return spanString
    }
}
