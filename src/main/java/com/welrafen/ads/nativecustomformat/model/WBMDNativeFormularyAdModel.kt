/*
 * Constant asset keys looked up on formulary ads. Each must match the asset name set on the ad
 * server exactly, case included, or its lookup finds nothing.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * Asset names of the formulary format.
 */
object WBMDNativeFormularyAdModel {
    const val MainMessage = "MainMessage"
    const val CTA = "CTA"
    const val AdLabel = "AdLabel"
    const val JobCode = "JobCode"
    const val ShowSavingsCard = "ShowSavingsCard"
    const val SavingsCard = "SavingsCard"
    /**
     * The ISI keys that follow are grouped by prefix: header settings, text settings and
     * scrolling. A key's text equals its constant name.
     */
    const val ShowISI = "ShowISI"
    const val ISIAutoScroll = "ISIAutoScroll"
    const val ISIAutoScrollSpeed = "ISIAutoScrollSpeed"
    const val ISIHeader = "ISIHeader"
    const val ISIHeaderFontFamily = "ISIHeaderFontFamily"
    const val ISIHeaderFontSize = "ISIHeaderFontSize"
    const val ISIHeaderFontColor = "ISIHeaderFontColor"
    const val ISIHeaderFontFormat = "ISIHeaderFontFormat"
    const val HeaderTextInLine = "HeaderTextInLine"
    const val ISIText = "ISIText"
    const val ISIFontFamily = "ISIFontFamily"
    const val ISIFontSize = "ISIFontSize"
    const val ISIFontColor = "ISIFontColor"
    const val ISIHeaderFontOverride = "ISIHeaderFontOverride"
    const val DefaultMessage = "DefaultMessage"
    const val ActID = "ActID"
}
