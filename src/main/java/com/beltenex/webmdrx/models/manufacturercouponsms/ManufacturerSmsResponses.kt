/*
 * Models an outcome as an Error carrying an exception or the Success singleton.
 */
package com.beltenex.webmdrx.models.manufacturercouponsms

import com.beltenex.webmdrx.util.BelteNexException

sealed class ManufacturerSmsResponses {
    class Error(val exception: BelteNexException) : ManufacturerSmsResponses()
    object Success : ManufacturerSmsResponses()
}
