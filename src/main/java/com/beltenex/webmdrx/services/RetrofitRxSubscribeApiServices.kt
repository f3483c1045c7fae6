/*
 * Declares one Retrofit call: a POST to the relative path rx. Its headers come entirely from the
 * caller's map and its body is a MailSubscribeNewsRequest. The answer arrives as a
 * MailSubscribeNewsResponse once the returned Call is executed or enqueued.
 */
package com.beltenex.webmdrx.services

import com.beltenex.webmdrx.models.MailSubscribeNewsRequest
import com.beltenex.webmdrx.models.MailSubscribeNewsResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Subscribes an e-mail address to the Rx newsletter (relative to the newsletter subscribe link).
 */
interface RetrofitRxSubscribeApiServices {

    @POST("rx")
    fun rxSubsribeMailToNews(
        @HeaderMap headers: Map<String, String>,
        @Body body: MailSubscribeNewsRequest
    ): Call<MailSubscribeNewsResponse>?
}
