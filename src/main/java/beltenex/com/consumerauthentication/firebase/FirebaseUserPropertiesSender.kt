/*
 * Records three one-way user flags (has_gender, wbmd_visited_screenings, registered_user), each
 * with the same check-then-set pattern. It reads the stored properties and, only when the flag is
 * still false, saves it as true locally and routes the same-named attribute through
 * PlatformRouteDispatcher. Nothing here ever sets a flag back to false.
 */
package beltenex.com.consumerauthentication.firebase

import android.app.Activity
import com.welrafen.wbmdcommons.firebbase.FirebaseUserPropertyManager
import com.beltenex.wbmdsimullytics.platform.PlatformRouteDispatcher

object FirebaseUserPropertiesSender {
    fun sendFirebasePropertyHasGender(activity: Activity) {
        val firebaseUserPropertyManager = FirebaseUserPropertyManager()
        val usrProperties = firebaseUserPropertyManager.getUserProperties(activity)
        if (!usrProperties.has_gender) {
            // The flag is saved before the attribute is routed, so a later call that finds it
            // stored as true sends nothing.
            firebaseUserPropertyManager.savePropertyHasGender(activity, true)
            PlatformRouteDispatcher(activity).routeUserAttribute("has_gender", true)
        }
    }

    fun sendFirebasePropertyVisitedScreenings(activity: Activity) {
        val firebaseUserPropertyManager = FirebaseUserPropertyManager()
        val usrProperties = firebaseUserPropertyManager.getUserProperties(activity)
        if (!usrProperties.wbmd_visited_screenings) {
            firebaseUserPropertyManager.savePropertyVisitedScreenings(activity, true)
            PlatformRouteDispatcher(activity).routeUserAttribute("wbmd_visited_screenings", true)
        }
    }

    fun sendFirebasePropertyRegisteredUser(activity: Activity) {
        val firebaseUserPropertyManager = FirebaseUserPropertyManager()
        val usrProperties = firebaseUserPropertyManager.getUserProperties(activity)
        if (!usrProperties.registered_user) {
            firebaseUserPropertyManager.savePropertyRegisteredUser(activity, true)
            PlatformRouteDispatcher(activity).routeUserAttribute("registered_user", true)
        }
    }
}
