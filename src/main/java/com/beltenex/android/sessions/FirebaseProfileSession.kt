/*
 * Keeps a session counter in private SharedPreferences and uses it to send one-time Firebase
 * Analytics prompt events. updateSession runs only while the new-session flag is true, which is
 * its default. It advances the counter by one with wrap-around, logs a register or gender prompt
 * event on certain counts, and then clears the flag. Because of that, setAppNewSession(context,
 * true) must be called before the next count can happen. onLogout rewinds the counter, and
 * getFirebaseSessionForSessionCountEvent builds an event name from the counter's current value.
 */
package com.beltenex.android.sessions

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler

object FirebaseProfileSession {

    private const val PREF_ROOT = "com.beltenex.firebase.profile.session.settings"
    private const val FIREBASE_KEY_SESSION = "com.beltenex.firebase.profile.session.counter"
    private const val EVENT_SESSION_NUMBER = "wbmd_session_"
    private const val EVENT_NAME_GENDER = "wbmd_show_gender_in_app"
    private const val EVENT_NAME_REGISTER = "wbmd_show_register_in_app"
    private const val APP_NEW_SESSION = "app.new_session.firebase.key"

    private fun getSharedPreference(context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_ROOT, Context.MODE_PRIVATE)
    }

    private fun saveFirebaseSession(context: Context, value: Int) {
        getSharedPreference(context).edit().putInt(FIREBASE_KEY_SESSION, value).apply()
    }

    private fun getFirebaseSession(context: Context): Int {
        // Defaults to 1 when nothing is stored, so the first updateSession call saves and returns
        // 2.
        return getSharedPreference(context).getInt(FIREBASE_KEY_SESSION, 1)
    }

    fun getFirebaseSessionForSessionCountEvent(context: Context): String =
        "$EVENT_SESSION_NUMBER${getFirebaseSession(context)}"

    fun setAppNewSession(context: Context, value: Boolean) {
        getSharedPreference(context).edit().putBoolean(APP_NEW_SESSION, value).apply()
    }

    private fun isNewAppSession(context: Context): Boolean {
        return getSharedPreference(context).getBoolean(APP_NEW_SESSION, true)
    }

    private fun userHasGender(context: Context): Boolean {
        return SavedDataHandler.userHasAgeAndGender(context)
    }

    private fun userIsRegistered(context: Context): Boolean {
        return LogInManager.isUserLoggedIn(context)
    }

    fun onLogout(context: Context) {
        // clear session
        saveFirebaseSession(context, 1)
    }

    fun updateSession(context: Activity) {
        if (isNewAppSession(context)) {
            val currentSession = handleSession(context)
            when (currentSession) {
                // Only counted sessions 3, 4 and 6 send a prompt: a logged-in user without saved
                // age and gender gets the gender event, and a logged-out user gets the register
                // event.
                3, 4, 6 -> {
                    if (userIsRegistered(context)) {
                        if (!userHasGender(context)) {
                            val event = EVENT_NAME_GENDER
                            FirebaseAnalytics.getInstance(context).logEvent(event, null)
                        }
                    } else {
                        val event = EVENT_NAME_REGISTER
                        FirebaseAnalytics.getInstance(context).logEvent(event, null)
                    }
                }

                else -> {}
            }

            // The flag is cleared whether or not an event was logged, so repeated calls within one
            // session do not advance the counter.
            setAppNewSession(context, false)
        }
    }

    private fun handleSession(context: Context): Int {
        val currentSession = getFirebaseSession(context)
        val sessionToSave =
            // Count up to 20, then start again from 1
            if (currentSession < 20)
                currentSession + 1
            else
                1
        saveFirebaseSession(context, sessionToSave)
        println("currentSession = $sessionToSave")
        return sessionToSave
    }

}
