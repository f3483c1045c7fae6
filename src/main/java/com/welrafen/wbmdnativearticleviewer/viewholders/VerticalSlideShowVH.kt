package com.welrafen.wbmdnativearticleviewer.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.welrafen.wbmdnativearticleviewer.databinding.VerticalViewHolderSlideshowBinding
import com.welrafen.wbmdnativearticleviewer.model.SlideShow

/**
 * One slide of a vertical slideshow article, shown by the row's VerticalSlideShow.
 */
class VerticalSlideShowVH(val binding: VerticalViewHolderSlideshowBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(slideShow: SlideShow?, index: Int) {
        binding.slideShow.bindView(slideShow, index)
    }
}
