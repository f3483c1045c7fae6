/*
 * A plain holder passed to WBMDOmnitureManager; @JvmOverloads gives Java callers constructors that
 * take the first zero to four arguments.
 */
package com.beltenex.wbmdomnituremanager

/**
 * The module and link of a tap, the page it was on, and extra context data for the call that
 * reports it.
 */
class WBMDOmnitureModule @JvmOverloads constructor(
    val moduleId: String? = null,
    val linkId: String? = null,
    var pageNameLastSentPage: String? = null,
    properties: Map<String, *>? = null
) {
    var properties: Map<String, *>? = properties
        /**
         * Renamed on the JVM so the generated setter doesn't clash with the setProperties function
         * below.
         */
        @JvmName("assignProperties") set

    fun setProperties(properties: Map<String, *>?) {
        this.properties = properties
    }

    /** The page the tap was on, for an action sent on its own. */
    fun setRefferer(pageName: String?) {
        pageNameLastSentPage = pageName
    }
}
