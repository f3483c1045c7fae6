/*
 * Keys read from the in-stream video ad. Each text must match the ad server's asset name exactly.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * Asset names of the in-stream video format.
 */
object WBMDNativeVideoAdModel {
    const val AdditionalLinkURLText1 = "AdditionalLinkURLText1"
    const val AdditionalLinkURL1 = "AdditionalLinkURL1"
    const val Subtitle = "Subtitle"
    const val JobCode = "JobCode"
    const val AdLabel = "AdLabel"
}
