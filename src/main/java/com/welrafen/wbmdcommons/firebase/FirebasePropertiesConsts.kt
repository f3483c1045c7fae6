/*
 * Holds string keys for push toggles and user properties.
 * FirebaseUserPropertiesModel.createPropertyMap uses three of them as map keys.
 */
package com.welrafen.wbmdcommons.firebase

object FirebasePropertiesConsts {

    const val APPBOY_EVENT_RECOMMENDED_CONTENT_PUSH_ENABLED = "recommended_news_enabled"
    const val APPBOY_EVENT_TOP_STORIES_PUSH_ENABLED = "top_stories_enabled"
    const val APPBOY_EVENT_BREAKING_NEWS_PUSH_ENABLED = "breaking_news_enabled"

    /**
     * Each value from here down matches a field name in FirebaseUserPropertiesModel.
     */
    const val APP_BOY_PROPERTY_SEARCHED_PRICES_RX = "searched_prices_rx"
    const val APPBOY_PROPERTY_CREATED_MED_REMINDER = "created_med_reminder"
    const val VIEWED_PROFILE_LHD = "viewed_profile_lhd"
    const val FIREBASE_PROPERTY_HAS_GENDER = "has_gender"
    const val FIREBASE_PROPERTY_VISITED_SCREENINGS = "wbmd_visited_screenings"
    const val FIREBASE_USER_PROPERTY_REGISTERED = "registered_user"
    const val FIREBASE_PROPERTY_TRACKED_SYMPTOM = "has_tracked_symptoms"

}
