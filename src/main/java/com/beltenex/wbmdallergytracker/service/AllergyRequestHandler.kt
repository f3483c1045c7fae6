/*
 * Builds the request bodies for the allergy data and push services, and manages the two
 * identifiers they carry. The data requests combine default levels, stored locations and the
 * current notification opt-in. The push request turns a stored hour and minute into a UTC epoch
 * string. getUserGUID creates a random device identifier when none is cached, persists it and
 * subscribes to a topic named after it, so its first call needs an Activity context. The server
 * identifier is only stored and read here, and hasServerGuid is what AllergyServiceManager uses to
 * choose between create and update.
 */
package com.beltenex.wbmdallergytracker.service

import android.app.Activity
import android.content.Context

import androidx.core.app.NotificationManagerCompat

import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.welrafen.wbmdcommons.utils.UTCConverter
import com.beltenex.wbmdallergytracker.model.UserLocation
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyLocationPapix
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixCreateDataRequest
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixDataItem
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixItem
import com.beltenex.wbmdallergytracker.model.request.papix.AllergyPapixUpdateDataRequest
import com.beltenex.wbmdallergytracker.model.request.push.AllergyPushServiceRequest
import com.beltenex.wbmdallergytracker.util.SharedPrefUtil
import com.beltenex.wbmdallergytracker.util.TimeAllergyPushModel
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

import java.util.Calendar
import java.util.UUID

class AllergyRequestHandler() {

    /**
     * Update body holding exactly one item, added to the request, built from stored locations, the
     * server identifier and the live opt-in state.
     */
    fun getPapixDataRequest(context: Context): AllergyPapixUpdateDataRequest {
        val request = AllergyPapixUpdateDataRequest()
        val itemData = AllergyPapixDataItem(
            levels = getLevelsDefaultList(),
            id = getServerGUID(context),
            locations = getUserLocations(context),
            recipientTypeName = "allergyData",
            optInAllergyAlert = isNotificationEnabled(context)
        )
        request.add(itemData)
        return request
    }

    /**
     * Create body for first registration: default levels, one inactive placeholder location named
     * "Current Location", and opt-in off; the context parameter is not read.
     */
    fun getDefaultPapixRequestData(context: Context): AllergyPapixCreateDataRequest {
        val papixLoc = AllergyLocationPapix(
            active = "0",
            zipCode = "Current Location"
        )
        return AllergyPapixCreateDataRequest(
            levels = getLevelsDefaultList(),
            locations = listOf(papixLoc),
            optInAllergyAlert = false
        )
    }

    /**
     * Targets tomorrow at the stored time, e.g. stored 7:30 gives next day 07:30:00 local,
     * converted to UTC and sent as "/Date(<millis>)/".
     */
    fun getPushRemoteRequestData(context: Context): AllergyPushServiceRequest {
        val timePrefs: TimeAllergyPushModel =
            SharedPrefUtil.create().getTimeForPushNot(context = context)
        // The day is advanced before the time fields are set, so the result is tomorrow even when
        // today's time has not yet passed.
        val calendar = Calendar.getInstance().apply {
            add(Calendar.DATE, 1)
            set(Calendar.AM_PM, Calendar.AM)
            set(Calendar.HOUR, timePrefs.hour)
            set(Calendar.MINUTE, timePrefs.minutes)
            set(Calendar.SECOND, 0)
        }
        val utcCalendar = UTCConverter.getUtcCalendarFromLocalCalendar(calendar)
        //build the .NET Date required format
        val dotNetDate = "/Date(${utcCalendar.timeInMillis})/"
        return AllergyPushServiceRequest(
            date = dotNetDate,
            email = "",
            deviceId = getUserGUID(context)
        )
    }

    /**
     * Opt-in is true only when the system allows notifications for the app and the user property
     * is exactly true; a null property counts as false.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        val notManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
        return notManager.areNotificationsEnabled() && (FirebaseUserPropertyManager().getUserProperties(
            context
        ).wbmd_allergy_alerts == true)
    }

    /**
     * A new list is built on each call; Dust starts at "5" and the other four allergens at "3".
     */
    private fun getLevelsDefaultList(): ArrayList<AllergyPapixItem> {
        val list = ArrayList<AllergyPapixItem>()
        list.add(AllergyPapixItem(name = "Mold", level = "3"))
        list.add(AllergyPapixItem(name = "Dust", level = "5"))
        list.add(AllergyPapixItem(name = "Tree", level = "3"))
        list.add(AllergyPapixItem(name = "Grass", level = "3"))
        list.add(AllergyPapixItem(name = "Ragweed", level = "3"))
        return list
    }

    /**
     * Each stored location becomes an active flag of "1" or "0" and a zip code, with a null zip
     * sent as an empty string.
     */
    private fun getUserLocations(context: Context): List<AllergyLocationPapix> {
        val locations: List<UserLocation> =
            SharedPrefUtil.create().readLocationsFromPrefs(context = context)
        val papixLocations: MutableList<AllergyLocationPapix> = mutableListOf()
        for (location: UserLocation in locations) {
            papixLocations.add(
                AllergyLocationPapix(
                    active = if (location.active) "1" else "0",
                    zipCode = location.zipcode ?: ""
                )
            )
        }
        //remove the first AllergyLocationPapix object with zip code "0"
        val mutableItems = papixLocations.toMutableList()
        // Only the first entry with zip "0" is dropped, e.g. zips ["0", "10001", "0"] yield
        // ["10001", "0"].
        val first = mutableItems.firstOrNull { it.zipCode == "0" }
        if (first !== null) mutableItems.remove(first)
        return mutableItems
    }

    /**
     * Although typed nullable, the result is never null or empty: a missing or empty cached value
     * is replaced by a newly generated and saved one.
     */
    fun getUserGUID(context: Context): String? {
        var userGuid = SharedPrefUtil.create().getCachedGUID(context = context)
        if (userGuid.isNullOrEmpty()) {
            //get a guid and persists.
            userGuid = generateUserGuid()
            saveUserGUID(context, userGuid)
        }
        return userGuid
    }

    private fun generateUserGuid(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Saving also subscribes to the device topic, so this runs once per new identifier.
     */
    private fun saveUserGUID(context: Context, guid: String) {
        SharedPrefUtil.create().saveUserGUID(context = context, guid = guid)
        platformSubscribeToTopic(context, guid)
    }

    /**
     * Requires an Activity, since the context is cast; an empty id or null context skips the
     * subscription.
     */
    private fun platformSubscribeToTopic(context: Context?, deviceId: String) {
        if (deviceId.isNotEmpty() && context != null) {
            PlatformRouteDispatcher(context as Activity).subscribeToTopic(deviceId)
        }
    }

    fun saveServerGuid(context: Context, guid: String) {
        SharedPrefUtil.create().saveServerGuid(context = context, guid = guid)
    }

    fun getServerGUID(context: Context): String? {
        return SharedPrefUtil.create().getServerGuid(context = context)
    }

    /**
     * True only when a non-null, non-empty server identifier is stored.
     */
    fun hasServerGuid(context: Context): Boolean {
        val serverGUID = getServerGUID(context = context)
        return !serverGUID.isNullOrEmpty()
    }

}
