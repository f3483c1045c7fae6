package com.welrafen.wbmdcommons.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that tells how far its content is scrolled, for scroll-depth analytics.
 */
class OffSetScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    /**
     * The vertical offset of the content in pixels, as the scroll bar measures it.
     */
    fun getComputedVerticleScrollOffset(): Int = computeVerticalScrollOffset()
}
