/*
 * Builds a map from OneTrustCategorySDK entries to their SDKConfigurator once per factory instance
 * and lets callers look one up by category. The init block walks every enum value and creates one
 * configurator each for PERFORMANCE_SDKs, TARGETING_SDKs and FUNCTIONAL_SDKs, leaving any other
 * value out of the map.
 */
package com.beltenex.android.onetrust

import com.beltenex.android.onetrust.sdkconfigurator.FunctionalSDKsConfigHelper
import com.beltenex.android.onetrust.sdkconfigurator.PerformanceSDKsConfigHelper
import com.beltenex.android.onetrust.sdkconfigurator.SDKConfigurator
import com.beltenex.android.onetrust.sdkconfigurator.TargetingSDKsConfigHelper

class OneTrustSDKConfiguratorFactory {
    private val categoryConfiguratorMap = hashMapOf<OneTrustCategorySDK, SDKConfigurator>()

    init {
        OneTrustCategorySDK.values().forEach {
            val configurator = when(it) {
                OneTrustCategorySDK.PERFORMANCE_SDKs -> {
                    PerformanceSDKsConfigHelper()
                }
                OneTrustCategorySDK.TARGETING_SDKs -> {
                    TargetingSDKsConfigHelper()
                }
                OneTrustCategorySDK.FUNCTIONAL_SDKs -> {
                    FunctionalSDKsConfigHelper()
                }
                else -> {
                    null
                }
            }

            // Skipping null configurators keeps unhandled categories out of the map, which is why
            // lookups return null for them.
            configurator?.let {eachConfigurator->
                categoryConfiguratorMap[it] = eachConfigurator
            }
        }
    }

    /**
     * Callers must handle a null result for any category without a configurator.
     */
    fun sdkConfiguratorForSDK(sdk:OneTrustCategorySDK):SDKConfigurator? {
        return categoryConfiguratorMap[sdk]
    }
}
