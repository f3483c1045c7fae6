/*
 * Wraps one phone number string, empty by default, as field phone.
 */
package com.beltenex.webmdrx.models.manufacturercouponsms

data class ManufacturerSmsBody(
    val phone: String = ""
)
