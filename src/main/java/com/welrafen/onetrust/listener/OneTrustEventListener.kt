/*
 * OneTrustManager calls these in a fixed order. A banner brings onShowBanner, then the clicked
 * button's method, then onHideBanner and allSDKViewsDismissed with BANNER_ALLOW_ALL or
 * BANNER_REJECT_ALL. A preference centre brings onShowPreferenceCenter, then, on confirm,
 * onPreferenceCenterConfirmChoices, onHidePreferenceCenter and allSDKViewsDismissed with
 * PC_CONFIRM.
 */
package com.welrafen.onetrust.listener

/**
 * Told what the user does in the consent banner and the preference centre.
 */
interface OneTrustEventListener {
    fun onShowBanner()
    fun onHideBanner()
    fun onBannerClickedAcceptAll()
    fun onBannerClickedRejectAll()
    fun onShowPreferenceCenter()
    fun onHidePreferenceCenter()
    fun onPreferenceCenterAcceptAll()
    fun onPreferenceCenterRejectAll()
    fun onPreferenceCenterConfirmChoices()
    fun onShowVendorList()
    fun onHideVendorList()
    fun onVendorConfirmChoices()
    fun allSDKViewsDismissed(interactionType: String?)
    fun onVendorListVendorConsentChanged(vendorId: String?, consentStatus: Int)
    fun onVendorListVendorLegitimateInterestChanged(vendorId: String?, legitInterestStatus: Int)
    fun onPreferenceCenterPurposeConsentChanged(purposeId: String?, consentStatus: Int)
    fun onPreferenceCenterPurposeLegitimateInterestChanged(purposeId: String?, legitInterestStatus: Int)
}
