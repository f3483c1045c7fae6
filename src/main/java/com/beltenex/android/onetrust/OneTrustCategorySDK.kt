/*
 * Groups of app SDKs that a consent category switches on or off.
 */
package com.beltenex.android.onetrust

enum class OneTrustCategorySDK {
    STRICTLY_NECESSARY_SDKs,
    PERFORMANCE_SDKs,
    TARGETING_SDKs,
    SOCIAL_MEDIA_SDKs,
    FUNCTIONAL_SDKs,
    SALE_PERSONAL_DATA
}
