package com.beltenex.wbmdallergytracker.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltenex.wbmdallergytracker.model.LocalLevel
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.welrafen.wbmdcommons.utils.JsonUtill

class SharedPrefUtil {
    /**
     * Only create() can construct this class.
     */
    private constructor()

    val TAG = "SharedPrefUtil"

    fun removeLocationFromPrefs(context: Context, userLocation: UserLocation) {

        // Works on a mutable copy so one entry can be removed before the list is written back.
        val locationList = readLocationsFromPrefs(context).toMutableList()
        var existingLocation: UserLocation? = null
        for (location: UserLocation in locationList) {
            // Zip codes are compared ignoring case. An entry with a null zip code never matches.
            // Only the first match is removed.
            if (location.zipcode != null && location.zipcode.equals(userLocation.zipcode, true)) {
                existingLocation = location
                break
            }
        }
        existingLocation?.let { locationList.remove(it) }
        // Writes even when nothing matched, so the stored list is always re-serialized.
        writeLocationsToPrefs(context, locationList)
    }


    /**
     * Manages locations saved in the user's preferences.
     *
     * @param context the application or activity context
     * @param userLocation the UserLocation object to be added to preferences
     *
     * The logic for handling user location preferences is as follows:
     * - If the provided location is not marked as a device location, the method checks if a non-device location
     *   with the same zip code already exists in the user's preferences.
     *   - If no such location exists, the provided location is added.
     * - If the user location is marked as a device location, any existing device location is removed before
     *   adding the new one.
     */
    fun addLocationToPrefs(context: Context, userLocation: UserLocation) {
        val locationList: MutableList<UserLocation> = mutableListOf<UserLocation>()
            .apply {
                addAll(readLocationsFromPrefs(context = context))
            }
        // A non-device location is skipped when a non-device entry with an equal zip code exists.
        // Equality here is case-sensitive. When the location is skipped, nothing is written.
        if (!userLocation.isDeviceLocation) {
            val existingLocation: UserLocation? =
                locationList.firstOrNull { it.zipcode == userLocation.zipcode && !it.isDeviceLocation }
            if (existingLocation == null) {
                locationList.add(element = userLocation)
                writeLocationsToPrefs(context = context, reminders = locationList)
            }
        } else {
            // At most one device location is kept: any earlier one is replaced by the new one,
            // which goes at the end.
            locationList.removeAll { location -> location.isDeviceLocation }
            locationList.add(element = userLocation)
            writeLocationsToPrefs(context = context, reminders = locationList)
        }
    }

    // Exposed method to save the notification preference status.
    fun writeNotificationPreferenceToPrefs(context: Context, preferenceStatus: Boolean) {
        // This value lives in the locations file, alongside the saved locations.
        val sharedPrefs = context.getSharedPreferences(
            Constants.instance.SHARED_PREFS_LOCATIONS,
            android.content.Context.MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()

        val notificationPreference = serializeNotificationPreference(preferenceStatus = preferenceStatus)
        editor.putString(Constants.instance.NOTIFICATION_PREFERENCE, notificationPreference)
            .apply()
    }

    // Exposed method to retrieve the notification preference status.
    fun readNotificationPreferenceFromPrefs(context: Context): Boolean {
        val sharedPrefs = context.getSharedPreferences(
            Constants.instance.SHARED_PREFS_LOCATIONS,
            android.content.Context.MODE_PRIVATE
        )
        // A missing key yields "", which deserializes to false.
        return deserializeNotificationPreference(
            notificationJson = sharedPrefs.getString(Constants.instance.NOTIFICATION_PREFERENCE, "").toString()
        )
    }

    // Exposed method to save the last used User Device Location.
    fun saveUserDeviceLocation(context: Context, userLocation: UserLocation) {
        val preference = context.getSharedPreferences(
            Constants.instance.SHARED_PREFS_LOCATIONS, android.content.Context.MODE_PRIVATE
        )
        val editor = preference.edit()
        editor.putString(Constants.instance.CURRENT_LOCATION_USED, JsonUtill.getJsonStringFromModel(userLocation))
            .apply()
    }

    // Exposed method to retrieve the last used User Device Location.
    fun getSavedDeviceLocationInUse(context: Context): UserLocation? {
        val locationJson = context.getSharedPreferences(
            Constants.instance.SHARED_PREFS_LOCATIONS, android.content.Context.MODE_PRIVATE
        )
            .getString(Constants.instance.CURRENT_LOCATION_USED, null)
        // Returns null when nothing has been saved.
        return locationJson?.let {
            JsonUtill.run { Gson().fromJson(locationJson, UserLocation::class.java) }
        }
    }

    // Takes a list of UserLocation and saves to prefs.
    fun writeLocationsToPrefs(context: Context, reminders: List<UserLocation>) {
        val sharedPrefs = context.getSharedPreferences(
            Constants.instance.SHARED_PREFS_LOCATIONS,
            android.content.Context.MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()
        val reminderJson = serializeLocations(locations = reminders)
        // Only LOCATIONS is replaced; the notification preference and CURRENT_LOCATION_USED
        // are kept.
        editor.putString(Constants.instance.LOCATIONS, reminderJson).apply()
    }

    // Reads UserLocation objects from prefs and returns them as a list.
    fun readLocationsFromPrefs(context: Context): List<UserLocation> {
        return deserializeLocations(
            reminderJson = context.getSharedPreferences(
                Constants.instance.SHARED_PREFS_LOCATIONS,
                android.content.Context.MODE_PRIVATE
            )
                .getString(Constants.instance.LOCATIONS, "").toString()
        )
    }


    fun serializeNotificationPreference(preferenceStatus: Boolean): String {
        return Gson().toJson(preferenceStatus)
    }

    fun serializeLocations(locations: List<UserLocation>): String {
        return Gson().toJson(locations)
    }

    fun deserializeNotificationPreference(notificationJson: String): Boolean {
        val gson = Gson()
        var notificationPreference = false
        // An empty string means "never saved" and gives false.
        if (!notificationJson.isEmpty()) {
            notificationPreference = gson.fromJson(notificationJson, Boolean::class.java)
        }
        return notificationPreference;
    }

    fun deserializeLocations(reminderJson: String): List<UserLocation> {
        val gson = Gson()
        var reminders: MutableList<UserLocation> = mutableListOf<UserLocation>()
        if (!reminderJson.isEmpty()) {
            // The TypeToken keeps the element type at runtime. Without it Gson would build maps
            // instead of UserLocation objects.
            val type = object : TypeToken<List<UserLocation>>() {}.type
            reminders.addAll(gson.fromJson<List<UserLocation>>(reminderJson, type))
        }
        return reminders
    }


    fun serializeAllergens(allergens: List<LocalLevel>): String {
        return Gson().toJson(allergens)
    }

    fun deserializeAllergens(allergenJson: String): List<LocalLevel> {
        val gson = Gson()
        var allergens: MutableList<LocalLevel> = mutableListOf<LocalLevel>()
        if (!allergenJson.isEmpty()) {
            // Same TypeToken need as deserializeLocations.
            val type = object : TypeToken<List<LocalLevel>>() {}.type
            allergens.addAll(gson.fromJson<List<LocalLevel>>(allergenJson, type))
        }
        return allergens
    }

    // Takes a list of LocalLevel and saves to prefs.
    fun writeAllergensToPrefs(context: Context, allergens: List<LocalLevel>) {
        val sharedPrefs = context.getSharedPreferences(
            Constants.instance.SHARED_PREFS_ALLERGENS,
            android.content.Context.MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()
        val allergensJson = serializeAllergens(allergens = allergens)
        // clear() leaves only ALLERGENS in this file.
        editor.clear()
        editor.putString(Constants.instance.ALLERGENS, allergensJson).apply()
    }

    // Reads LocalLevel objects from prefs and returns them as a list.
    fun readAllergensFromPrefs(context: Context): List<LocalLevel> {
        return deserializeAllergens(
            allergenJson = context.getSharedPreferences(
                Constants.instance.SHARED_PREFS_ALLERGENS,
                android.content.Context.MODE_PRIVATE
            )
                .getString(Constants.instance.ALLERGENS, "").toString()
        )
    }

    // Returns the active location from prefs.
    fun getActiveLocationFromPrefs(context: Context): UserLocation? {
        val locations: List<UserLocation> = readLocationsFromPrefs(context = context)
        // If several entries are active, only the first in stored order is returned.
        return locations.firstOrNull { it.active }
    }

    /**
     * Sets the specified user location as the active location in the user's preferences.
     *
     * @param context The application or activity context
     * @param userLocation The user's location to be set as active
     *
     * This method performs the following steps:
     * 1. Reads the existing list of user locations from preferences
     * 2. Checks if the provided location is a device location:
     *    - For device locations, only the device location with the matching zip code is set active, all others inactive
     *    - For non-device locations, only the non-device location with the matching zip code is set active, all others inactive
     * 3. Writes the updated list of user locations back to preferences
     */
    fun setLocationToActiveInPrefs(context: Context, userLocation: UserLocation) {
        val locationList: MutableList<UserLocation> = mutableListOf<UserLocation>().apply {
            addAll(readLocationsFromPrefs(context = context))
        }
        // With no stored locations nothing is written, and the given location is not added.
        if (locationList.isNotEmpty()) {
            if (userLocation.isDeviceLocation) {
                // Every device entry whose zip code matches, ignoring case, becomes active; all
                // others become inactive. An entry with a null zip code always ends inactive. If
                // nothing matches, the list is saved with no active entry.
                locationList.forEach { location: UserLocation ->
                    location.active =
                        location.zipcode?.equals(userLocation.zipcode, true) == true && location.isDeviceLocation
                }
            } else {
                // Same rule as above, applied to non-device entries.
                locationList.forEach { location: UserLocation ->
                    location.active =
                        location.zipcode?.equals(userLocation.zipcode, true) == true && !location.isDeviceLocation
                }
            }
            writeLocationsToPrefs(context = context, reminders = locationList)
        }
    }

    fun saveTimeForPushNot(context: Context, timeAllergyPushModel: TimeAllergyPushModel) {
        val sharedPreferences =
            context.getSharedPreferences(
                Constants.instance.SHARED_PREF_ALLERGY,
                Context.MODE_PRIVATE
            )
        sharedPreferences.edit().let {
            it.putString(
                Constants.instance.NOTIFICATION_PUSH_TIME,
                JsonUtill.getJsonStringFromModel(timeAllergyPushModel)
            )
            it.apply()
        }
    }

    fun getTimeForPushNot(context: Context): TimeAllergyPushModel {
        val sharePref = context.getSharedPreferences(Constants.instance.SHARED_PREF_ALLERGY, Context.MODE_PRIVATE)
            .getString(Constants.instance.NOTIFICATION_PUSH_TIME, null)
        return JsonUtill.run {
            sharePref?.let {
                // A missing or empty value falls back to the 6:30 default.
                if (it.isEmpty()) TimeAllergyPushModel()
                else Gson().fromJson(it, TimeAllergyPushModel::class.java)
            } ?: TimeAllergyPushModel()
        }
    }

    /**
     * Sets a specific user location as the active location in the user's preferences,
     * deactivating all other locations. This method ensures that only one location
     * can be active at a time.
     *
     * @param context The application or activity context
     * @param userLocation The user's location to be set as the active location
     *
     * This method performs the following operations:
     * 1. Retrieves the existing list of locations from preferences
     * 2. Sets all locations to inactive
     * 3. Sets the provided user location as active
     * 4. Adds the active location to the list of locations
     * 5. Persists the updated list of locations to preferences
     */
    fun saveLocationSetToActiveInPrefs(context: Context, userLocation: UserLocation) {
        val locationList: MutableList<UserLocation> = mutableListOf<UserLocation>().apply {
            addAll(readLocationsFromPrefs(context = context))
        }
        // Every stored entry is turned off first, so the new entry is the only active one.
        locationList.forEach { location: UserLocation ->
            location.active = false
        }
        // This sets the flag on the caller's object.
        userLocation.active = true
        // Appended without checking for an entry with the same zip code, so the list can hold two
        // entries for one zip code.
        locationList.add(userLocation)
        writeLocationsToPrefs(context = context, reminders = locationList)
    }

    fun getCachedGUID(context: Context): String? {
        return context.getSharedPreferences(
            Constants.instance.SHARED_PREF_ALLERGY,
            Context.MODE_PRIVATE
        ).getString(Constants.instance.GUID_KEY, null)
    }

    fun saveUserGUID(context: Context, guid: String) {
        val sharedPreferences =
            context.getSharedPreferences(
                Constants.instance.SHARED_PREF_ALLERGY,
                Context.MODE_PRIVATE
            )
        sharedPreferences.edit().let {
            it.putString(Constants.instance.GUID_KEY, guid)
            it.apply()
        }
    }

    fun saveServerGuid(context: Context, guid: String) {
        val sharedPreferences =
            context.getSharedPreferences(
                Constants.instance.SHARED_PREF_ALLERGY,
                Context.MODE_PRIVATE
            )
        sharedPreferences.edit().let {
            it.putString(Constants.instance.SERVER_GUID_KEY, guid)
            it.apply()
        }
    }

    fun getServerGuid(context: Context): String? {
        return context.getSharedPreferences(
            Constants.instance.SHARED_PREF_ALLERGY,
            Context.MODE_PRIVATE
        ).getString(Constants.instance.SERVER_GUID_KEY, null)
    }

    companion object {
        fun create(): SharedPrefUtil {
            // The delegate is read as soon as it is returned, so every call builds a new
            // SharedPrefUtil.
            val instance: SharedPrefUtil by lazy { SharedPrefUtil() }
            return instance
        }
    }

}
