/*
 * Holds the colors, typefaces and text sizes for a funded-driver text ad's type label, title,
 * subtitle, job code and additional links. Each value is read once, at construction, from
 * WBMDAdColor, WBMDAdFont and WBMDAdStyling for the given context, so later changes there do not
 * reach an existing instance.
 */
package com.welrafen.ads.appearance

import android.content.Context
import android.graphics.Typeface
import com.welrafen.ads.utils.adstyle.WBMDAdColor
import com.welrafen.ads.utils.adstyle.WBMDAdFont
import com.welrafen.ads.utils.adstyle.WBMDAdStyling

class WBMDFundedDriverTextAdViewAppearance(context: Context) : WBMDAdViewAppearance() {

    // MARK: Text Colors
    val typeLabelTextColor: Int =
        WBMDAdColor.shared(context).typeLabelTextColor
    /**
     * Title and subtitle share the default text color, so changing it affects both.
     */
    val titleLabelTextColor: Int =
        WBMDAdColor.shared(context).defaultTextColor
    val subtitleLabelTextColor: Int =
        WBMDAdColor.shared(context).defaultTextColor
    val jobCodeLabelTextColor: Int =
        WBMDAdColor.shared(context).mediumGray
    val additionalLinksTextColor: Int =
        WBMDAdColor.shared(context).linkColor

    // MARK: Label Font
    val typeLabelFont: Typeface =
        WBMDAdFont.shared(context).regular
    val typeLabelTextSize: Float = WBMDAdStyling.shared(context).fundedDriverLabelTextSize
    /**
     * Only the title uses bold; the other four labels use regular.
     */
    val titleLabelFont: Typeface =
        WBMDAdFont.shared(context).bold
    val titleLabelTextSize: Float = WBMDAdStyling.shared(context).fundedDriverTitleLabelTextSize
    val subtitleLabelFont: Typeface =
        WBMDAdFont.shared(context).regular
    val subtitleLabelTextSize: Float = WBMDAdStyling.shared(context).fundedDriverSubtitleTextSize
    val jobCodeLabelFont: Typeface =
        WBMDAdFont.shared(context).regular
    val jobCodeLabelTextSize: Float = WBMDAdStyling.shared(context).fundedDriverJobCodeLabelTextSize
    val additionalLinksFont: Typeface =
        WBMDAdFont.shared(context).regular
    val additionalLinksTextSize: Float = WBMDAdStyling.shared(context).fundedDriverAdditionalLinksTextSize

}
