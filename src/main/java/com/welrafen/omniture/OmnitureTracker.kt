/*
 * Builds each Adobe call from the data object plus the state kept in OmnitureState.
 * setDeferredAction stores the tap data there, and the next sendPageView merges it in and clears
 * it. pageName turns the path segments into the state name the settings ask for, and null values
 * are dropped before every call.
 */
package com.welrafen.omniture

import android.util.Log
import com.adobe.mobile.Analytics
import com.adobe.mobile.Config

/**
 * Sends page views and actions to Adobe Analytics (com.adobe.mobile), named after the app's
 * settings in OmnitureState.
 */
class OmnitureTracker {

    /**
     * Tracks the page as a state; the data deferred by setDeferredAction goes with it once. The
     * section, else the current section, else the settings' default section, fills wapp.section
     * unless the data has one.
     */
    @JvmOverloads
    fun sendPageView(pageView: PageView, section: String = "") {
        val state = OmnitureState.getInstance()
        // Copying and then clearing makes the deferred data go with exactly one page view.
        val data = HashMap<String, Any?>(state.deferredData)
        state.deferredData.clear()
        // The page view's own entries overwrite the deferred ones, so its wapp.mmodule beats the
        // tap's.
        data.putAll(pageView.dataMap)
        // Example: with section empty, currentSection null and default "health", the result is
        // "health". An empty currentSection is not null, so it yields "" and no section is set.
        val pageSection = section.ifEmpty { state.currentSection ?: state.appSettings?.defaultSection.orEmpty() }
        if (pageSection.isNotEmpty() && data[KEY_SECTION] == null) {
            data[KEY_SECTION] = pageSection
        }
        val pageName = pageName(pageView.pages)
        log("page view $pageName $data")
        Analytics.trackState(pageName, withoutNulls(data))
    }

    /** Tracks the action under the settings' default action name. */
    fun sendAction(action: Action) {
        // Without settings, the action name is the empty string.
        val actionName = OmnitureState.getInstance().appSettings?.defaultActionName.orEmpty()
        log("action $actionName ${action.dataMap}")
        Analytics.trackAction(actionName, withoutNulls(action.dataMap))
    }

    /** Keeps the module, link and data of a tap to send them with the next page view. */
    fun setDeferredAction(module: String?, link: String?, data: HashMap<String, String>?) {
        val deferred = OmnitureState.getInstance().deferredData
        // Each call replaces the whole previous deferred action rather than adding to it.
        deferred.clear()
        data?.let { deferred.putAll(it) }
        // Empty strings count as absent here, unlike in Action and PageView, which keep any
        // non-null value.
        module?.takeIf { it.isNotEmpty() }?.let { deferred[KEY_MODULE] = it }
        link?.takeIf { it.isNotEmpty() }?.let { deferred[KEY_LINK] = it }
    }

    private fun withoutNulls(data: Map<String, Any?>): Map<String, Any> {
        val result = HashMap<String, Any>()
        data.forEach { (key, value) -> if (value != null) result[key] = value }
        return result
    }

    private fun log(message: String) {
        if (debugLogging) Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "OmnitureTracker"
        const val KEY_MODULE = "wapp.mmodule"
        const val KEY_LINK = "wapp.mlink"
        const val KEY_SECTION = "wapp.section"
        private var debugLogging = false

        @JvmStatic
        fun setDebugLogging(enabled: Boolean) {
            debugLogging = enabled
            // This also turns the Adobe library's own debug logging on or off.
            Config.setDebugLogging(enabled)
        }

        /**
         * The page name the settings give the path segments: "<baseUrl>/a/b" plus a trailing
         * slash when enabled, lower case, spaces as dashes and only letters, digits and
         * ./-_ kept, each as the settings say.
         */
        @JvmStatic
        fun pageName(pages: List<String?>): String {
            val settings = OmnitureState.getInstance().appSettings
            // Null and empty segments are dropped first, so ["a", null, "", "b"] joins to "a/b"
            // with no doubled slash.
            var path = pages.filterNot { it.isNullOrEmpty() }.joinToString("/")
            if (settings == null) return path
            if (settings.pageNameToLowerCase) path = path.lowercase()
            if (settings.replaceSpaceWithDash) path = path.replace(' ', '-')
            // Order matters, because dashes replace spaces before this filter runs. With all flags
            // on, baseUrl "app" and the trailing slash, ["Cold & Flu"] goes "cold & flu", then
            // "cold-&-flu", then "cold--flu", and finally "app/cold--flu/".
            if (settings.normalizePageNames) path = path.replace(Regex("[^A-Za-z0-9./_-]"), "")
            val name = if (settings.baseUrl.isEmpty()) path else "${settings.baseUrl}/$path"
            return if (settings.enableTrailingForwardSlash && !name.endsWith("/")) "$name/" else name
        }
    }
}
