/*
 * Keys read from the sponsored episode ad. Each must match the server's asset name exactly. Title
 * and JobCode share their text with other formats' keys.
 */
package com.welrafen.ads.nativecustomformat.model

/**
 * Asset names of the sponsored podcast episode format.
 */
object WBMDSponsoredEpisodeAdModel {
    const val Title = "Title"
    const val Subtitle = "Subtitle"
    const val JobCode = "JobCode"
    const val AdLabel = "AdLabel"
    const val AudioURL = "AudioURL"
    const val AudioId = "AudioId"
    const val PosterImage = "PosterImage"
    const val PiLinkText1 = "PiLinkText1"
    const val PiLinkURL1 = "PiLinkURL1"
    const val PiLinkText2 = "PiLinkText2"
    const val PiLinkURL2 = "PiLinkURL2"
}
