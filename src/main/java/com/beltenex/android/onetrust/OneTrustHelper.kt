/*
 * Drives the consent SDK: startup when online, the banner and preference-center screens, and
 * turning app SDK groups on or off for each consent category. Startup goes through
 * initOneTrustSdkAndShowBannerActivity, which passes the saved user id when there is one. After a
 * successful sync the code re-applies stored consent, records whether the template is EU, and then
 * shows the banner on the main thread if needed. The result reaches the single sdkInitialized
 * listener. Consent changes arrive through onConsentChange once registerBroadcastReceiver has run,
 * and the category mapping routes each one to its group configurators.
 */
package com.beltenex.android.onetrust

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.welrafen.onetrust.listener.OneTrustConsentListener
import com.welrafen.onetrust.listener.OneTrustEventListener
import com.welrafen.onetrust.manager.OneTrustManager
import com.welrafen.onetrust.model.ClientInfo
import com.welrafen.onetrust.model.CustomUIParam
import com.welrafen.onetrust.model.TypefaceAttribute
import com.beltenex.android.R
import com.beltenex.android.db.BelteNexApplication
import com.beltenex.android.util.SharedPreferenceManager
import com.beltenex.webmdrx.util.NetworkUtil

import java.util.EnumMap

import beltenex.com.consumerauthentication.LogInManager
import beltenex.com.consumerauthentication.utils.SavedDataHandler

/**
 * GLOBAL and CCPA must equal the template name and type exactly. CALIFORNIA and VIRGINIA are
 * matched as case-sensitive substrings, and EU is matched with case ignored.
 */
private const val EU = "EU"
private const val CALIFORNIA = "California"
private const val VIRGINIA = "Virginia"
private const val GLOBAL = "Global"
private const val CCPA = "CCPA"


/**
 * Sent with the font list as the CustomUIParam when the SDK starts.
 */
private const val CUSTOM_UI_RAW_FILE_NAME = "ot_ui_params"
private const val FONT_KEY_REGULAR = "regular"
private const val FONT_KEY_SEMI_BOLD = "semi_bold"
private const val LANGUAGE_CODE_EN = "en"

object OneTrustHelper : OneTrustConsentListener, OneTrustEventListener {

    private val TAG = "OneTrustHelper"
    /**
     * Returns a configurator for an SDK group or null; groups with no configurator are skipped.
     */
    private val sdkConfiguratorFactory = OneTrustSDKConfiguratorFactory()
    /**
     * Each start call replaces this listener. It gets true from the banner outcome callbacks and
     * false when startup fails or the device is offline.
     */
    var sdkInitialized: OneTrustSDKInitialized? = null
    var isSDKInitialised = false

    /**
     * Runs on first access to the object, so stored consent is applied to the SDK groups before
     * any start call.
     */
    init {
        enableAppSDKsIfConsentGiven()
    }

    interface OneTrustSDKInitialized {
        fun onSDKInitialized(success: Boolean)
    }


    private fun checkAndInitOneTrustSDK(
            activity: FragmentActivity,
            guid: String? = null,
            listener: OneTrustSDKInitialized? = null
    ) {
        // The listener is stored before the guard, so a repeat call still redirects later
        // callbacks to the new listener.
        sdkInitialized = listener
        if (isSDKInitialised) return
        // A guid that does not parse as a Long is sent as null, the same as having no user id.
        OneTrustManager.startAndSyncSDK(
                activity,
                ClientInfo(
                        OneTrustConfigurationConstants.ONE_TRUST_DOMAIN_URL,  // pass Domain URL
                        OneTrustConfigurationConstants.ONE_TRUST_DOMAIN_ID,  // App ID as passed in SDK admin Portal
                        LANGUAGE_CODE_EN // Language to be set
                ),
                guid?.toLongOrNull(), CustomUIParam(
                CUSTOM_UI_RAW_FILE_NAME,
                getTypefaceAttributeList(activity)
        )
        ) { success, response ->
            if (success) {
                // Re-applies consent after the sync, because the synced values may differ from
                // those applied at init.
                enableAppSDKsIfConsentGivenAndUserTemplate()
                checkIfUserInEu()
                Log.d("Success -> %s", response.responseMessage)
                // Runs 100 ms later on the main looper. The banner decision is made first, and
                // only then does this object subscribe to UI events.
                Handler(Looper.getMainLooper()).postDelayed({
                    startBannerActivityIfRequired(activity)
                    OneTrustManager.addEventListener(this)
                }, 100)
            } else {
                Log.d("Failure -> %s", response.responseMessage)
                // Only failure is reported here; success is reported through the banner status or
                // the later UI callbacks.
                listener?.onSDKInitialized(false)
            }

        }
    }

    /**
     * A logged-in user whose template is named Global or typed CCPA gets no SDK changes here.
     * Every other case, including a null template or a logged-out user, applies stored consent to
     * all categories.
     */
    internal fun enableAppSDKsIfConsentGivenAndUserTemplate() {
        val template = OneTrustManager.currentUserTemplate()
        if (LogInManager.isUserLoggedIn(BelteNexApplication.get())) {
            if(template?.name != GLOBAL && template?.type != CCPA) {
                enableAppSDKsIfConsentGiven()
            }
        } else {
            enableAppSDKsIfConsentGiven()
        }
    }

    /**
     * Compares the whole name with case ignored, so "eu" matches but "EU-West" does not. It only
     * ever stores true, so a non-EU result leaves an earlier flag in place.
     */
    internal fun checkIfUserInEu(): Boolean {
        val template = OneTrustManager.currentUserTemplate()
        if (template?.name?.equals(EU, ignoreCase = true) == true) {
            SharedPreferenceManager.setIsUserInEu(BelteNexApplication.get(), true)
            return true
        }
        return false
    }

    /**
     * "US-California" matches but "california" does not. Falling through to the EU check can also
     * store the EU flag as a side effect.
     */
    fun checkIfUserInOneTrustGeoLocations(): Boolean {
        val template = OneTrustManager.currentUserTemplate()
        val name = template?.name

        if (name?.contains(CALIFORNIA) == true || name?.contains(VIRGINIA) == true) {
            return true
        }

        if (checkIfUserInEu()) {
            return true
        }
        return false
    }

    /**
     * Pushes the current consent of every mapped category to its SDK groups; consent is read once
     * for the log and again for the call.
     */
    private fun enableAppSDKsIfConsentGiven() {
        OneTrustCategorySDKMapping.values().forEach {
            Log.d(TAG + "consent", "${it.value}->${OneTrustManager.isConsentGivenForGroupId(it.value)}")
            enableSDKsForCategory(
                    it.value,
                    OneTrustManager.isConsentGivenForGroupId(it.value)
            )
        }
    }

    fun setDataSubjectIdentifier(guid: String) {
        OneTrustManager.setDataSubjectIdentifier(guid)
    }


    fun showBannerIfSDKInitialised(activity: FragmentActivity) {
        OneTrustManager.showBannerFragment(activity)
    }


    /**
     * A false result means no banner is needed, so the listener is told true at once. When the
     * result is true, the listener waits for a dismissal callback. A null result notifies no one.
     */
    internal fun startBannerActivityIfRequired(activity: FragmentActivity) {
        OneTrustManager.startBannerActivityIfRequired(activity)?.let { status ->
            if (!status) {
                sdkInitialized?.onSDKInitialized(true)
            }
        }
    }

    fun showPreferenceCenter(activity: FragmentActivity) {
        OneTrustManager.showPreferenceCenterUI(activity)
    }

    /**
     * Subscribes to every mapped category id so that onConsentChange receives each change.
     */
    fun registerBroadcastReceiver(context: Context) {
        OneTrustManager.registerBroadcastReceiverForCategories(
                context,
                OneTrustCategorySDKMapping.values().map { it.value },
                this
        )
    }

    fun unRegisterBroadcastReceiver(context: Context) {
        // An IllegalArgumentException is printed and not rethrown.
        try {
            OneTrustManager.unregisterBroadcastReceiver(context)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun enableSDKsForCategory(categoryId: String, status: Boolean) {

        Log.d(TAG, "enableSDKsForCategory ->" + categoryId + " status-> " + status)

        // An unknown id gives an empty array, so that change does nothing; "C0003", for example,
        // reaches only FUNCTIONAL_SDKs.
        val sdkList = OneTrustCategorySDKMapping.getSDKByCategoryId(categoryId)?.sdkList() ?: arrayOf()

        sdkList.forEach { sdk ->
            sdkConfiguratorFactory.sdkConfiguratorForSDK(sdk)?.enable(status)

        }

    }

    /**
     * A font that fails to load is skipped, so the list holds zero to two entries.
     */
    private fun getTypefaceAttributeList(activity: FragmentActivity): List<TypefaceAttribute> {
        val list = arrayListOf<TypefaceAttribute>()
        ResourcesCompat.getFont(activity, R.font.roboto_regular)?.let {
            list.add(TypefaceAttribute(FONT_KEY_REGULAR, it))
        }
        ResourcesCompat.getFont(activity, R.font.roboto_medium)?.let {
            list.add(TypefaceAttribute(FONT_KEY_SEMI_BOLD, it))
        }

        return list
    }

    fun clearSdkData(){
        OneTrustManager.clearSdkData()
    }

    fun initOneTrustSdkAndShowBannerActivity(
            activity: FragmentActivity,
            listener: OneTrustSDKInitialized?
    ) {
        val userId = getUserId(activity)
        // When offline, the listener hears false at once and the SDK is not touched.
        if (NetworkUtil.isOnline(activity)) {
            if (userId != null) {
                checkAndInitOneTrustSDK(activity, userId, listener)
            } else {

                checkAndInitOneTrustSDK(
                        activity,
                        null,
                        listener
                )

            }
        } else {
            listener?.onSDKInitialized(false)
        }

    }

    private fun getUserId(context: Context): String? {
        val savedUserId = SavedDataHandler.getSavedUserId(context)
        // An empty saved id becomes null, so startup runs without a user id.
        return if (savedUserId.isEmpty()) null else savedUserId
    }


    override fun onConsentChange(status: Boolean, categoryId: String) {
        Log.d(TAG, "onConsentChange " + categoryId + " -> " + status)
        // The category id comes from the broadcast and may be one that the mapping doesn't know.
        enableSDKsForCategory(categoryId, status)

    }

    override fun onShowBanner() {
        Log.d(TAG, "onShowBanner")
    }

    override fun onHideBanner() {
        Log.d(TAG, "onHideBanner")
        // This callback, the accept-all callbacks and the confirm-choices callbacks report true.
        // The reject-all callbacks only log.
        sdkInitialized?.onSDKInitialized(true)
    }

    override fun onBannerClickedAcceptAll() {
        Log.d(TAG, "onBannerClickedAcceptAll")
        sdkInitialized?.onSDKInitialized(true)
    }

    override fun onBannerClickedRejectAll() {
        Log.d(TAG, "onBannerClickedRejectAll")
    }

    override fun onShowPreferenceCenter() {
        Log.d(TAG, "onShowPreferenceCenter")
    }

    override fun onHidePreferenceCenter() {
        Log.d(TAG, "onHidePreferenceCenter")
    }

    override fun onPreferenceCenterAcceptAll() {
        Log.d(TAG, "onPreferenceCenterAcceptAll")
        sdkInitialized?.onSDKInitialized(true)
    }

    override fun onPreferenceCenterRejectAll() {
        Log.d(TAG, "onPreferenceCenterRejectAll")
    }

    override fun onPreferenceCenterConfirmChoices() {
        Log.d(TAG, "onPreferenceCenterConfirmChoices")
        sdkInitialized?.onSDKInitialized(true)
    }

    override fun onShowVendorList() {
        Log.d(TAG, "onShowVendorList")
    }

    override fun onHideVendorList() {
        Log.d(TAG, "onHideVendorList")
    }

    override fun onVendorConfirmChoices() {
        Log.d(TAG, "onVendorConfirmChoices")
        sdkInitialized?.onSDKInitialized(true)
    }

    override fun allSDKViewsDismissed(interactionType: String?) {
        Log.d(TAG, "allSDKViewsDismissed " + interactionType)
    }

    override fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int) {
        Log.d(TAG, "onVendorListVendorConsentChanged " + vendorId + " " + consentStatus)
    }

    override fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterestStatus: Int) {
        Log.d(TAG, "onVendorListVendorLegitimateInterestChanged " + vendorId + " " + legitInterestStatus)
    }

    override fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int) {
        Log.d(TAG, "onPreferenceCenterPurposeConsentChanged: ${purposeId} ${consentStatus}")
    }

    override fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterestStatus: Int) {
        Log.d(TAG, "onPreferenceCenterPurposeLegitimateInterestChanged ${purposeId} ${legitInterestStatus}")
    }

    fun getOTGoogleConsentModeData(): EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
          // Passes the manager's Firebase Analytics consent-type-to-status map straight through.
          return OneTrustManager.getOTGoogleConsentModeData()
    }
}
