/*
 * Chooses the text resources, visibility and analytics calls for a home driver card, each method
 * switching on the driverCardType string ("rx", "lhd", "mr") with a fallback for other values.
 * isVisibleLiveData starts true for an observing view. The button handler only stores a deferred
 * Omniture module, while the close handler sends a page view at once; both read the card type from
 * their parameter rather than from the property.
 */
package com.beltenex.android.activity.home.viewmodels

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.android.R
import com.beltenex.android.activity.home.homedata.HomeItemType
import com.beltenex.wbmdomnituremanager.WBMDOmnitureManager
import com.beltenex.wbmdomnituremanager.WBMDOmnitureModule

import java.util.HashMap

/*
    Driver cards are "Care Tips", "Save on RX" cards, etc.
    that show the basic care tips with a description and a CTA button.
    We can configure the card based on what type of "driverCardType"
    is inserted into the constructor.

    The Call to Action button sets a deferred Omniture module.
    To close a driver card, we just send a close event to omniture.
*/
class HomeDriverCardViewModel(val driverCardType: String,
                              val marketingText: String) : BaseHomeViewModel(HomeItemType.DRIVER_CARD) {

    val isVisibleLiveData = MutableLiveData<Boolean>()

    init {
        isVisibleLiveData.value = true
    }

    /**
     * INVISIBLE keeps the view's layout space; "rx" shows the icon, and every other type shows the
     * header instead.
     */
    fun rxIconVisibility() = if (driverCardType == "rx") View.VISIBLE else View.INVISIBLE

    fun driverHeaderVisibility() = if (driverCardType == "rx") View.INVISIBLE else View.VISIBLE

    fun driverButtonText(): Int {
        return when (driverCardType) {
            "rx" -> R.string.home_driver_find_lowest_prices
            else -> R.string.home_driver_add_now_button
        }
    }

    /**
     * For example, "lhd" yields home_driver_lhd_desc_text, while an unrecognised type such as
     * "xyz" falls back to the empty-description string.
     */
    fun driverDescriptionText(): Int {
        return when (driverCardType) {
            "rx" -> R.string.home_driver_rx_desc_text
            "lhd" -> R.string.home_driver_lhd_desc_text
            "mr" -> R.string.home_driver_mr_desc_text
            else -> R.string.home_driver_empty_desc_text
        }
    }

    fun driverTitleText(): Int {
        return when (driverCardType) {
            "rx" -> R.string.save_up_to_80_on_prescriptions
            "lhd" -> R.string.home_driver_add_your_medical_team
            "mr" -> R.string.home_driver_add_medication_reminders
            else -> R.string.home_driver_empty_desc_text
        }
    }

    /**
     * The "rx" card gets the empty string resource here, and driverHeaderVisibility hides its
     * header.
     */
    fun driverHeaderText(): Int{
        return when(driverCardType){
            "rx" -> R.string.home_driver_empty_desc_text
            else -> R.string.home_driver_care_tip
        }

    }

    fun sendDriverCloseOmniturePing(session: String, driverCardType: String){

        var deferredOpenOmnitureModuleName = ""

        // Unknown types map to an empty module name, so the ping is still sent but carries no
        // named module.
        deferredOpenOmnitureModuleName = when(driverCardType){
            "mr" -> "mr-driver-close"
            "rx" -> "wrx-driver-close"
            "lhd" -> "medteam-driver-close"
            else -> ""
        }

        // Reports a home-screen page view in the home section, tagged with the close module, the
        // session and the last recorded page.
        val currentModuleName = WBMDOmnitureManager.shared.lastSentPage
        val data = HashMap<String, String>()
        data["wapp.section"] = "home"
        //send omniture close ping
        WBMDOmnitureManager.sendPageView("home-screen",
                data,
                WBMDOmnitureModule(deferredOpenOmnitureModuleName,
                        session,
                        currentModuleName))
    }

    fun sendDriverButtonOmnitureActionCall(session: String, driverCardType: String){

        var globalModuleName = ""
        var specificModuleName = ""
        var currentModuleName = session

        // Nothing is sent here; the module is only stored as deferred. For example, "rx" stores
        // ("wrx-driver-home", "rx-driver-1", last page).
        globalModuleName = when(driverCardType){
            "mr" -> "mr-driver-home"
            "rx" -> "wrx-driver-home"
            "lhd" -> "medteam-driver-home"
            else -> ""
        }

        // Only "rx" and "lhd" get a fixed specific name; "mr" and unknown types reuse the session
        // string.
        specificModuleName = when(driverCardType){
            "mr" -> session
            "rx" -> "rx-driver-1"
            "lhd" -> "medteam-driver-1"
            else -> session
        }

        //set deferred module
        WBMDOmnitureManager.setDefferedModule(WBMDOmnitureModule(globalModuleName, specificModuleName, WBMDOmnitureManager.shared.lastSentPage))
        Trace.d("Omni", "Home driver action button clicked for $driverCardType in session #$currentModuleName")
    }
}
