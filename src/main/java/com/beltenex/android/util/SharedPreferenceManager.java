/*
 * Keeps the app's small persistent flags in one private preferences file: search state, whether
 * home cards were dismissed, per-section "new item" badge flags, a symptom checker alert pair, an
 * EU flag, a session counter and a serialized map of saved coupon ids. Every method reopens the
 * file from the passed Context, so the class itself holds no state. Readers fall back to false, 0
 * or an empty string when a key is absent, and every writer except the session counter commits at
 * once. The overall badge is derived: getUserHaveNewOverallsItems rebuilds it from the section
 * flags on each call, and deleteAllBadges clears those flags and the coupon map together.
 */
package com.beltenex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import beltenex.com.consumerauthentication.utils.SavedDataHandler;

public class SharedPreferenceManager {
    /**
     * Name of the preferences file; MODE_PRIVATE in getSharedPreference makes it accessible only
     * to this app.
     */
    private static final String NAME = "beltenex_pref_name";
    /**
     * Key of the running count written by incrementRxDriverCardSessionCount; an absent key reads
     * as 0.
     */
    private static final String RX_DRIVER_CARD_SESSION_COUNT_USER = "rxdriver.session.count.user";

    private static final String HAS_USER_CLOSED_RX = "has_user_closed_rx";
    private static final String HAS_USER_CLOSED_LHD_HOME_DRIVER = "has_user_closed_lhd_home_driver";
    private static final String HAS_USER_CLOSED_MR_HOME_DRIVER = "has_user_closed_mr_home_driver";
    private static final String HAS_USER_SAVED_A_PHYSICIAN = "has_user_saved_a_physician";
    /**
     * These keys are public; the section flags among them feed getUserHaveNewOverallsItems and are
     * each reset by deleteAllBadges.
     */
    public static final String HAS_USER_HAVE_NEW_DOCTORS = "has_user_have_new_doctors";
    public static final String HAS_USER_HAVE_NEW_RX_COUPONS = "has_user_have_new_rx_coupons";
    public static final String HAS_USER_HAVE_NEW_DRUGS = "has_user_have_new_drugs";
    public static final String HAS_USER_HAVE_NEW_CONDITIONS = "has_user_have_new_conditions";
    public static final String HAS_USER_HAVE_NEW_MEDICATION_REMINDERS =
            "has_user_have_new_medication_reminders";
    public static final String HAS_USER_HAVE_NEW_QA = "has_user_have_new_qa";
    public static final String SC_ALERT_SHOW_PROFILE = "sc_alert_show_profile";
    public static final String SC_ALERT_ALREDY_SHOWN_PROFILE = "sc_alert_already_shown_profile";
    public static final String HAS_USER_HAVE_NEW_ITEMS = "has_user_have_new_items";
    public static final String HAS_USER_HAVE_NEW_SCREENINGS = "has_user_have_new_screenings";
    public static final String HAS_USER_HAVE_NEW_TRACKED_SYMPTOMS = "has_user_have_new_tracked_symptoms";
    private static final String IS_FROM_SEARCH = "IS_FROM_SEARCH";
    private static final String SEARCH_TEXT = "SEARCH_TEXT";
    /**
     * Holds a Map<String, Boolean> in its toString form, such as "{12=false, 40=false}", which
     * getRxCouponsFromPreference parses back.
     */
    public static final String HAS_SAVED_RX_COUPON = "has_saved_rx_coupon";
    public static final String IS_USER_IN_EU = "is_user_in_eu";

    private static SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a fresh editor on each call; its changes reach the file only when commit or apply is
     * called on that same editor.
     */
    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPreference(context).edit();
    }

    public static void setSearchText(String searchText, Context context) {
        // commit writes the file synchronously on the calling thread before returning.
        getEditor(context).putString(SEARCH_TEXT, searchText).commit();
    }

    public static String getSearchText(Context context) {
        // An empty string, not null, comes back when no search text was saved.
        return getSharedPreference(context).getString(SEARCH_TEXT, "");
    }

    public static void setIsFromSearch(boolean isFromSearch, Context context) {
        getEditor(context).putBoolean(IS_FROM_SEARCH, isFromSearch).commit();
    }

    public static boolean isFromSearch(Context context) {
        return getSharedPreference(context).getBoolean(IS_FROM_SEARCH, false);
    }

    public static boolean hasUserClosedRxCard(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_CLOSED_RX, false);
    }

    /**
     * Stores the flag that hasUserClosedRxCard reads; the two method names differ but the key is
     * the same.
     */
    public static void setHasUserClosedHomeRxCard(boolean isProfile, Context context) {
        getEditor(context).putBoolean(HAS_USER_CLOSED_RX, isProfile).commit();
    }

    public static boolean hasUserClosedLhdHomeDriverCard(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_CLOSED_LHD_HOME_DRIVER, false);
    }

    public static void setHasUserClosedLhdHomeDriverCard(boolean isProfile, Context context) {
        getEditor(context).putBoolean(HAS_USER_CLOSED_LHD_HOME_DRIVER, isProfile).commit();
    }

    public static boolean hasUserClosedMrHomeDriverCard(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_CLOSED_MR_HOME_DRIVER, false);
    }

    public static void setHasUserClosedMrHomeDriverCard(boolean isProfile, Context context) {
        getEditor(context).putBoolean(HAS_USER_CLOSED_MR_HOME_DRIVER, isProfile).commit();
    }

    public static boolean hasUserSavedAPhysician(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_SAVED_A_PHYSICIAN, false);
    }

    public static void setHasUserSavedAPhysician(boolean isProfile, Context context) {
        getEditor(context).putBoolean(HAS_USER_SAVED_A_PHYSICIAN, isProfile).commit();
    }

    /**
     * Derives the overall badge from nine sources: it is false only when all nine are false and
     * true as soon as any one is set. The result is committed to HAS_USER_HAVE_NEW_ITEMS on every
     * call, so this getter also writes.
     */
    public static boolean getUserHaveNewOverallsItems(Context context) {
        if (!getUserHaveNewDoctors(context)
                && !getUserHaveNewQa(context)
                && !getUserHaveNewConditions(context)
                && !getUserHaveNewRxCoupons(context)
                && !getUserHaveNewDrugs(context)
                && !getUserHaveNewTrackedSymptoms(context)
                && !getUserHaveNewMedicationReminders(context)
                && !shouldShowSymptomCheckerAlertBagde(context)
                && !getUserHaveNewScreenings(context)) {
            setUserHaveNewOverallItems(context, false);
        } else {
            setUserHaveNewOverallItems(context, true);
        }

        // Reads back the value just committed; with only the drugs flag true, the else branch
        // stores true and true is returned.
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_ITEMS, false);
    }

    public static void setUserHaveNewOverallItems(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_ITEMS, hasUserHaveNewItem).commit();
    }

    /**
     * The Boolean is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public static void setSymptomCheckerAlertShouldShow(Context context, Boolean hasAlert) {
        getEditor(context).putBoolean(SC_ALERT_SHOW_PROFILE, hasAlert).commit();
    }

    public static void setSymptomCheckerAlertAlreadyShown(Context context, Boolean hasAlert) {
        getEditor(context).putBoolean(SC_ALERT_ALREDY_SHOWN_PROFILE, hasAlert).commit();
    }

    public static boolean getSymptomCheckerAlertShouldShow(Context context) {
        return getSharedPreference(context)
                .getBoolean(SC_ALERT_SHOW_PROFILE, false);
    }

    public static boolean getSymptomCheckerAlertAlreadyShown(Context context) {
        return getSharedPreference(context)
                .getBoolean(SC_ALERT_ALREDY_SHOWN_PROFILE, false);
    }

    /**
     * The badge counts only while the alert is flagged to show, has not been marked shown, and
     * SavedDataHandler's saved gender value is exactly 0; any other value hides it.
     */
    private static boolean shouldShowSymptomCheckerAlertBagde(Context context) {
        return getSymptomCheckerAlertShouldShow(context)
                && !getSymptomCheckerAlertAlreadyShown(context)
                && SavedDataHandler.getSavedUserGender(context) == 0;
    }

    public static boolean getUserHaveNewMedicationReminders(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_MEDICATION_REMINDERS, false);
    }

    public static void setHasUserHaveNewMedicationReminders(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_MEDICATION_REMINDERS, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewDoctors(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_DOCTORS, false);
    }

    public static void setUserHaveNewDoctors(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_DOCTORS, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewRxCoupons(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_RX_COUPONS, false);
    }

    public static void setUserHaveNewRxCoupons(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_RX_COUPONS, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewConditions(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_CONDITIONS, false);
    }

    public static void setUserHaveNewConditions(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_CONDITIONS, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewDrugs(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_DRUGS, false);
    }

    public static void setUserHaveNewDrugs(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_DRUGS, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewQa(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_QA, false);
    }

    public static void setUserHaveNewQa(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_QA, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewScreenings(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_SCREENINGS, false);
    }

    public static void setHasUserHaveNewScreenings(Context context, boolean hasUserHaveNewItem) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_SCREENINGS, hasUserHaveNewItem).commit();
    }

    public static boolean getUserHaveNewTrackedSymptoms(Context context) {
        return getSharedPreference(context)
                .getBoolean(HAS_USER_HAVE_NEW_TRACKED_SYMPTOMS, false);
    }

    /**
     * Rebuilds the coupon map from its stored toString text; an absent key gives an empty map. For
     * "{12=false, 40=true}" the braces are cut off and the text splits on commas into "12=false"
     * and " 40=true". Each piece splits on "=", the key is trimmed, and the value goes through
     * Boolean.valueOf, which gives true only for "true" in any case.
     */
    public static Map<String, Boolean> getRxCouponsFromPreference(Context context) {
        String string = getSharedPreference(context).getString(HAS_SAVED_RX_COUPON, null);

        Map<String, Boolean> map = new HashMap<>();

        if (string != null) {
            String[] splittedValues = string.substring(1, string.length() - 1).split(",");
            for (String entryString : splittedValues) {
                String[] splittedEntry = entryString.split("=");
                map.put(splittedEntry[0].trim(), Boolean.valueOf(splittedEntry[1]));
            }
        }

        return map;
    }

    /**
     * Marks every saved coupon as seen, then clears the coupons section flag whether or not any
     * coupons were stored.
     */
    public static void setHasUserHaveNoNewRxCoupons(Context context) {
        Map<String, Boolean> rxCouponsFromPrefences = getRxCouponsFromPreference(context);
        if (!rxCouponsFromPrefences.isEmpty()) {
            // Keeps every id but sets each value to false, so {12=true} is stored as {12=false}.
            rxCouponsFromPrefences.replaceAll((id,hasNewCoupon)->false);
            getEditor(context).putString(HAS_SAVED_RX_COUPON, rxCouponsFromPrefences.toString()).commit();
        } else {
            // An empty map is not stored as text; putString with a null value removes the key, so
            // the next read again returns an empty map.
            getEditor(context).putString(HAS_SAVED_RX_COUPON, null).commit();
        }
        setUserHaveNewRxCoupons(context, false);
    }

    public static void setIsUserInEu(Context context, boolean isInEu) {
        getEditor(context).putBoolean(IS_USER_IN_EU, isInEu).commit();
    }
    public static boolean IsUserInEu(Context context) {
        return getSharedPreference(context).getBoolean(IS_USER_IN_EU,false);
    }

    /**
     * Each call adds one to the stored count.
     */
    public static void saveSessionRxDriverCard(Context context) {
        incrementRxDriverCardSessionCount(context);
    }

    public static int getSessionRxDriverCard(Context context) {
        return getSharedPreference(context).getInt(RX_DRIVER_CARD_SESSION_COUNT_USER, 0);
    }

    private static void incrementRxDriverCardSessionCount(Context context) {
        // Reads the current count (0 if absent) and writes count + 1 with apply, which updates the
        // in-memory value at once and writes the file in the background; three calls take the
        // count from 0 to 3.
        getSharedPreference(context).edit().putInt(RX_DRIVER_CARD_SESSION_COUNT_USER, (getSessionRxDriverCard(context) + 1)).apply();
    }

    /**
     * Resets every section badge flag and both symptom checker flags, each with its own editor and
     * commit, then marks all coupons seen. HAS_USER_HAVE_NEW_ITEMS itself is not written here; it
     * becomes false on the next getUserHaveNewOverallsItems call.
     */
    public static void deleteAllBadges(Context context) {
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_QA, false).commit();
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_DRUGS, false).commit();
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_CONDITIONS, false).commit();
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_DOCTORS, false).commit();
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_MEDICATION_REMINDERS, false).commit();
        // Clearing the show flag also makes shouldShowSymptomCheckerAlertBagde false, whatever the
        // saved gender.
        getEditor(context).putBoolean(SC_ALERT_SHOW_PROFILE, false).commit();
        getEditor(context).putBoolean(SC_ALERT_ALREDY_SHOWN_PROFILE, false).commit();
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_SCREENINGS, false).commit();
        getEditor(context).putBoolean(HAS_USER_HAVE_NEW_TRACKED_SYMPTOMS, false).commit();
        setHasUserHaveNoNewRxCoupons(context);
    }
}
