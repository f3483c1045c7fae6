/*
 * Suspending extension passing the form listener unchanged to the view model's fetchRxFormsApi.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.intf.IRxFormListener

suspend fun PricingActivityViewModel.fetchRxForms(listener: IRxFormListener) {
    this.fetchRxFormsApi(listener)
}
