/*
 * Extension on the pricing activity that hands a successful Rx form result to its handler.
 */
package com.beltenex.webmdrx.activities.pricing

import com.beltenex.webmdrx.models.RxForm
import com.beltenex.webmdrx.models.RxFormResponse

internal fun PricingActivity.onRxFormSuccessData(
    rxForm: RxForm,
    rxform: RxFormResponse.Data.Rxform
) {
    onDataReceivedFromRxFormApi(rxForm, rxform)
}
