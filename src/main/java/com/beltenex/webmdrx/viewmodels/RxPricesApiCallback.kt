/*
 * Retrofit callback that hands the rxpricing part of a pricing response to the listener and turns
 * every other outcome into onPricingRequestFailed with a BelteNexException. The view model is held
 * only so the error text can be read from its activity.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.R
import com.beltenex.webmdrx.intf.IPricingReceivedListener
import com.beltenex.webmdrx.models.rxpricingmodels.PricingResponse
import com.beltenex.webmdrx.util.BelteNexException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RxPricesApiCallback(private val listener: IPricingReceivedListener,
                          val model: PricingActivityViewModel) : Callback<PricingResponse> {

    override fun onResponse(call: Call<PricingResponse>, response: Response<PricingResponse>) {
        // A non-successful response or an empty body is reported as a failure.
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let { response ->
                listener.onPricingReceived(response.data.rxpricing)
            } ?: run {
                // The message comes from the model's activity resources, so a null activity yields
                // an exception with a null message.
                listener.onPricingRequestFailed(BelteNexException(model.activity?.getString(
                        R.string.unknown_format_error_message)))
            }
        } else {
            listener.onPricingRequestFailed(BelteNexException(model.activity?.getString(
                    R.string.unknown_format_error_message)))
        }
    }

    override fun onFailure(call: Call<PricingResponse>, t: Throwable) {
        // The stack trace is printed locally, while the listener receives only the throwable's
        // message.
        t.printStackTrace()
        listener.onPricingRequestFailed(BelteNexException(t.message))
    }
}
