/*
 * Shows an author line in a list, rendering the name string as HTML, so markup in the name becomes
 * styling.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders

import android.text.Html
import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.databinding.ViewHolderAuthorBinding

class AuthorViewHolder(val binding: ViewHolderAuthorBinding):RecyclerView.ViewHolder(binding.root){

    fun bind(authorName:String){
        // FROM_HTML_MODE_LEGACY separates block elements with two newlines.
        binding.txtAuthor.text = Html.fromHtml(authorName, Html.FROM_HTML_MODE_LEGACY)
    }
}
