/*
 * mlink is fixed for each kind, so a new kind must choose its reported text here.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * The kinds of links in native ads, each with the analytics link it is reported with.
 */
enum class WBMDAdsAdditionalLinkType(val mlink: String) {
    VideoTitleLink("vdo-title"),
    VideoCloseButton("vdo-close"),
    MedicationGuide("medguide"),
    PrescribingInformation("pi")
}
