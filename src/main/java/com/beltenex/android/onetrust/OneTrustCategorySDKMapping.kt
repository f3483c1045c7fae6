/*
 * Ties each consent category id string to the SDK groups that its consent controls. Each constant
 * overrides sdkList to return exactly one group. The companion lookup lets callers turn a raw id,
 * such as one from a consent-change callback, back into its constant.
 */
package com.beltenex.android.onetrust

@Suppress("EnumIsNotUsedAsIntended")
enum class OneTrustCategorySDKMapping(val value: String) {

    STRICTLY_NECESSARY_CATEGORY_ID("C0001") {
        override fun sdkList(): Array<OneTrustCategorySDK> = arrayOf(OneTrustCategorySDK.STRICTLY_NECESSARY_SDKs)
    },
    PERFORMANCE_CATEGORY_ID("C0002") {
        override fun sdkList(): Array<OneTrustCategorySDK> = arrayOf(OneTrustCategorySDK.PERFORMANCE_SDKs)
    },
    FUNCTIONAL_CATEGORY_ID("C0003") {
        override fun sdkList(): Array<OneTrustCategorySDK> = arrayOf(OneTrustCategorySDK.FUNCTIONAL_SDKs)
    },
    TARGETING_CATEGORY_ID("C0004") {
        override fun sdkList(): Array<OneTrustCategorySDK> = arrayOf(OneTrustCategorySDK.TARGETING_SDKs)
    },
    SOCIAL_MEDIA_CATEGORY_ID("C0005") {
        override fun sdkList(): Array<OneTrustCategorySDK> = arrayOf(OneTrustCategorySDK.SOCIAL_MEDIA_SDKs)
    },
    SALE_PERSONAL_DATA("BG1") {
        override fun sdkList(): Array<OneTrustCategorySDK> = arrayOf(OneTrustCategorySDK.SALE_PERSONAL_DATA)
    };

    companion object {
        /**
         * Built once from all constants and keyed by their id strings; the ids are distinct, so no
         * entry is lost.
         */
        private val map = values().associateBy(OneTrustCategorySDKMapping::value)
        /**
         * Returns null for an id that no constant carries; OneTrustHelper treats that as an empty
         * SDK list.
         */
        fun getSDKByCategoryId(categoryId: String) = map[categoryId]
    }


    abstract fun sdkList(): Array<OneTrustCategorySDK>
}
