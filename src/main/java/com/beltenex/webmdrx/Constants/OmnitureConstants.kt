/*
 * Page and module name strings used for Omniture analytics.
 */
package com.beltenex.webmdrx.Constants

object OmnitureConstants {
    const val OMNITURE_PAGE_DRUG_PRICES = "drug-prices"
    const val OMNITURE_TUTORIAL = "tutorial"
    const val OMNITURE_MODULE_SAVE_COUPON = "save-coupon"
}
