/*
 * Default label look as open properties, so a subclass may override any one of them; colours and
 * fonts come from the shared WBMDAdColor and WBMDAdFont.
 */
package com.welrafen.ads.appearance

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.welrafen.ads.utils.adstyle.WBMDAdColor
import com.welrafen.ads.utils.adstyle.WBMDAdFont

/**
 * The look of the "Advertisement" label above an ad.
 */
open class WBMDAdContentViewAppearance(context: Context) : WBMDAdViewAppearance() {

    /** The label's visibility for the visibility asked for. */
    open val adLabelVisibility: (Boolean) -> Int = { visible -> if (visible) View.VISIBLE else View.GONE }

    open val adLabelTextSize: Float = 10f

    /** The colour an ad asks for, or the default label colour. */
    open val adLabelTextColor: (Int?) -> Int = { color -> color ?: WBMDAdColor.shared(context).typeLabelTextColor }

    open val adLabelTextAlignment: Int = View.TEXT_ALIGNMENT_CENTER

    /**
     * Read once when the appearance is built, unlike the colour lambda, which asks WBMDAdColor
     * each time an ad gives no colour.
     */
    open val adLabelFont: Typeface = WBMDAdFont.shared(context).regular

    open val adLabelBackgroundColor: Int = Color.TRANSPARENT
}
