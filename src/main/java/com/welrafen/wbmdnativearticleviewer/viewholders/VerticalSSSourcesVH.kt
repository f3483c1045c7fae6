/*
 * Binds a list row whose link label toggles a block of source text. bind sets the label and
 * attaches a click handler to sourceLayout. The handler flips targetContentTextView between GONE
 * and VISIBLE and swaps the label to the hide or show string. bind also fills that view with every
 * pair's value, joined by newlines and parsed as legacy HTML.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders

import android.text.Html
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.R
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewShowHideLinkBinding
import com.welrafen.wbmdnativearticleviewer.model.ContentValueTypePair

class VerticalSSSourcesVH(
        val binding: VerticalViewShowHideLinkBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(linkText: String?, contents: ArrayList<ContentValueTypePair<*>>?) {
        binding.linkTextView.text = linkText

        binding.sourceLayout.setOnClickListener {
            // A view in the INVISIBLE state matches neither branch, so a click leaves it and the
            // label unchanged.
            if (binding.targetContentTextView.visibility == View.GONE) {
                binding.targetContentTextView.visibility = View.VISIBLE
                binding.linkTextView.text = itemView.context.getString(R.string.hide_sources)
            } else if (binding.targetContentTextView.visibility == View.VISIBLE) {
                binding.targetContentTextView.visibility = View.GONE
                binding.linkTextView.text = itemView.context.getString(R.string.show_sources)
            }
        }


        val stringBuilder = StringBuilder()
        // When contents is null the builder stays empty, so the source view shows no text.
        if (contents != null) {
            for (pair in contents) {
                stringBuilder.append("""${pair.value}
""")
            }
        }

        binding.targetContentTextView.text = Html.fromHtml(stringBuilder.toString(), Html.FROM_HTML_MODE_LEGACY)
    }
}
