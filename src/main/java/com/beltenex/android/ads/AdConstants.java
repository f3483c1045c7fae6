/*
 * Builds and refreshes the string map of parameters sent with ad requests. getAdSpecificParameter
 * fills a new map from the ads environment and zone, an affiliate resource, the Settings singleton
 * (app version, session count, saved location, age, gender), the OS level and the page's own ids.
 * updateAdSpecificParameter later rewrites only the environment, affiliate, session, location, age
 * and gender entries of an existing map. Both read the saved "lat", "long" and
 * "last_user_location_time" settings and clear all three once the location is stale.
 */
package com.beltenex.android.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.beltenex.android.R;
import com.beltenex.android.environment.BelteNexEnvironment;
import com.beltenex.android.settings.Settings;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class AdConstants {

    public static final String AD_URL = "http://as.beltenex.com/html.ng/";
    public static final String AD_SECION_ID = "ad_section_id_bundle_key";
    public static final String AD_APP_TESTS_PROCEDURES = "607";
    public static final String AD_POS_BANNER_AD = "1006";
    public static final String AD_POS_INLINE_BANNER_AD = "1030";

    private static final String AD_SECTION_INTENT = "ad_section";
    /**
     * Keys under which the methods below store values; each key holds one string, so a later put
     * replaces an earlier one.
     */
    private static final String POS_KEY = "pos";
    private static final String SC_KEY = "sc";
    private static final String ENV_KEY = "env";
    private static final String ZONE_KEY = "zone";
    private static final String CONDITION_KEY = "dc";
    private static final String AFFILIATE_KEY = "affiliate";
    private static final String APP_KEY = "app";
    private static final String XPG_KEY = "xpg";
    private static final String SITE_KEY = "wsite";
    private static final String SESSION_KEY = "ses";
    private static final String OS_KEY = "os";
    private static final String EDI_KEY = "edi";
    private static final String LANG_KEY = "lang";
    private static final String LONGITUDE_KEY = "long";
    private static final String LATITUDE_KEY = "lat";
    private static final String MAA_KEY = "maa";
    private static final String MG_KEY = "mg";
    private static final String DRUGID_KEY = "drugid";
    private static final String MAT_KEY = "mat";

    private static final String AD_BELTENEX_SECTION_NONE = "0";
    private static final String AD_BELTENEX_SUB_SECTION_NONE = "0";

    private static final String MAPP_KEY = "mapp";
    private static final String MABA_KEY = "maba";

    private static final String ENV_ID = "1";
    private static final String SITE_ID = "21";
    private static final String EDI_ID = "2";

    private static final boolean SHOW_AD = true;

    public static final int AD_SESSION_TIME_OUT_MINUTES = 30;

    /**
     * Returns a new map on each call. xpg, sc and drugId are added only when non-null and
     * non-empty, so a page without them sends no such key; lat, long, maa and mg are likewise
     * added only when their settings allow.
     */
    public static HashMap<String, String> getAdSpecificParameter(Context context, String adSectionId, String postionId, String xpg, String sc, String drugId) {
        HashMap<String, String> map = new HashMap<String, String>();
        String env = "" + BelteNexEnvironment.getAdsEnvironment();
        map.put(AdConstants.ENV_KEY, env);
        map.put(AdConstants.POS_KEY, postionId);
        map.put(AdConstants.APP_KEY, adSectionId);
        map.put(AdConstants.AFFILIATE_KEY, Integer.toString(context.getResources().getInteger(R.integer.ads_affiliate)));
        map.put(AdConstants.SITE_KEY, AdConstants.SITE_ID);

        // The app version goes under mapp only when an application context is available.
        if (context != null && context.getApplicationContext() != null) {
            String appVersion = Settings.singleton(context.getApplicationContext()).getVersionName();
            map.put(AdConstants.MAPP_KEY, appVersion);
        }

        String sessions = Settings.singleton(context).getSessions() + "";
        map.put(AdConstants.SESSION_KEY, sessions);
        map.put(AdConstants.OS_KEY, Build.VERSION.SDK_INT + "");
        map.put(AdConstants.EDI_KEY, AdConstants.EDI_ID);
        map.put(AdConstants.LANG_KEY, "en");
        map.put(AdConstants.ZONE_KEY, BelteNexEnvironment.getAdsZone() + "");

        if ((xpg != null) && !xpg.equalsIgnoreCase("")) {
            map.put(AdConstants.XPG_KEY, xpg);
        }

        if ((sc != null) && !sc.equalsIgnoreCase("")) {
            map.put(AdConstants.SC_KEY, sc);
        }

        // may be null if not a drug related page
        if ((drugId != null) && !drugId.equalsIgnoreCase("")) {
            map.put(AdConstants.DRUGID_KEY, drugId);
        }

        long currentLocationTimeStamp = System.currentTimeMillis();

        try {
            // A missing timestamp defaults to "0", so timeDiff is the whole epoch in milliseconds,
            // far past the timeout, and the else branch clears the location. An empty timestamp,
            // which that branch itself saves, makes parseLong throw instead; the catch then skips
            // location without clearing anything.
            long lastLocationTimeStamp = Long.parseLong(Settings.singleton(context).getSetting("last_user_location_time", "0"));
            long timeDiff = (currentLocationTimeStamp - lastLocationTimeStamp);
            // location information only valid for 10 minutes
            int locationTimeout = 600000;


            String latSetting = Settings.singleton(context).getSetting("lat", "");
            String longSetting = Settings.singleton(context).getSetting("long", "");

            // Saved at 12:00:00 and read at 12:09:00 gives 540000 < 600000, so lat and long are
            // sent; read at 12:11:00 gives 660000, so all three settings are cleared.
            if ((timeDiff < locationTimeout) && !latSetting.equalsIgnoreCase("") && !longSetting.equalsIgnoreCase("")) {
                map.put(AdConstants.LATITUDE_KEY, latSetting);
                map.put(AdConstants.LONGITUDE_KEY, longSetting);
            } else {
                Settings.singleton(context).saveSetting("lat", "");
                Settings.singleton(context).saveSetting("long", "");
                Settings.singleton(context).saveSetting("last_user_location_time", "");
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }


        String ageState = Settings.singleton(context).getSetting("age", "");
        String genderState = Settings.singleton(context).getSetting("gender", "N");

        if (!ageState.equalsIgnoreCase("")) {
            // This parse is outside the try, so a saved age that is not an integer throws
            // NumberFormatException to the caller. The map gets the range number from
            // getAppAgeRange, not the raw age.
            int userAge = Integer.parseInt(ageState);
            String maa = "" + Settings.singleton(context.getApplicationContext()).getAppAgeRange(userAge);
            map.put(AdConstants.MAA_KEY, maa);
        }

        // Gender defaults to "N" when unset, which sends no mg key; "F" sends "2", and any other
        // value, such as "M", sends "1".
        if (!genderState.equals("N")) {
            if (!genderState.equals("F")) {
                map.put(AdConstants.MG_KEY, "1");
            } else {
                map.put(AdConstants.MG_KEY, "2");
            }
        }

        return map;
    }



    /**
     * Mutates and returns the map it is given; a null activity returns it untouched. Position,
     * section, page ids, version, OS, language and zone stay as they were. Unlike the builder,
     * each refreshed entry whose setting is empty or stale is removed, so a reused map does not
     * keep old location, age or gender.
     */
    public static HashMap<String, String> updateAdSpecificParameter(Activity activity, HashMap<String, String> adSpecificParams) {
        if (activity == null) {
            return adSpecificParams;
        }

        adSpecificParams.put(AdConstants.ENV_KEY, "" + BelteNexEnvironment.getAdsEnvironment());
        adSpecificParams.put(AdConstants.AFFILIATE_KEY, "" + activity.getResources().getInteger(R.integer.ads_affiliate));
        adSpecificParams.put(AdConstants.SESSION_KEY, "" + Settings.singleton(activity).getSessions());

        long currentLocationTimeStamp = System.currentTimeMillis();

        try {
            // With no saved timestamp, location is not checked at all, and any lat and long already
            // in the map are removed.
            if (!Settings.singleton(activity).getSetting("last_user_location_time", "").isEmpty()) {
                // An empty timestamp, as saved by the clearing branch, never reaches parseLong
                // here; a non-numeric one still throws and is caught below.
                long lastLocationTimeStamp = Long.parseLong(Settings.singleton(activity).getSetting("last_user_location_time", ""));
                long timeDiff = (currentLocationTimeStamp - lastLocationTimeStamp);
                int locationTimeout = 600000;// location information only valid for 10 minutes
                String latSetting = Settings.singleton(activity).getSetting("lat", "");
                String longSetting = Settings.singleton(activity).getSetting("long", "");

                if ((timeDiff < locationTimeout) && !latSetting.equalsIgnoreCase("") && !longSetting.equalsIgnoreCase("")) {
                    adSpecificParams.put(AdConstants.LATITUDE_KEY, latSetting);
                    adSpecificParams.put(AdConstants.LONGITUDE_KEY, longSetting);
                } else {
                    // Stale or half-saved location is dropped from the map and from settings, so
                    // both methods skip it until a new timestamp and coordinates are saved.
                    adSpecificParams.remove(AdConstants.LATITUDE_KEY);
                    adSpecificParams.remove(AdConstants.LONGITUDE_KEY);
                    Settings.singleton(activity).saveSetting("lat", "");
                    Settings.singleton(activity).saveSetting("long", "");
                    Settings.singleton(activity).saveSetting("last_user_location_time", "");
                }
            } else {
                adSpecificParams.remove(AdConstants.LATITUDE_KEY);
                adSpecificParams.remove(AdConstants.LONGITUDE_KEY);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        String ageState = Settings.singleton(activity).getSetting("age", "");
        if (!ageState.equalsIgnoreCase("")) {
            int userAge = Integer.parseInt(ageState);
            String maa = "" + Settings.singleton(activity).getAppAgeRange(userAge);
            adSpecificParams.put(AdConstants.MAA_KEY, maa);
        } else {
            // With no saved age, an maa entry from an earlier build is removed.
            adSpecificParams.remove(AdConstants.MAA_KEY);
        }

        String genderState = Settings.singleton(activity).getSetting("gender", "N");
        if (!genderState.equals("N")) {
            if (!genderState.equals("F")) {
                adSpecificParams.put(AdConstants.MG_KEY, "1");
            } else {
                adSpecificParams.put(AdConstants.MG_KEY, "2");
            }
        } else {
            adSpecificParams.remove(AdConstants.MG_KEY);
        }

        return adSpecificParams;
    }


    /**
     * The Calendar uses the device's default time zone; the US locale sets locale rules such as
     * Sunday as the first day of the week.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
}
