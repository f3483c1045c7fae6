/*
 * Two-case result type: Error holds an optional exception and Success holds an optional coupon, so
 * either payload may be null.
 */
package com.beltenex.webmdrx.models.manufacturercoupon

import com.beltenex.webmdrx.util.BelteNexException

sealed class ManufacturerResponses {
    class Error(val exception: BelteNexException?): ManufacturerResponses()
    class Success(val manufacturerCoupon: ManufacturerCoupon?): ManufacturerResponses()
}
