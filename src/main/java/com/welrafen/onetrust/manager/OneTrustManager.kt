/*
 * Keeps consent in a private SharedPreferences file reached through the application context that
 * initSDK stores; before that call, every category reads as given and writes are dropped.
 * registerBroadcastReceiverForCategories sets the category list the banner and the preference
 * centre work on, so it must run before either is shown, or they have nothing to change. Every
 * stored change goes through setConsent, which tells the consent listener, while the dialogs
 * report the user's steps to the event listeners.
 */
package com.welrafen.onetrust.manager

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.welrafen.onetrust.listener.OneTrustConsentListener
import com.welrafen.onetrust.listener.OneTrustEventListener
import com.welrafen.onetrust.model.ClientInfo
import com.welrafen.onetrust.model.CustomUIParam
import com.welrafen.onetrust.model.SyncResponse
import com.welrafen.onetrust.model.UserTemplate
import java.util.EnumMap

/**
 * Stand-in for the consent SDK this wrapper was written for (no consent server is reachable
 * here). Consent is kept per category (group id) on the device, given unless the user turned it
 * off; the strictly necessary category C0001 is always given. No region template is known, so no
 * banner is required at start; the banner and the preference centre are plain dialogs that store
 * the user's choice and report it to the listeners as the SDK would.
 */
object OneTrustManager {

    private const val PREFERENCES = "onetrust_consent"
    /**
     * Each category is stored as a boolean under this prefix plus its id, such as consent_C0002.
     */
    private const val KEY_CONSENT = "consent_"
    private const val KEY_DATA_SUBJECT = "data_subject_identifier"
    private const val STRICTLY_NECESSARY = "C0001"

    /**
     * Only the application context is kept here, never an activity.
     */
    private var appContext: Context? = null
    private val eventListeners = mutableListOf<OneTrustEventListener>()
    private var consentListener: OneTrustConsentListener? = null
    /**
     * Empty until registered; with no categories, the banner buttons change nothing and the
     * preference centre lists no switches.
     */
    private var categories: List<String> = emptyList()

    private fun preferences(): SharedPreferences? =
        appContext?.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun initSDK(context: Context) {
        appContext = context.applicationContext
    }

    /**
     * Consent lives on the device, so the start always succeeds; a guid becomes the data subject
     * identifier.
     */
    fun startAndSyncSDK(
        activity: FragmentActivity,
        clientInfo: ClientInfo,
        guid: Long?,
        customUIParam: CustomUIParam,
        callback: (Boolean, SyncResponse) -> Unit
    ) {
        initSDK(activity)
        // A guid of 42 becomes the identifier "42"; a null guid leaves any stored identifier
        // unchanged.
        guid?.let { setDataSubjectIdentifier(it.toString()) }
        // The callback runs synchronously, before startAndSyncSDK returns, and always reports
        // success.
        callback(true, SyncResponse("Consent for ${clientInfo.domainId} is kept on this device"))
    }

    /**
     * The region rules for the user; none are known without the consent server.
     */
    fun currentUserTemplate(): UserTemplate? = null

    /**
     * A category with no stored entry counts as given, so C0004 reads true until the user rejects
     * it, and C0001 reads true even after Reject all.
     */
    fun isConsentGivenForGroupId(groupId: String): Boolean =
        groupId == STRICTLY_NECESSARY || preferences()?.getBoolean(KEY_CONSENT + groupId, true) ?: true

    fun addEventListener(listener: OneTrustEventListener) {
        // Adding the same listener twice is ignored, so each listener hears each event once.
        if (!eventListeners.contains(listener)) eventListeners.add(listener)
    }

    fun setDataSubjectIdentifier(identifier: String) {
        // Before initSDK there are no preferences, so the identifier is dropped.
        preferences()?.edit()?.putString(KEY_DATA_SUBJECT, identifier)?.apply()
    }

    /**
     * A banner is required only under a region template; none is known, so false.
     */
    fun startBannerActivityIfRequired(activity: FragmentActivity): Boolean? {
        if (currentUserTemplate() == null) return false
        showBannerFragment(activity)
        return true
    }

    fun showBannerFragment(activity: FragmentActivity) {
        eventListeners.forEach { it.onShowBanner() }
        // The dialog is not cancelable, so it closes only through a button, and every close
        // reaches bannerClosed.
        AlertDialog.Builder(activity)
            .setTitle("Your privacy choices")
            .setMessage("We use cookies and similar technologies for analytics, features and ads.")
            .setCancelable(false)
            .setPositiveButton("Accept all") { _, _ ->
                setAll(true)
                // Listeners hear about the click after setAll has stored the choices, so they read
                // the new values.
                eventListeners.forEach { it.onBannerClickedAcceptAll() }
                bannerClosed("BANNER_ALLOW_ALL")
            }
            .setNegativeButton("Reject all") { _, _ ->
                setAll(false)
                eventListeners.forEach { it.onBannerClickedRejectAll() }
                bannerClosed("BANNER_REJECT_ALL")
            }
            .show()
    }

    /**
     * One switch per registered category; confirming stores them all.
     */
    fun showPreferenceCenterUI(activity: FragmentActivity) {
        initSDK(activity)
        eventListeners.forEach { it.onShowPreferenceCenter() }
        // C0001 gets no switch because it always reads as given and cannot be turned off.
        val ids = categories.filter { it != STRICTLY_NECESSARY }
        // checked[i] belongs to ids[i]; the click handler updates it in place, and confirming
        // reads it back.
        val checked = ids.map { isConsentGivenForGroupId(it) }.toBooleanArray()
        AlertDialog.Builder(activity)
            .setTitle("Privacy preference center")
            .setMultiChoiceItems(ids.toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
            .setCancelable(false)
            .setPositiveButton("Confirm my choices") { _, _ ->
                ids.forEachIndexed { i, id -> setConsent(id, checked[i]) }
                // Each listener gets all three calls before the next listener is told.
                eventListeners.forEach {
                    it.onPreferenceCenterConfirmChoices()
                    it.onHidePreferenceCenter()
                    it.allSDKViewsDismissed("PC_CONFIRM")
                }
            }
            .show()
    }

    /**
     * The listener is told of each change to one of these categories.
     */
    fun registerBroadcastReceiverForCategories(
        context: Context,
        categoryIds: List<String>,
        listener: OneTrustConsentListener
    ) {
        initSDK(context)
        // A new call replaces both the category list and the single consent listener.
        categories = categoryIds
        consentListener = listener
    }

    fun unregisterBroadcastReceiver(context: Context) {
        // The category list stays and only the consent listener is removed, so later changes are
        // stored but reported to no one.
        consentListener = null
    }

    /**
     * Forgets every choice and the data subject identifier.
     */
    fun clearSdkData() {
        // This clears the whole preferences file, consent and identifier alike, so every category
        // reads as given again, and no listener is told.
        preferences()?.edit()?.clear()?.apply()
    }

    /**
     * Consent mode for analytics: analytics storage follows the performance category (C0002), ad
     * storage, ad user data and ad personalization follow the targeting category (C0004).
     */
    fun getOTGoogleConsentModeData(): EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> {
        fun status(groupId: String) =
            if (isConsentGivenForGroupId(groupId)) FirebaseAnalytics.ConsentStatus.GRANTED
            else FirebaseAnalytics.ConsentStatus.DENIED
        // An EnumMap needs the key class up front, and all four consent types are always filled.
        val data = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(FirebaseAnalytics.ConsentType::class.java)
        data[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE] = status("C0002")
        data[FirebaseAnalytics.ConsentType.AD_STORAGE] = status("C0004")
        data[FirebaseAnalytics.ConsentType.AD_USER_DATA] = status("C0004")
        data[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION] = status("C0004")
        return data
    }

    private fun setAll(given: Boolean) {
        categories.filter { it != STRICTLY_NECESSARY }.forEach { setConsent(it, given) }
    }

    private fun setConsent(groupId: String, given: Boolean) {
        // Unchanged choices are skipped, so pressing Reject all twice writes and notifies only the
        // first time.
        if (isConsentGivenForGroupId(groupId) == given) return
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // isConsentGivenForGroupId call already sees the new value.
        preferences()?.edit()?.putBoolean(KEY_CONSENT + groupId, given)?.apply()
        consentListener?.onConsentChange(given, groupId)
    }

    private fun bannerClosed(interactionType: String) {
        eventListeners.forEach {
            // For each listener, onHideBanner comes before allSDKViewsDismissed with the button's
            // interaction type.
            it.onHideBanner()
            it.allSDKViewsDismissed(interactionType)
        }
    }
}
