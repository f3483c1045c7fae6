/*
 * Wraps WBMDOmnitureManager so that every Rx action and page view carries wapp.section=rx and
 * names the page last sent as the one it came from.
 */
package com.beltenex.webmdrx.omnitureextensions

import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

/**
 * Sends the Rx screens' analytics (section "rx") through WBMDOmnitureManager.
 */
class RxOmnitureSender {

    /** A tap on a control, named by its link, from the page last sent. */
    fun sendActionCall(link: String, properties: Map<String, Any?>?) {
        // Copies the properties, so the caller's map is left unchanged; null gives just the
        // section, and a caller's own wapp.section is overwritten.
        val data = HashMap<String, Any?>(properties ?: emptyMap())
        data[SECTION_KEY] = SECTION
        WBMDOmnitureManager.sendModuleAction(
            WBMDOmnitureModule(link, null, WBMDOmnitureManager.shared.lastSentPage, data)
        )
    }

    /** A page, reached from the given module and link of the page last sent. */
    fun sendPageView(pageName: String, moduleId: String?, linkId: String?) {
        // A new section map is built for each view.
        WBMDOmnitureManager.sendPageView(
            pageName,
            hashMapOf(SECTION_KEY to SECTION),
            WBMDOmnitureModule(moduleId, linkId, WBMDOmnitureManager.shared.lastSentPage)
        )
    }

    companion object {
        private const val SECTION_KEY = "wapp.section"
        private const val SECTION = "rx"
    }
}
