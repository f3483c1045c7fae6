package com.welrafen.wbmdcommons.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The container of a list's fast-scroll handle and bubble (layout fastscroller), placed beside
 * the list in its layout.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
