/*
 * Top-level consent checks: each category function passes a fixed OneTrustCategorySDKMapping entry
 * to isCookiesAccepted, which asks OneTrustManager whether consent is given for that entry's value
 * as a group id.
 */
package com.beltenex.android.onetrust

import com.welrafen.onetrust.manager.OneTrustManager

/**
 * Nothing is stored here, so every call returns whatever OneTrustManager reports at that moment.
 */
fun isCookiesAccepted(category:OneTrustCategorySDKMapping): Boolean {
    return OneTrustManager.isConsentGivenForGroupId(category.value)
}

fun isPerformanceEnabled():Boolean {
    return isCookiesAccepted(OneTrustCategorySDKMapping.PERFORMANCE_CATEGORY_ID)
}

fun isFunctionalEnabled():Boolean {
    return isCookiesAccepted(OneTrustCategorySDKMapping.FUNCTIONAL_CATEGORY_ID)
}

fun isTargetingEnabled():Boolean {
    return isCookiesAccepted(OneTrustCategorySDKMapping.TARGETING_CATEGORY_ID)
}

fun isSocialMediaEnabled():Boolean {
    return  isCookiesAccepted(OneTrustCategorySDKMapping.SOCIAL_MEDIA_CATEGORY_ID)
}

fun isSalePersonalDataEnabled():Boolean {
    return isCookiesAccepted(OneTrustCategorySDKMapping.SALE_PERSONAL_DATA)
}
