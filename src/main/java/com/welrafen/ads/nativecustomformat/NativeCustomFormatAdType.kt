/*
 * Maps ad-server format ids to the native formats the library renders. Positions list these
 * values, and lookups by id go through findSupportedAdType.
 */
package com.welrafen.ads.nativecustomformat

/**
 * The native custom formats the library renders, each with its format id on the ad server.
 */
enum class NativeCustomFormatAdType(private val formatId: String) {
    NATIVE_CONNECT("11864416"),
    SPONSORED_EPISODE("12011423"),
    INSTREAM_VIDEO("11956201"),
    FUNDED_DRIVER("11905570"),
    HEADLINE("11848473"),
    FORMULARY_AD("12102345"),
    INTERSCROLLER_AD("12055671"),
    MANUFACTURER_SERVICES("11889305");

    /**
     * The format id a request for this ad unit asks for (the same for every ad unit of the network).
     */
    fun getFormatId(adUnitId: String?): String = formatId

    /**
     * Lookup scans the values for an exact string match. An unknown id returns null, which callers
     * treat as unsupported.
     */
    companion object {
        /** The format with this id, or null when the library doesn't render it. */
        @JvmStatic
        fun findSupportedAdType(customFormatId: String): NativeCustomFormatAdType? =
            values().firstOrNull { it.formatId == customFormatId }
    }
}
