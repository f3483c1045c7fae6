/*
 * Content appearance whose ad-label visibility is GONE for either Boolean.
 */
package com.welrafen.ads.appearance

import android.content.Context
import android.view.View

class WBMDShareThroughAppearance(context: Context) :
    WBMDAdContentViewAppearance(context) {

    override val adLabelVisibility: (Boolean) -> Int = { View.GONE }
}
