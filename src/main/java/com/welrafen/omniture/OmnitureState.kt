/*
 * One eagerly created instance is shared by all trackers. Until setAppSettings runs, appSettings
 * is null, and the tracker uses bare paths and an empty action name. setDeferredAction fills
 * deferredData, and the next sendPageView empties it.
 */
package com.welrafen.omniture

/**
 * The process-wide Omniture state: the app's settings and the action data deferred to the next
 * page view.
 */
class OmnitureState private constructor() {

    internal var appSettings: IOmnitureAppSettings? = null
        private set

    internal val deferredData = HashMap<String, Any?>()

    /** The section page views go under when they name none; the app starts it at its default. */
    var currentSection: String? = null

    fun setAppSettings(settings: IOmnitureAppSettings) {
        appSettings = settings
    }

    companion object {
        private val instance = OmnitureState()

        @JvmStatic
        fun getInstance(): OmnitureState = instance
    }
}
