/*
 * Builds a vertical stack with an inflated arrow view above an inflated text view, both configured
 * once from OverLay XML attributes at construction. The two shorter constructors delegate to the
 * three-argument one. That constructor reads the attributes, inflates both children and sets the
 * arrow's horizontal placement through its layout params.
 */
package com.welrafen.wbmdcommons.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.welrafen.wbmdcommons.R
import com.welrafen.wbmdcommons.utils.Device

/**
 * This view displays a triangle and a text which go one top of the other
 */

class TextOverlayLayout : LinearLayout {
    /**
     * Read from OverLay_arrowPosition: 0 puts the arrow at the end, 1 centres it and 2 puts it at
     * the start. Any other value leaves its gravity unset.
     */
    private var arrowPosition = 0
    private var overlayText: String = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        val attributeArray =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.OverLay,
                0,
                0
            )

        try {
            arrowPosition =
                attributeArray.getInteger(
                    R.styleable.OverLay_arrowPosition,
                    0
                )
            overlayText = attributeArray.getString(R.styleable.OverLay_text) ?: ""

            orientation = VERTICAL

            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val textView =
                inflater.inflate(
                    R.layout.view_rounded_background_text,
                    this,
                    false
                ) as TextView
            val triangle =
                inflater.inflate(
                    R.layout.view_up_arrow,
                    this,
                    false
                )

            textView.text = overlayText

            // The arrow is added first so that it sits above the text in the vertical order.
            addView(triangle)
            addView(textView)

            // This cast holds because inflate with this view as root and attachToRoot false
            // generates the arrow's params from this LinearLayout, and addView keeps them.
            val mLayoutParams =
                triangle.layoutParams as LayoutParams

            when (arrowPosition) {
                0 -> {
                    // Inset 18dp from the end edge so the arrow does not sit flush against it.
                    mLayoutParams.marginEnd = Device.dpToPixel(18f, context).toInt()
                    mLayoutParams.gravity = Gravity.END
                }
                1 -> mLayoutParams.gravity = Gravity.CENTER
                2 -> {
                    mLayoutParams.marginStart =
                        Device.dpToPixel(18f, context).toInt()
                    mLayoutParams.gravity = Gravity.START
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if inflation or a cast
            // throws.
            attributeArray.recycle()
        }

    }
}
