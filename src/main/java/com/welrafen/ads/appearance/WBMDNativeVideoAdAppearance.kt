/*
 * Fixes the title, label, body and job code label styles of the video ad when it is built, reading
 * fonts and colours once from WBMDAdFont and WBMDAdColor; the class is final and every property is
 * read-only, so nothing here can be overridden.
 */
package com.welrafen.ads.appearance

import android.content.Context
import android.graphics.Typeface
import com.welrafen.ads.utils.adstyle.WBMDAdColor
import com.welrafen.ads.utils.adstyle.WBMDAdFont

/**
 * Colours, fonts and sizes of the in-stream video ad.
 */
class WBMDNativeVideoAdAppearance(context: Context) : WBMDAdViewAppearance() {
    val adTitleFont: Typeface = WBMDAdFont.shared(context).bold
    val adTitleColor: Int = WBMDAdColor.shared(context).linkColor
    /**
     * Title at 16 is the largest size; body is 14, label and job code 10.
     */
    val adTitleTextSize: Float = 16f
    val adLabelFont: Typeface = WBMDAdFont.shared(context).regular
    val adLabelColor: Int = WBMDAdColor.shared(context).typeLabelTextColor
    val adLabelTextSize: Float = 10f
    val adBodyFont: Typeface = WBMDAdFont.shared(context).regular
    val adBodyColor: Int = WBMDAdColor.shared(context).defaultTextColor
    val adBodyTextSize: Float = 14f
    val jobCodeLabelFont: Typeface = WBMDAdFont.shared(context).regular
    val jobCodeLabelTextColor: Int = WBMDAdColor.shared(context).mediumGray
    val jobCodeLabelTextSize: Float = 10f
}
