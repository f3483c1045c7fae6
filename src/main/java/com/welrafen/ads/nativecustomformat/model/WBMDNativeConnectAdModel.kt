/*
 * Keys passed to NativeCustomFormatAd getters. NativeConnectStyler reads StyleConfig and Image,
 * and each key must match the server's asset name exactly.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * Asset names of the native connect format.
 */
object WBMDNativeConnectAdModel {
    const val PromoId = "PromoId"
    const val Title = "Title"
    const val Body = "Body"
    const val AdLabel = "AdLabel"
    const val JobCode = "JobCode"
    const val Image = "Image"
    const val StyleConfig = "StyleConfig"
}
