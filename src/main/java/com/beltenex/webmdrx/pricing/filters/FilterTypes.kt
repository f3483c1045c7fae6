/*
 * Constants only, with no values or behaviour of their own.
 */
package com.beltenex.webmdrx.pricing.filters

/**
 * The filters of the prices screen that pick another dosage: its name, form or strength.
 */
enum class FilterTypes {
    BRAND, FORM, DOSAGE
}
