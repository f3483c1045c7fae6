/*
 * Sends analytics calls through WBMDOmnitureManager, using the manager's shared lastSentPage as
 * context. sendOmniturePing sends a page view tagged with the section, and sendOmnitureAction
 * sends a module action tied to the last sent page.
 */
package com.beltenex.android.activity.settings.ui.settingshome

import androidx.lifecycle.ViewModel

import com.welrafen.wbmdcommons.extensions.StringExtensions
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

class SettingsHomeViewModel : ViewModel() {
    fun sendOmniturePing(page: String, section: String) {
        val statesMap: MutableMap<String, String?> = HashMap()
        statesMap["wapp.section"] = section
        var lastSentPage = WBMDOmnitureManager.shared.lastSentPage
        // Drop a trailing '/' from the last sent page
        if (!StringExtensions.isNullOrEmpty(lastSentPage)) {
            // The emptiness check above keeps this substring in range. Example: "home/settings/"
            // ends in "/", so "home/settings" is used.
            val lastCharacter = lastSentPage.substring(lastSentPage.length - 1, lastSentPage.length)
            if (lastCharacter == "/") {
                lastSentPage = lastSentPage.substring(0, lastSentPage.length - 1)
            }
        }

        // A page that is null or empty after stripping, such as a lone "/", is sent with no
        // module.
        if (!StringExtensions.isNullOrEmpty(lastSentPage)) {
            val module =
                WBMDOmnitureModule(null, null, lastSentPage)
            WBMDOmnitureManager.sendPageView(page, statesMap, module)
        } else {
            WBMDOmnitureManager.sendPageView(page, statesMap, null)
        }
    }

    fun sendOmnitureAction(action: String) {
        val actionsMap: MutableMap<String, String> = HashMap()
        // Uses the unstripped lastSentPage, so "settings" yields "site.example/settings/" and
        // "settings/" yields "site.example/settings//".
        actionsMap["&&pageName"] = ("site.example") + "/" + WBMDOmnitureManager.shared.lastSentPage + "/"
        val actionModule = WBMDOmnitureModule(
            action, null, WBMDOmnitureManager.shared.lastSentPage
        )
        actionModule.setProperties(actionsMap)
        WBMDOmnitureManager.sendModuleAction(actionModule)
    }

}
