/*
 * Callback reporting a fetched Rx coupon, or failure with an error message.
 */
package com.beltenex.android.activity.healthtools.saved.callbacks

interface IRxCouponFetchedCallback {
    fun onRxCouponFetchedSuccess()
    fun onRxCouponFetchedFail(error: String)
}
