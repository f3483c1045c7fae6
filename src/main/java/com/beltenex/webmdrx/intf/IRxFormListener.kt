package com.beltenex.webmdrx.intf

import com.beltenex.webmdrx.models.RxForm
import com.beltenex.webmdrx.models.RxFormResponse
import com.beltenex.webmdrx.util.BelteNexException

/**
 * Failure carries a BelteNexException; success supplies both form objects. The view model's
 * request hands on the whole response, or an error when it has none.
 */
interface IRxFormListener {
    fun onRxFormFailed(belteNexException: BelteNexException)
    fun onRxFormSuccess(rxForm: RxForm, rxform: RxFormResponse.Data.Rxform)
    fun onRxFormReceived(rxFormResponse: RxFormResponse?)
    fun onRxFormReceivedError()
}
