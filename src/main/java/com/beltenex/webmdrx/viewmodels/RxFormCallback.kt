/*
 * Retrofit callback that turns a form response into one listener call, which carries both the raw
 * rxform data and the form that PricingDetailsParser derives from it.
 */
package com.beltenex.webmdrx.viewmodels

import com.beltenex.webmdrx.intf.IRxFormListener
import com.beltenex.webmdrx.models.RxFormResponse
import com.beltenex.webmdrx.parsers.PricingDetailsParser
import com.beltenex.webmdrx.util.BelteNexException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards an RxFormResponse to listener; transport failures become BelteNexException.
 */
class RxFormCallback(private val listener: IRxFormListener) : Callback<RxFormResponse> {
    override fun onResponse(call: Call<RxFormResponse?>, response: Response<RxFormResponse?>) {
        // onRxFormSuccess is reached only by a successful response whose body, data and rxform are
        // all non-null; in every other case no listener method is called.
        if (response.isSuccessful && response.body() != null) {
            response.body()?.let {
                val rxForms = it.data?.rxform
                if (rxForms != null) {
                    listener.onRxFormSuccess(
                            PricingDetailsParser.getFormFromRxForms(rxForms),
                            rxForms)
                }
            }
        }
    }

    override fun onFailure(call: Call<RxFormResponse?>, t: Throwable) {
        // Transport errors pass on only the throwable's message, which may be null.
        listener.onRxFormFailed(BelteNexException(t.message))
    }
}
