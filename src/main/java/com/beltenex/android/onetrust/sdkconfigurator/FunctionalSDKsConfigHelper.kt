/*
 * Configurator for the functional category that only records the consent flag on
 * OneTrustEventsHandler.
 */
package com.beltenex.android.onetrust.sdkconfigurator

import com.beltenex.android.onetrust.OneTrustEventsHandler

class FunctionalSDKsConfigHelper : SDKConfigurator {
    override fun enable(isEnabled: Boolean) {
        OneTrustEventsHandler.isFunctionalEnabled = isEnabled
    }
}
