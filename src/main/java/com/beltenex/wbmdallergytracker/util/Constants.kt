/*
 * Gathers request codes, preference keys, fragment tags and display labels in one lazily created
 * singleton; the values are instance properties, so callers reach them through instance or
 * getInstance().
 */
package com.beltenex.wbmdallergytracker.util

/**
 * The private constructor leaves the lazy companion property as the only way to get an instance.
 */
class Constants private constructor (){
    companion object {
        // lazy constant for the singleton object
        @get:JvmName("instance")
        val instance: Constants by lazy { Constants() }

        /**
         * Java-style accessor for the same lazy instance; the JvmName on the property's getter
         * avoids a JVM signature clash with this method.
         */
        fun getInstance(): Constants = instance
    }

    
    // RequestCodes on Activities
    val LOCATION_REQUEST = 100

    val CHANGE_LOCATION_REQUEST = 101

    val LOCATION_RESULT = 200

    val LOCATION_ACTIVITY_RESULT = 201

    val NOTIFICATION_REQUEST = 300

    // Location
    val CURRENT_LOCATION = "Current Location"

    // SharedPreferences
    val LOCATIONS = "locations"

    val ALLERGENS = "allergens"

    val NOTIFICATION_PREFERENCE = "notification_preference"

    val NOTIFICATION_PUSH_TIME = "notification_time"

    val GUID_KEY = "beltenex.guid.key"

    val SERVER_GUID_KEY = "beltenex.allergy.server.guid"
    
    // Shared Preferences Keys
    val SHARED_PREFS_LOCATIONS = "location_preferences"

    val SHARED_PREFS_ALLERGENS = "allergens_preferences"

    // Shared Preferences Allergy key
    val SHARED_PREF_ALLERGY = "shared.preferences.allergy"

    // Location Key
    val CURRENT_LOCATION_USED = "allergy_current_locaiton_dev"

    // Levels of PollenIndex
    val LEVEL_NONE = "No Alert - Today Looks Good!"

    val LEVEL_MINIMAL = "Minimal"

    val LEVEL_LOW = "Low"

    val LEVEL_MODERATE = "Moderate"

    val LEVEL_HIGH = "High"

    val LEVEL_VERY_HIGH = "Very High"

    val LEVEL_EXTREMELY_HIGH = "Extremely High"

    // Allergy Titles
    val TREE_TITLE = "Tree"

    val MOLD_TITLE = "Mold"

    val DUST_TITLE = "Dust"

    val WEED_TITLE = "Ragweed"

    val GRASS_TITLE = "Grass"

    /**
     * Same string as DUST_TITLE, so checks by id and by title on dust compare equal.
     */
    val DUST_ID = "Dust"

    val DEFAULT_ZIPCODE = "10014"

    // Permissions
    val LOCATION_FINE = "location_fine"
    val LOCATION_COARSE = "location_coarse"

    val VALID = "valid"
    val INVALID = "invalid"

    // Fragments
    val LOCAL_LEVELS_FRAGMENT = "local_levels_fragment"

    val BASE_ACTIVITY = "heatmap_base_activity"

    // DialogFragments
    val ZIPCODE_DIALOG = "zipcode_dialog"

    val EDIT_LOCATION_FRAGMENT = "edit_location_fragment"

    val LOCAL_DETAILS_FRAGMENT = "local_details_fragment"

    /**
     * Built from the titles above in the order tree, mold, dust, ragweed, grass; initializers run
     * top to bottom, so this must stay after those properties.
     */
    val ALLERGEN_LIST = listOf(
            TREE_TITLE,
            MOLD_TITLE,
            DUST_TITLE,
            WEED_TITLE,
            GRASS_TITLE
    )
    
}
