/*
 * Sends a prescription card by SMS or by email, and can first subscribe an email address to news
 * before mailing. Both send paths read the shared rxSendRxSMSBody, so it must be filled before
 * either call. Each send sets isSending to true, enqueues an asynchronous Retrofit call, records
 * the outcome in isApiSuccess, and then sets isSending back to false. subscribeMailUserUpdates
 * always continues into sendMail, whatever the subscription result. The helpers below validate and
 * normalise input and build request headers.
 */
package com.beltenex.webmdrx.viewmodels

import android.content.Context
import android.util.Log
import android.util.Patterns
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.welrafen.wbmdcommons.logging.Trace
import com.beltenex.webmdrx.manager.ApiManager
import com.beltenex.webmdrx.models.MailSubscribeNewsRequest
import com.beltenex.webmdrx.models.MailSubscribeNewsResponse
import com.beltenex.webmdrx.models.rxsms.EmailResponse
import com.beltenex.webmdrx.models.rxsms.EmailSMSResponse
import com.beltenex.webmdrx.models.rxsms.RxEmailRequest
import com.beltenex.webmdrx.models.rxsms.RxSMSBody
import com.beltenex.webmdrx.services.RetrofitRxSubscribeApiServices
import com.beltenex.webmdrx.tasks.TaskRequestHelper
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import beltenex.com.environmentswitcher.EnvironmentManager

class SendSmsMailViewModel : ViewModel() {

    companion object {
        /**
         * Compared exactly, so it is case sensitive, against the status field of both SMS and
         * email responses.
         */
        const val OK = "ok"
        const val PHONE = "phone"
        const val RECIPIENT_EMAIL = "recipientEmail"
        const val RX_ECD = "rx_ecd"
    }

    /**
     * Holds the card that sendMail reads and the phone and gtinfo that sendSMS writes, so values
     * set by one send remain for later calls.
     */
    var rxSendRxSMSBody: RxSMSBody? = null
    var isSending: ObservableBoolean? = ObservableBoolean(false)
    /**
     * A plain Boolean, not observable, so it is only meaningful once isSending has dropped back to
     * false.
     */
    var isApiSuccess: Boolean = false
    var isError: ObservableBoolean = ObservableBoolean(false)
    var zipcode: String = ""

    fun isValidEmail(email: CharSequence): Boolean {
        // The emptiness check runs first, so an empty input returns false without reaching the
        // pattern.
        return email.toString().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun isValidPhone(phone: CharSequence): Boolean {
        // The trimmed input must be longer than 10 characters, so "5551234567" fails while
        // "555-123-4567" (12) passes the length check and must then fully match Patterns.PHONE.
        return phone.toString().isNotEmpty() && phone.trim().length > 10
                && Patterns.PHONE.matcher(phone).matches()
    }

    /**
     * Send RX SMS
     * @param context : Context
     */
    fun sendSMS(context: Context, text: String) {
        val rxRetrofitService = ApiManager.instance?.provideRetrofitService(context)
        val header = ApiManager.instance?.getRequestHeaders(context)
        if (rxRetrofitService != null) {
            isSending?.set(true)
            // If rxSendRxSMSBody is null, these safe-call writes do nothing and the body is passed
            // on unchanged.
            rxSendRxSMSBody?.phone = text
            // The zipcode is inserted as is into a small JSON string, so "10001" gives
            // {"z":"10001"}, and the default empty zipcode gives {"z":""}.
            rxSendRxSMSBody?.gtinfo = "{\"z\":\"" + zipcode + "\"}"
            val call = rxRetrofitService.rxSendSms(header, rxSendRxSMSBody)
            call?.enqueue(object : Callback<EmailSMSResponse> {
                override fun onResponse(
                    call: Call<EmailSMSResponse>,
                    response: Response<EmailSMSResponse>
                ) {
                    // Success requires an HTTP success code, a non-null body and a status equal to
                    // OK. A missing status counts as failure.
                    isApiSuccess = if (response.isSuccessful && null != response.body()) {
                        response.body()?.status?.let {
                            if (it == OK) {
                                true
                            } else {
                                false
                            }
                        } ?: false
                    } else {
                        false
                    }
                    // isApiSuccess is assigned before isSending is cleared, so observers reacting
                    // to isSending read the final result.
                    isSending?.set(false)
                }

                override fun onFailure(call: Call<EmailSMSResponse>, t: Throwable) {
                    t.printStackTrace()
                    isApiSuccess = false
                    isSending?.set(false)
                }
            })
        }
    }

    /**
     * Send RX Email
     * @param context : Context
     */
    fun sendMail(context: Context, text: String, cardCookie: String) {
        // Unlike sendSMS, this service is built against the environment's newRxBaseUrl.
        val rxRetrofitService = ApiManager.instance?.provideRetrofitService(
            context,
            EnvironmentManager.getInstance(context).newRxBaseUrl
        )
        if (rxRetrofitService != null) {
            isSending?.set(true)
            val body = RxEmailRequest()
            body.recipientEmail = text
            // The card comes from the SMS body, so it must be populated before emailing.
            body.rxcard = rxSendRxSMSBody?.card
            val header = ApiManager.instance?.getRequestHeaders(context)
            val call = rxRetrofitService.rxSendMail(header, body)
            call?.enqueue(object : Callback<EmailResponse> {
                override fun onResponse(
                    call: Call<EmailResponse>,
                    response: Response<EmailResponse>
                ) {
                    isApiSuccess = if (response.isSuccessful && null != response.body()) {
                        response.body()?.status?.let {
                            if (it == OK) {
                                true
                            } else {
                                false
                            }
                        } ?: false
                    } else {
                        false
                    }
                    // In every branch, isApiSuccess is already updated by the time isSending turns
                    // false.
                    isSending?.set(false)
                }

                override fun onFailure(call: Call<EmailResponse>, t: Throwable) {
                    t.printStackTrace()
                    isApiSuccess = false
                    isSending?.set(false)
                }
            })
        }
    }

    fun subscribeMailUserUpdates(context: Context, email: String,  cardCookie: String) {
        val rxSubsribe = getRetrofitRxSubscribe(context)
        if(rxSubsribe != null) {
               val header= getRequestHeaderRxSubscribe(context)
            val call = rxSubsribe.rxSubsribeMailToNews(header, MailSubscribeNewsRequest(email))
            call?.enqueue(object : Callback<MailSubscribeNewsResponse> {
                override fun onFailure(call: Call<MailSubscribeNewsResponse>, t: Throwable) {
                    // A failed subscription still sends the email, so subscribing never blocks
                    // delivery.
                    sendMail(context, email, cardCookie)
                }
                override fun onResponse(
                    call: Call<MailSubscribeNewsResponse>,
                    response: Response<MailSubscribeNewsResponse>
                ) {
                    if (response.isSuccessful) {
                        // Logs only on success, but the email is sent either way.
                        Log.e("emailSubscribed", response.message())
                    }
                    sendMail(context, email, cardCookie)
                }
            })
        }
    }

    fun getRetrofitRxSubscribe(context: Context): RetrofitRxSubscribeApiServices? {
        return ApiManager.instance?.provideRetrofitServiceRXSubscribe(context)
    }

    /**
     * Builds signed headers for the subscribe service rather than using ApiManager's default
     * headers.
     */
    private fun getRequestHeaderRxSubscribe(context: Context): java.util.HashMap<String, String> {
        val header = HashMap<String, String>()
        // Seconds since the epoch, for example 1700000000123 ms becomes 1700000000, and the same
        // value feeds both enc_data and the timestamp header.
        val timestamp = System.currentTimeMillis() / 1000
        val environmentManager = EnvironmentManager.getInstance(context)
        val clientId = environmentManager.rxSubscribeClientId
        // The hash combines the timestamp, secret id and client id, and the trim strips leading
        // and trailing characters at or below a space.
        header["enc_data"] = TaskRequestHelper.getClientSecretHashRxSubscribeTimestamp(
            timestamp, environmentManager.rxSubscribeSecretId, clientId)!!.trim { it <= ' ' }

        header["timestamp"] = String.format("%s", timestamp)
        header["client_id"] = clientId
        header["Content-Type"] = "application/json; charset=utf-8"
        return header
    }

    private fun getRequestHeaderWithCookie(context: Context, cardCookie: String): HashMap<String, String>? {
        val header = ApiManager.instance?.getRequestHeaders(context)
        // Plus signs become %20 and commas are removed, so "a+b,c" becomes "a%20bc".
        val cookieString = cardCookie.replace("+", "%20").replace(",", "")
        Trace.d("Cookie","cookieString $cookieString")

        // If ApiManager has no instance, header is null and null is returned without a cookie.
        header?.put("cookie", cookieString)
        return header
    }

    fun getFormattedPhoneNumber(phone: String): String {
        // Only parentheses, hyphens and whitespace are removed. Other characters such as '+'
        // remain until truncation.
        var phoneNumber = phone.replace(
            "[()\\-\\s]".toRegex(),
            ""
        )
        // Keeps the last 10 characters, so "+1 (555) 123-4567" becomes "+15551234567" (12
        // characters), which is then cut to "5551234567".
        if (phoneNumber.length > 10) {
            phoneNumber = phoneNumber.substring(
                startIndex = phoneNumber.length - 10,
                endIndex = phoneNumber.length
            )
        }
        return phoneNumber
    }

}
