/*
 * Stores three values in one private preferences file, which each call opens through
 * preferences(context): a user-property JSON string and two booleans. Every setter writes with
 * apply, so the new value can be read back at once while the write to disk finishes in the
 * background.
 */
package com.welrafen.wbmdcommons.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The commons module's own preferences: the stored user-property JSON and one-time flags.
 */
object SharedPreferenceManager {

    /**
     * The file name; renaming it, or any key below, makes values already stored under the old name
     * unreadable here.
     */
    private const val PREFERENCES = "wbmd_commons_preferences"
    private const val FIREBASE_USER_PROPERTIES = "firebase_user_properties"
    private const val FIREBASE_DATA_SAVED_FOR_USER = "firebase_data_saved_for_user"
    private const val MED_TEAM_TUTORIAL_SHOWN = "med_team_tutorial_shown"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The stored JSON, or null when nothing was stored yet.
     */
    fun getFirebaseUserProperties(context: Context): String? =
        preferences(context).getString(FIREBASE_USER_PROPERTIES, null)

    fun saveFirebaseUserProperties(context: Context, json: String) {
        preferences(context).edit().putString(FIREBASE_USER_PROPERTIES, json).apply()
    }

    /**
     * False until saveFirebaseDataisSavedForUser stores true.
     */
    fun getFirebaseDataIsSavedForUser(context: Context): Boolean =
        preferences(context).getBoolean(FIREBASE_DATA_SAVED_FOR_USER, false)

    fun saveFirebaseDataisSavedForUser(context: Context, saved: Boolean) {
        preferences(context).edit().putBoolean(FIREBASE_DATA_SAVED_FOR_USER, saved).apply()
    }

    fun getIsMedTeamTutorialShown(context: Context): Boolean =
        preferences(context).getBoolean(MED_TEAM_TUTORIAL_SHOWN, false)

    /**
     * Takes the value before the context, unlike the other setters.
     */
    fun setIsMedTeamTutorialShown(shown: Boolean, context: Context) {
        preferences(context).edit().putBoolean(MED_TEAM_TUTORIAL_SHOWN, shown).apply()
    }
}
