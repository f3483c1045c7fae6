/*
 * Reads the signed-in profile through LogInManager and SavedDataHandler and turns its integer
 * gender code into the symptom checker's strings. saveUserSettingsFromProfile chains those reads
 * into the stored SymptomCheckerUsersSettings, so it only has an effect once settings have been
 * saved.
 */
package com.welrafen.wbmdsymptomchecker.utils;

import android.content.Context;

import com.welrafen.wbmdsymptomchecker.contsants.GenderConstants;
import com.welrafen.wbmdsymptomchecker.models.SymptomCheckerUsersSettings;
import com.welrafen.wbmdsymptomchecker.settings.SharedPreferencesManager;

import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;

/**
 * Helpers shared by the symptom checker screens for the signed-in user's profile and for names.
 */
public class AppUtil {

    /** The profile's gender codes (SavedDataHandler): 1 male, 2 female, 0 unknown. */
    private static final int PROFILE_MALE = 1;
    private static final int PROFILE_FEMALE = 2;

    /**
     * True when a user is signed in and the profile has a gender.
     */
    public static boolean checkIfGenderAvailableForLoggedInUser(Context context) {
        // The && stops when nobody is signed in, so the saved gender is read only for a signed-in
        // user.
        return LogInManager.isUserLoggedIn(context) && SavedDataHandler.getSavedUserGender(context) != 0;
    }

    /**
     * The profile's gender as the symptom checker stores it: "male", "female", or "" when unknown.
     */
    public static String getGenderString(Context context) {
        int gender = SavedDataHandler.getSavedUserGender(context);
        if (gender == PROFILE_MALE) {
            return GenderConstants.MALE;
        } else if (gender == PROFILE_FEMALE) {
            return GenderConstants.FEMALE;
        }
        // Code 0 and any code other than 1 or 2 end here.
        return "";
    }

    /**
     * Capitalises the first word only: "BACK pain" gives "Back pain".
     */
    public static String convertToTitleCaseFirstWord(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // The first word runs to the first space or, with none, to the end: for "hEART rate" end
        // is 5, giving "H", then "eart", then " rate" unchanged.
        int end = text.indexOf(' ');
        if (end < 0) {
            end = text.length();
        }
        return text.substring(0, 1).toUpperCase() + text.substring(1, end).toLowerCase() + text.substring(end);
    }

    /**
     * Copies the signed-in user's gender and age into the symptom checker settings.
     */
    public static void saveUserSettingsFromProfile(Context context) {
        SymptomCheckerUsersSettings settings = SharedPreferencesManager.getUserSettings(context);
        // Without stored settings nothing is written.
        if (settings == null) {
            return;
        }
        // Always overwritten, with "" when the profile has no known gender.
        settings.setGender(getGenderString(context));
        int age = SavedDataHandler.getUserAge(context);
        // A profile age of 0 or less keeps the age already stored.
        if (age > 0) {
            settings.setAge(age);
        }
        SharedPreferencesManager.saveUserSettings(context, settings);
    }
}
