/*
 * Keeps a set of boolean user properties as one JSON string in shared preferences, next to a flag
 * that records that the full set has been stored. saveUserProperties writes the whole model and
 * sets that flag. Each savePropertyX method then reads the stored string, parses it, changes one
 * field and writes the whole model back. Those per-field updates do nothing until some string has
 * been stored, so saveUserProperties has to run first. Writing goes through loadJsonFormat and
 * reading through readFromJson.
 */
package com.welrafen.wbmdcommons.firebbase

import android.content.Context
import com.google.gson.Gson
import com.welrafen.wbmdcommons.firebase.FirebaseUserPropertiesModel
import com.welrafen.wbmdcommons.utils.JsonUtill
import com.welrafen.wbmdcommons.utils.SharedPreferenceManager

class FirebaseUserPropertyManager {

    /**
     * Returns true until saveUserProperties sets the saved flag; none of the per-field setters set
     * it.
     */
    fun shouldSaveFirebaseUserData (context: Context): Boolean {
        return !SharedPreferenceManager.getFirebaseDataIsSavedForUser(context)
    }

    /**
     * Stores the whole model and then marks it saved, which makes shouldSaveFirebaseUserData
     * return false and gives the per-field setters a string to update.
     */
    fun saveUserProperties(context: Context, firebaseUserPropertiesModel: FirebaseUserPropertiesModel) {
        SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        SharedPreferenceManager.saveFirebaseDataisSavedForUser(context, true)
    }

    fun getUserProperties(context: Context) : FirebaseUserPropertiesModel {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        // With nothing stored, a default-constructed model is returned instead of null, so callers
        // always get a model back.
        if (userPropertyDataAsString != null) {
            return readFromJson(userPropertyDataAsString)
        }
        return FirebaseUserPropertiesModel()
    }

    /**
     * Read-modify-write of the whole stored JSON: parse it, set created_med_reminder, serialise it
     * and store it again. If no string is stored, the let block is skipped and the call has no
     * effect. The seven setters below follow the same pattern, each for one field.
     */
    fun savePropertyCreatedMedReminder(context: Context, medReminder: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.created_med_reminder = medReminder
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }

    }

    fun savePropertySearchedRX(context: Context, searchedRx: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.searched_prices_rx = searchedRx
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyViewedLHD(context: Context, viewewLHD: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.viewed_profile_lhd = viewewLHD
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyRegisteredUser(context: Context, registeredUser: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.registered_user = registeredUser
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyHasGender(context: Context, hasGender: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.has_gender = hasGender
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyVisitedScreenings(context: Context, visitedScreenings: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.wbmd_visited_screenings = visitedScreenings
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyAllergyPushNotification(context: Context, allergyPushNot: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.wbmd_allergy_alerts = allergyPushNot
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyVisitedAllergy(context: Context, visitedAllergy: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.wbmd_visited_allergy = visitedAllergy
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }

    fun savePropertyTrackedSymptom(context: Context, addedSymptom: Boolean) {
        val userPropertyDataAsString = SharedPreferenceManager.getFirebaseUserProperties(context)
        userPropertyDataAsString?.let {
            val firebaseUserPropertiesModel = readFromJson(it)
            firebaseUserPropertiesModel.has_tracked_symptoms = addedSymptom
            SharedPreferenceManager.saveFirebaseUserProperties(context, loadJsonFormat(firebaseUserPropertiesModel))
        }
    }


    /**
     * Writing uses JsonUtill while reading uses Gson, so a stored string only round-trips if both
     * map the model's fields to the same JSON names.
     */
    fun loadJsonFormat(userPropertiesModel: FirebaseUserPropertiesModel): String {
        return JsonUtill.getJsonStringFromModel(userPropertiesModel)
    }

    /**
     * Builds a new Gson on every call. If the stored string is not valid JSON, Gson throws, and
     * that exception propagates out of getUserProperties and every setter.
     */
    fun readFromJson(jsonString: String) : FirebaseUserPropertiesModel {
        return Gson().fromJson(jsonString, FirebaseUserPropertiesModel::class.java)
    }

    /**
     * Sets eight fields to false, each through its own setter, so the stored string is read,
     * parsed and rewritten eight times. If nothing is stored, the whole reset does nothing, and
     * the saved flag is left unchanged.
     */
    fun resetUserProperties(context: Context) {
        savePropertyCreatedMedReminder(context, false)
        savePropertySearchedRX(context, false)
        savePropertyViewedLHD(context, false)
        savePropertyHasGender(context, false)
        savePropertyVisitedScreenings(context, false)
        savePropertyAllergyPushNotification(context, false)
        savePropertyRegisteredUser(context, false)
        savePropertyTrackedSymptom(context, false)
    }

}
