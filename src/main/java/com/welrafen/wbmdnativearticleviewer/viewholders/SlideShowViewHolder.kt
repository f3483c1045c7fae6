/*
 * List row that passes a slideshow, its index and the page change callback to the embedded
 * slideshow view, with the third argument fixed to true.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.callbacks.IPageChangedCallback
import com.welrafen.wbmdnativearticleviewer.databinding.ViewHolderSlideShowBinding
import com.welrafen.wbmdnativearticleviewer.model.SlideShow

class SlideShowViewHolder (val binding: ViewHolderSlideShowBinding) :
    RecyclerView.ViewHolder(binding.root)  {

    fun bind(slideShow: SlideShow?, index: Int, pageChangedCallback: IPageChangedCallback) {
        binding.slideShow.bindView(slideShow, index, true, pageChangedCallback)
    }

}
