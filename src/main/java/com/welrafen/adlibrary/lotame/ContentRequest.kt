/*
 * Holds optional page fields for audience requests. Subclasses may override the package fields,
 * which default to empty strings.
 */
package com.welrafen.adlibrary.lotame

/**
 * What a content page tells Lotame about itself: its topic, sponsor and package.
 */
open class ContentRequest {
    var primaryTopicId: String? = null
    var sponsorBrand: String? = null
    var sponsorProgram: String? = null
    open var packageType: String = ""
    open var packageName: String = ""
}
