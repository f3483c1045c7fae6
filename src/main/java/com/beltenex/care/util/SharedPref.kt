/*
 * Persists the current Location and a short recently-viewed list as Gson JSON strings in one
 * private preferences file. Every write goes through putValue, and each reader treats a missing or
 * empty string as nothing saved; that is why clearing stores an empty string rather than removing
 * the key. setRecentlyViewedContent reads the stored list through getRecentlyViewedContent,
 * appends to it, trims it and writes it back.
 */
package com.beltenex.care.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltenex.care.data.models.Location
import com.beltenex.care.data.models.RecentlyViewedItem

/**
 * contains all the persisted data to shared preferences.
 */
object SharedPref {

    private const val PREF_MAIN_ROOT = "beltenex_pref_name"
    private const val KEY_CURRENT_LOCATION = "current_location"
    private const val KEY_RECENTLY_VIEWED = "recently_viewed"

    /**
     * Picks the editor call from the runtime type, and the String? branch also catches null, which
     * is stored through putString. Any other type throws UnsupportedOperationException before the
     * editor is applied, so nothing is written.
     */
    private fun <T> putValue(prefs: SharedPreferences, key: String, value: T) {

        // The inner apply is Kotlin's scope function on the editor. The outer apply() is
        // SharedPreferences.Editor.apply, which commits asynchronously.
        prefs.edit().apply {
            when (value) {
                is String? -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Long -> putLong(key, value)
                else -> throw UnsupportedOperationException("Not implemented yet!")
            }
        }.apply()

    }

    /**
     * Every helper opens the same private file by name, so all keys share one store.
     */
    private fun getSharedPreference(context: Context): SharedPreferences =
        context.getSharedPreferences(PREF_MAIN_ROOT, Context.MODE_PRIVATE)


    /**
     * Saves the given location as JSON to shared preferences.
     */
    fun saveCurrentLocation(context: Context, location: Location) {
        val result = Gson().toJson(location)
        putValue(getSharedPreference(context), KEY_CURRENT_LOCATION, result)
    }


    /**
     * Get the saved location, or null if none has been saved.
     */
    fun getSavedCurrentLocation(context: Context): Location? {
        val sharedPreferences = getSharedPreference(context)
        // The empty default marks the absent case, so an unset key and a stored empty string both
        // lead to null.
        val serializedObject = sharedPreferences.getString(KEY_CURRENT_LOCATION, "")
        serializedObject?.let {
            return if (serializedObject.isNotEmpty()) {
                val gson = Gson()
                gson.fromJson(serializedObject, Location::class.java)
            } else {
                null
            }
        } ?: return null
    }


    /**
     * Clearing the recently viewed preference list
     */
    fun clearRecentlyViewed(context: Context) {
        // Stores an empty string, which getRecentlyViewedContent reads back as an empty list.
        putValue(getSharedPreference(context), KEY_RECENTLY_VIEWED, "")
    }

    /**
     * Adds the item to the recently viewed list if it is not there yet and keeps only the last 5 items.
     */
    fun setRecentlyViewedContent(context: Context, specialty: RecentlyViewedItem) {
        val list = getRecentlyViewedContent(context)
        // Membership uses RecentlyViewedItem's equals, and an item already present keeps its old
        // position instead of moving to the end.
        if (list.contains(specialty)) {
        } else {
            list.add(specialty)
        }

        // New items are appended, so takeLast(5) keeps the five most recent: with five stored,
        // adding a sixth drops the first.
        val result = Gson().toJson(list.takeLast(5))
        putValue(getSharedPreference(context), KEY_RECENTLY_VIEWED, result)
    }

    /**
     * Get the recently viewed list
     */
    fun getRecentlyViewedContent(context: Context): ArrayList<RecentlyViewedItem> {
        getSharedPreference(context).getString(KEY_RECENTLY_VIEWED, "")?.let {
            return if (it.isNotEmpty()) {
                val gson = Gson()
                // The TypeToken carries the generic element type, so Gson builds
                // RecentlyViewedItem objects rather than maps.
                val type = object : TypeToken<List<RecentlyViewedItem>>() {}.type
                return gson.fromJson<List<RecentlyViewedItem>>(it, type) as ArrayList<RecentlyViewedItem>
            } else {
                arrayListOf()
            }
        } ?: return arrayListOf()
    }

}
