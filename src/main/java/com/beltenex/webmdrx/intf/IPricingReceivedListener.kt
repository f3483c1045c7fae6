/*
 * Callbacks a pricing request reports to: one of the two onPricingReceived overloads with the
 * answer, onPricingReceivedError for an error answer, or onPricingRequestFailed with the exception
 * of a failed call.
 */
package com.beltenex.webmdrx.intf

import com.beltenex.webmdrx.models.rxpricingmodels.PricingResponse
import com.beltenex.webmdrx.models.rxpricingmodels.Rxpricing
import com.beltenex.webmdrx.util.BelteNexException

/**
 * Receives the prices of a dosage near a place: the whole response or its pricing block, an
 * error answer, or a failed request with its message.
 */
interface IPricingReceivedListener {
    fun onPricingReceived(pricingResponse: PricingResponse?)

    fun onPricingReceived(rxpricing: Rxpricing?)

    fun onPricingReceivedError()

    fun onPricingRequestFailed(belteNexException: BelteNexException)
}
