package com.welrafen.wbmdcommons.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView

/**
 * The modules' checkable text row. Its font comes from the layout's android:fontFamily / textStyle.
 */
open class CustomFontCheckedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.checkedTextViewStyle
) : AppCompatCheckedTextView(context, attrs, defStyleAttr)
