/*
 * Connection settings for the consent SDK. The helper's start call passes the domain URL and the
 * non-test domain id.
 */
package com.beltenex.android.onetrust

object OneTrustConfigurationConstants {
    const val ONE_TRUST_DOMAIN_ID_TEST = "YOUR_ONETRUST_DOMAIN_ID-test"
    const val ONE_TRUST_DOMAIN_ID = "YOUR_ONETRUST_DOMAIN_ID"
    const val ONE_TRUST_DOMAIN_URL = "cdn.cookielaw.org"
    const val ONE_TRUST_DOMAIN_ID_UNIVADIS = "YOUR_ONETRUST_UNIVADIS_DOMAIN_ID-test"
    /**
     * Internal, so it is visible only inside this module.
     */
    internal const val ONE_TRUST_UX_CONFIGURATION_FILE = "ot_ui_params.json"

}
