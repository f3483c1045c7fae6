/*
 * Keeps the symptom tracker's small settings and its list of alarm times in two private
 * SharedPreferences files. Every write goes through putValue, which picks the typed put for the
 * value and then calls apply. Every read calls the matching getter with a default. The chart view
 * count, the reminder and tutorial flags, the tooltip flag and the alarms JSON live under
 * PREF_ROOT. The new-tracked-symptoms flag lives under PREF_MAIN_ROOT, so code that reads that key
 * must open the same file.
 */
package com.welrafen.wbmdtracksymptom.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.welrafen.wbmdcommons.utils.JsonUtill
import com.welrafen.wbmdtracksymptom.model.addnotification.MemoryModelAlarmsTS

object SharedPref {
    private const val PREF_ROOT = "com.beltenex.track.symptom.root"
    private const val KEY_COUNT_CHART_APPEARED = "key.chart.viewed"
    private const val KEY_TIME_REMINDER_TS = "ts.user.clicked.timereminder"
    private const val KEY_LIST_OF_TIME_NOTIFICATIONS = "key.list.time.notifications"
    private const val KEY_ALARM_TUTORIAL_REMINDER_TS = "ts.user.alarms.tutorial.timereminder"
    private const val KEY_SHOULD_PRESENT_TOOLTIP =
        "ts.user.clicked.timereminder.should_present_tootip"
    /**
     * A second file, separate from PREF_ROOT; keys written here are not visible through
     * getSharedPreference.
     */
    private const val PREF_MAIN_ROOT = "beltenex_pref_name"
    private const val HAS_USER_HAVE_NEW_TRACKED_SYMPTOMS =
        "has_user_have_new_tracked_symptoms"

    private fun <T> putValue(
        prefs: SharedPreferences,
        key: String,
        value: T
    ) {
        with(prefs.edit()) {
            // Any type other than null, String, Int, Boolean, Float or Long throws
            // UnsupportedOperationException before anything is written.
            when (value) {
                // null shares the String branch so deleteAlarms can pass it; putString with null
                // removes the key.
                null, is String -> {
                    putString(key, value as String?)
                }
                is Int -> {
                    putInt(key, value)
                }
                is Boolean -> {
                    putBoolean(key, value)
                }
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Not implemented yet!")
            }
            // apply writes to disk in the background but updates the in-memory map at once, so a
            // get made right after sees the new value.
            apply()
        }
    }

    private fun getSharedPreference(context: Context): SharedPreferences {
        val pref = context.getSharedPreferences(
            PREF_ROOT,
            Context.MODE_PRIVATE
        )
        return pref
    }

    fun saveChartAppearances(context: Context) {
        // This reads and then writes, so a stored 3 becomes 4; a missing key counts from 0, so the
        // first call stores 1.
        val views: Int = getChartAppearances(context)
        putValue(getSharedPreference(context), KEY_COUNT_CHART_APPEARED, views + 1)
    }

    fun getChartAppearances(context: Context): Int {
        return getSharedPreference(context).getInt(KEY_COUNT_CHART_APPEARED, 0)
    }

    fun saveTSNotificationTimes(
        context: Context,
        alarmTimes: MemoryModelAlarmsTS
    ) {
        // The model is written through JsonUtill but read back with Gson, so both must agree on
        // MemoryModelAlarmsTS field names.
        val json = JsonUtill.getJsonStringFromModel(alarmTimes)
        putValue(getSharedPreference(context), KEY_LIST_OF_TIME_NOTIFICATIONS, json)
    }

    fun getTSListOfNotificationTimes(context: Context): MemoryModelAlarmsTS? {
        val data = getSharedPreference(context).getString(KEY_LIST_OF_TIME_NOTIFICATIONS, null)
        // A missing key, including after deleteAlarms, gives null rather than an empty model.
        return if (data != null) {
            val gson = Gson()
            gson.fromJson(data, MemoryModelAlarmsTS::class.java)
        } else {
            null
        }
    }

    fun saveUserCLickOnAddTimeReminder(context: Context) {
        // Only true is ever written for this key and for the tutorial key; nothing in this object
        // resets them to false.
        putValue(getSharedPreference(context), KEY_TIME_REMINDER_TS, true)
    }

    fun getUserHasClickedOnAddTimeReminder(context: Context): Boolean {
        val hasUserClickedTimerReminderTs = getSharedPreference(context).getBoolean(
            KEY_TIME_REMINDER_TS,
            false
        )
        return hasUserClickedTimerReminderTs
    }

    fun getUserHasSeenTutorialAlarms(context: Context): Boolean {
        val hasUserClickedTimerReminderTs = getSharedPreference(
            context
        ).getBoolean(
            KEY_ALARM_TUTORIAL_REMINDER_TS,
            false
        )
        return hasUserClickedTimerReminderTs
    }

    fun saveUserHasSeenTutorialAlarms(context: Context) {
        putValue(getSharedPreference(context), KEY_ALARM_TUTORIAL_REMINDER_TS, true)
    }

    fun saveUserShouldSeeTooltip(context: Context) {
        putValue(getSharedPreference(context), KEY_SHOULD_PRESENT_TOOLTIP, true)
    }

    fun saveUserHasSeenTooltip(context: Context) {
        putValue(getSharedPreference(context), KEY_SHOULD_PRESENT_TOOLTIP, false)
    }

    /**
     * Defaults to false, so the tooltip shows only after saveUserShouldSeeTooltip and until
     * saveUserHasSeenTooltip.
     */
    fun getUserShouldSeeTooltip(context: Context): Boolean {
        return getSharedPreference(context).getBoolean(KEY_SHOULD_PRESENT_TOOLTIP, false)
    }

    fun deleteAlarms(context: Context) {
        // null removes the alarms JSON rather than storing an empty list.
        putValue(
            getSharedPreference(context),
            KEY_LIST_OF_TIME_NOTIFICATIONS, null
        )
    }


    private fun getMainSharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            PREF_MAIN_ROOT,
            Context.MODE_PRIVATE
        )
    }

    fun setUserHaveNewTrackedSymptoms(context: Context, userHaveNewItems: Boolean) {
        putValue(getMainSharedPreference(context), HAS_USER_HAVE_NEW_TRACKED_SYMPTOMS, userHaveNewItems)
    }
}
