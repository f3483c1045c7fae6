/*
 * Supplies the app-specific analytics data that WBMDOmnitureData asks for through its add* hooks.
 * It provides page and module names keyed by class simple name, and the exception lists with empty
 * values. addDefaultData builds the fixed "wapp." values, sets the user group from the login
 * state, and then merges in the registration, visitor and wbmd ids. The registration id is kept in
 * a field after its first non-empty lookup.
 */
package com.beltenex.android.activity.healthtools.omnitureextensions;

import android.content.Context;

import com.adobe.mobile.Config;
import com.beltenex.android.activity.healthtools.HealthToolUtils;
import com.beltenex.android.db.BelteNexApplication;
import com.beltenex.android.settings.Settings;
import com.beltenex.wbmdomnituremanager.WBMDOmnitureData;

import java.util.HashMap;
import java.util.Map;

import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

public class OmnitureData extends WBMDOmnitureData {

    /*** STRING ***/
    private static final String VISITOR_ID_VAR = "visitorID";
    /**
     * The key used for the lowercased registration id in the merged map.
     */
    private static final String REGISTERED_USER_ID = "wapp.regid";
    private static final String WBMD_ID_VAR = "wbmdid";

    /*** INSTANCE VARIABLES ***/
    private Context mContext;
    /**
     * Empty until getOmnitureDefaultData runs. mRegId then stays cached for the life of this
     * object.
     */
    private String mVisitorId="";
    private String mRegId="";
    private String mWbmdId="";

    /*** CONSTRUCTOR ***/
    public OmnitureData(Context context) {
        super();
        mContext = context;
    }

    /**
     * Keys are class simple names and values are page names.
     */
    @Override
    public Map<String, String> addPageNames() {
        Map<String, String> map = new HashMap<>();
        map.put("DrugsMainTabbedActivity", "drugs");
        map.put("HomeActivity", "home-screen");
        map.put("HomeSearchActivity", "home-search");
        return map;
    }

    /**
     * Same key scheme, with empty values.
     */
    @Override
    public Map<String, String> addPageNameExceptions() {
        Map<String, String> map = new HashMap<>();
        map.put("DrugsTabHostFragment", "");
        return map;
    }

    @Override
    public Map<String, String> addModuleNames() {
        Map<String, String> map = new HashMap<>();
        map.put("Drugs", "drugs");
        return map;
    }

    /**
     * Class simple names that get empty module values here.
     */
    @Override
    public Map<String, String> addModuleNameExceptions() {
        Map<String, String> map = new HashMap<>();
        map.put("DrugsTabHostFragment", "");
        map.put("PillIDSearchResultsFragment", "");
        map.put("SavedMainActivity", "");
        map.put("HomeSearchActivity", "");
        return map;
    }

    @Override
    public Map<String, String> addDefaultData() {

        Map<String, String> map = new HashMap<>();
        map.put("wapp.site", addAppName());
        map.put("wapp.topic", "ntc");
        map.put("wapp.ccgroup", "ntc");
        map.put("wapp.busref", "ntc");
        map.put("wapp.asset", "ntc");
        map.put("wapp.pubsource", "ntc");
        map.put("wapp.section", "drugs");
        map.put("wapp.subsection", "ntc");
        map.put("wapp.pkgnm", "ntc");
        map.put("wapp.pkgtyp", "ntc");
        map.put("wapp.spuri", "ntc");
        map.put("wapp.vapi", "VisitorAPI Present");
        // Adds the Adobe SDK version from Config.getVersion() to a fixed prefix.
        map.put("wapp.server", "wbmd|mobileappsdk|" + Config.getVersion());
        // For example, app version 5.2 gives "app-wbmd_5.2_android".
        map.put("wapp.build", addAppName() + "_" + HealthToolUtils.getAppVersion() + "_android");
        map.put("wapp.tarseg", addAppName() + "_none");

        // Needed before the login check and the settings lookup below, because the constructor may
        // receive null from BaseOmnitureFragment.
        if(mContext == null){
            mContext = BelteNexApplication.get().getApplicationContext();
        }

        // Logged-in users also report their age
        if (LogInManager.isUserLoggedIn(mContext)) {
            map.put("wapp.usergroup", "consumer");
            map.put("wapp.age", String.valueOf(SavedDataHandler.getUserAge(mContext)));
        } else {
            map.put("wapp.usergroup", "consumer-unregistered");
        }
        HashMap<String, String> omnitureData = new HashMap<>();

        Map<String, String> defaultMap = getOmnitureDefaultData();

        // Merged last, so the ids overwrite any key of the same name set above.
        if(defaultMap != null) {
            map.putAll(defaultMap);
        }
        return map;
    }

    @Override
    public String addAppName() {
        return "app-wbmd";
    }

    /**
     * setRegistrationId runs first, so mRegId is filled before it is written at 587. There it
     * replaces the original-case value that setRegistrationId put under the same key with the
     * lowercased one: a stored "AbC" ends up as "abc". With no stored id the key holds "".
     */
    private Map<String, String> getOmnitureDefaultData() {
        HashMap<String, String> omnitureData = new HashMap<>();

        // Set registration ID
        omnitureData = setRegistrationId(mContext, omnitureData);
        omnitureData.put(REGISTERED_USER_ID, mRegId);

        // Set visitorID and wbmdID as same value
        mVisitorId = Settings.singleton(mContext).getSetting("uuid", "");
        mWbmdId = mVisitorId;
        omnitureData.put(VISITOR_ID_VAR, mVisitorId);
        omnitureData.put(WBMD_ID_VAR, mWbmdId);

        return omnitureData;
    }

    /**
     * This helper method will attempt to set the Registration ID into the Omniture data map passed into
     * SetRegistrationId.
     *
     * @param ctxt      Context of the Specific application
     * @param myMap     Map of Omniture data to be modified
     * @return Returns modified Map of Omniture data to be used in the App
     */
    private HashMap<String,String> setRegistrationId(Context ctxt, HashMap<String,String> myMap) {

       // Does nothing when the context or map is null, and reads SavedDataHandler only while
       // mRegId is still empty. After one non-empty read, later calls leave the map untouched.
       if ( (ctxt != null) && (myMap != null) ){
            if ((mRegId == null) || mRegId.equalsIgnoreCase("")) {
                String tmpRegId = SavedDataHandler.getRegId(ctxt);
                // An empty stored id leaves both the map and mRegId as they were, so the next call
                // looks again.
                if ( !tmpRegId.equalsIgnoreCase("") ){
                    myMap.put("wapp.regid", tmpRegId);
                    mRegId = tmpRegId.toLowerCase();
                }

            }
        }
        return myMap;
    }
}
