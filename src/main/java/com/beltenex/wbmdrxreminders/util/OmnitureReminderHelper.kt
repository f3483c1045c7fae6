package com.beltenex.wbmdrxreminders.util

import android.content.Context
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule
import java.util.HashMap

class OmnitureReminderHelper {
    companion object{
        /**
         * Returns null without a context. Otherwise it holds the base keys: section "mr" and a
         * build string such as "app-beltenex_<version>_android".
         */
        private fun getBaseOmnitureDataMap(context: Context?): HashMap<String, String>? {
            if (context == null) {
                return null
            }
            val fullDataMap = HashMap<String, String>()
            fullDataMap["wapp.section"] = "mr"
            fullDataMap["wapp.build"] = "app-beltenex_" + Util.getVersionName(context) + "_android"
            return fullDataMap
        }

        /**
         * An empty last page is reported as null, the same as no page.
         */
        private val lastPageSent: String?
            get() {
                if (WBMDOmnitureManager.shared.lastSentPage.isNullOrEmpty()) {
                    return null
                }
                return WBMDOmnitureManager.shared.lastSentPage
            }

        /**
         * For example, "home" becomes "mr/home".
         */
        private fun getPageNameFromConstant(constantPageString: String): String {
            return "mr/" + constantPageString
        }

        /*
             * Given a page name and context of where the call was made, this method
             * creates and sends a page view Omniture call
             */
        fun sendPageViewCall(context: Context?, pageConstantName: String, mmoduleID: String?, mLink: String?) {
            // With no context, no page view is sent at all.
            if (context == null) {
                return
            }
            val fullDataMap = getBaseOmnitureDataMap(context)
            val fullPageName = getPageNameFromConstant(pageConstantName)
            val mModule = generateMModule(mmoduleID, mLink)

            WBMDOmnitureManager.sendPageView(fullPageName, fullDataMap, mModule)
        }

        fun generateMModule(mmoduleID: String?, mLink: String?): WBMDOmnitureModule {
            // The module carries the previously sent page as its referring page.
            return WBMDOmnitureModule(mmoduleID, mLink, lastPageSent)
        }

        /*
     * Given a page name and context of where the call was made, this method
     * creates and sends an action Omniture call
     */
        fun sendActionCall(context: Context?, pageConstantName: String, mmoduleID: String?, mLink: String?) {
            // Unlike the page view, this call is still sent when context is null. In that case the
            // properties are null and no "&&pageName" is set.
            val fullDataMap = getBaseOmnitureDataMap(context)
            val fullPageName = getPageNameFromConstant(pageConstantName)
            if (fullDataMap != null) {
                fullDataMap["&&pageName"] = WBMDOmnitureManager.fullPageNameForPage(fullPageName)
            }
            val mModule = generateMModule(mmoduleID, mLink)
            mModule.setProperties(fullDataMap)

            mModule.setRefferer(fullPageName)
            WBMDOmnitureManager.sendModuleAction(mModule)
        }
    }

}
