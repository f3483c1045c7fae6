/*
 * Maps each native custom template kind to its ad-server template id string.
 */
package com.welrafen.ads.nativecustomtemplate

enum class NativeCustomTemplateType(val templateId: String) {
    HEADLINE("11848473"),
    TEXTDRIVER("11864416"),
    MANUFACTURER_SERVICES("11889305"),
    INSTREAM_VIDEO("11956201"),
    CUSTOM("11905570")
}
