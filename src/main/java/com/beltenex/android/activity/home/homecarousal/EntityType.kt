/*
 * Enumerates four entity kinds as plain constants, with no fields or methods.
 */
package com.beltenex.android.activity.home.homecarousal

enum class EntityType {
    RX, MED_REMINDERS, TRACK_SYMPTOMS, SCREENINGS;
}
