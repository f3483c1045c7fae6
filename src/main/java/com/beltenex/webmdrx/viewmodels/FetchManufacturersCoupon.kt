/*
 * Suspending extension that simply delegates to the view model's fetchManufacturersCouponApi.
 */
package com.beltenex.webmdrx.viewmodels

suspend fun PricingActivityViewModel.fetchManufacturersCoupon() {
    this.fetchManufacturersCouponApi()
}
