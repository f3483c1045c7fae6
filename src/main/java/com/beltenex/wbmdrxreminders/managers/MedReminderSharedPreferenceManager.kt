/*
 * Keeps two user settings in Android SharedPreferences through static companion functions: whether
 * the user has created a medication reminder, and a snooze timer value stored as a string. The
 * flag lives in a private preference file named by PREF_NAME, while the snooze value lives in the
 * app's default preferences. Because these are separate stores, each getter only sees what its own
 * setter wrote.
 */
package com.beltenex.wbmdrxreminders.managers

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

class MedReminderSharedPreferenceManager {

    companion object {
        private const val PREF_NAME = "mr_pref_name"
        private const val HAS_USER_CREATED_MED_REMINDER = "has_user_created_med_reminder"
        private const val SHARED_PREF_KEY_SNOOZE_TIMER_VALUE = "reminder_snooze_timer_value"

        private fun getSharedPreference(context: Context): SharedPreferences {
            return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        }

        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getSharedPreference(context).edit()
        }

        fun hasUserCreatedMedReminder(context: Context?): Boolean {
            // A null context yields false instead of reading any store.
            return context?.let {
                getSharedPreference(it).getBoolean(
                        HAS_USER_CREATED_MED_REMINDER, false)
            } ?: false
        }

        fun setHasUserCreatedMedReminder(hasUserCreatedMedReminder: Boolean, context: Context) {
            // commit writes synchronously and its success result is ignored here; the snooze
            // setter uses apply, which writes in the background.
            getEditor(context).putBoolean(HAS_USER_CREATED_MED_REMINDER, hasUserCreatedMedReminder).commit()
        }

        fun setSnoozeTimerValue(context: Context?, snoozeTimerValue: String?){
            // A null context makes the default-preferences lookup throw, which lands in the catch
            // and is only logged.
            try {
                val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
                editor.putString(SHARED_PREF_KEY_SNOOZE_TIMER_VALUE, snoozeTimerValue)
                editor.apply()
            } catch (e: Exception) {
                e.message?.let{ Log.e("", it) }
            }
        }

        fun getSnoozeTimerValue(context: Context?) : String? {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            // Returns "15" until a snooze value has been saved.
            return sharedPrefs.getString(SHARED_PREF_KEY_SNOOZE_TIMER_VALUE, "15")
        }
    }
}
