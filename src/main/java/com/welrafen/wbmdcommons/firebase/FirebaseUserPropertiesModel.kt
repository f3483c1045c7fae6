/*
 * Mutable data class of Boolean user flags, all false by default, which can turn a subset of them
 * into a key-to-value map.
 */
package com.welrafen.wbmdcommons.firebase

data class FirebaseUserPropertiesModel(
    var searched_prices_rx : Boolean = false,
    var created_med_reminder : Boolean = false,
    var viewed_profile_lhd : Boolean = false,
    var wbmd_allergy_alerts : Boolean = false,
    var wbmd_visited_allergy : Boolean = false,
    var has_gender : Boolean = false,
    var wbmd_visited_screenings: Boolean = false,
    var registered_user : Boolean = false,
    var has_tracked_symptoms: Boolean = false
) {

    /**
     * Builds a new HashMap on each call holding only the searched-prices, med-reminder and profile
     * flags. The other six fields are left out.
     */
    fun createPropertyMap(): Map<String, Boolean> {

        val propertyMap = HashMap<String, Boolean>()

        propertyMap[FirebasePropertiesConsts.APP_BOY_PROPERTY_SEARCHED_PRICES_RX] = searched_prices_rx
        propertyMap[FirebasePropertiesConsts.APPBOY_PROPERTY_CREATED_MED_REMINDER] = created_med_reminder
        propertyMap[FirebasePropertiesConsts.VIEWED_PROFILE_LHD] = viewed_profile_lhd

        return propertyMap
    }

}
