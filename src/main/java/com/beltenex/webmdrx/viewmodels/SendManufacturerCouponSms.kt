/*
 * Passes the number through the model's getUnformattedPhoneNumber before handing it to
 * sendManufacturersCouponSmsApi.
 */
package com.beltenex.webmdrx.viewmodels

suspend fun PricingActivityViewModel.sendManufacturerCouponSms(number : String) {
    this.sendManufacturersCouponSmsApi(this.getUnformattedPhoneNumber(number))
}
