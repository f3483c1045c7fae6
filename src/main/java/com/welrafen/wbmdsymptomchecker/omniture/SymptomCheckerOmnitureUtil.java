/*
 * Holds symptom checker tracking state in static fields shared by the whole process: a page name,
 * an Omniture module and a visitor id, each replaced through plain setters. It also derives a
 * page-name prefix from the host app name.
 */
package com.welrafen.wbmdsymptomchecker.omniture;

import com.beltenex.wbmdomnituremanager.WBMDOmnitureData;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule;

public class SymptomCheckerOmnitureUtil {
    /**
     * Page and visitor id start empty, but the module starts null until setOmnitureModule runs.
     */
    private static String mPage = "";
    private static WBMDOmnitureModule mOmnitureModule;
    private static String mVisitorId = "";


    /**
     * Any other app name, including null, yields an empty string, because the literal is the
     * receiver of equals.
     */
    public static String appendDrugs() {
        String rv = "";
        // page names get the sc/ prefix when running inside the app-wbmd app
        if ("app-wbmd".equals(WBMDOmnitureData.getAppName())) {
            rv = "sc/";
        }
        return rv;
    }

    public static String getPage() {
        return mPage;
    }

    public static void setPage(String page) {
        SymptomCheckerOmnitureUtil.mPage = page;
    }

    public static WBMDOmnitureModule getOmnitureModule() {
        return mOmnitureModule;
    }

    public static void setOmnitureModule(WBMDOmnitureModule omnitureModule) {
        SymptomCheckerOmnitureUtil.mOmnitureModule = omnitureModule;
    }

    public static String getVisitorId() {
        return mVisitorId;
    }

    public static void setVisitorId(String visitorId) {
        SymptomCheckerOmnitureUtil.mVisitorId = visitorId;
    }

}
