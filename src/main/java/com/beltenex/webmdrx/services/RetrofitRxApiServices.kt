/*
 * Declares the Rx calls for Retrofit, which implements them in ApiManager.provideRetrofitService.
 * Each method returns an unstarted Call, and every path is relative to the Rx base link. All calls
 * take the headers from ApiManager.getRequestHeaders, and search and pricing also take a query
 * map, such as the one from ApiManager.getQueryMapForPricingApi. Retrofit turns path values into
 * text with toString, so a pricing quantity of 30.0 gives a path like
 * pricing/{type}/{id}/{packageSize}/30.0/{zip}. @JvmSuppressWildcards keeps the Java type of the
 * query maps free of wildcards, which Retrofit rejects.
 */
package com.beltenex.webmdrx.services

import com.beltenex.webmdrx.models.RxFormResponse
import com.beltenex.webmdrx.models.manufacturercoupon.ManufacturerCouponResponse
import com.beltenex.webmdrx.models.manufacturercouponsms.ManufacturerSmsBody
import com.beltenex.webmdrx.models.manufacturercouponsms.ManufacturerSmsResponse
import com.beltenex.webmdrx.models.rxdrugsearch.DrugSearchResponse
import com.beltenex.webmdrx.models.rxpricingmodels.PricingResponse
import com.beltenex.webmdrx.models.rxpricingmodels.SavingsPricingResponse
import com.beltenex.webmdrx.models.rxsms.EmailResponse
import com.beltenex.webmdrx.models.rxsms.EmailSMSResponse
import com.beltenex.webmdrx.models.rxsms.RxEmailRequest
import com.beltenex.webmdrx.models.rxsms.RxSMSBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The Rx API (relative to the Rx base link): drug search, top drug savings, a drug's forms, prices
 * near a zip, the manufacturer coupon and its SMS, and the discount card by SMS or e-mail.
 */
interface RetrofitRxApiServices {

    /**
     * Takes only headers: the top-drug savings call has no path or query values.
     */
    @GET("savings/top-drugs")
    fun getRxSavingsCarousalList(@HeaderMap headers: Map<String, String>): Call<SavingsPricingResponse?>?

    @GET("typeahead/{query}")
    fun rxDrugSearch(
        @Path("query") query: String,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): Call<DrugSearchResponse?>?

    @GET("forms/v2/{id}")
    fun getRxFormsForDrugNdc(
        @Path("id") id: String?,
        @HeaderMap headers: Map<String, String>
    ): Call<RxFormResponse>?

    @GET("pricing/{type}/{id}/{packageSize}/{quantity}/{zip}")
    fun getPricesForNDC(
        @Path("type") type: String,
        @Path("id") id: String?,
        @Path("packageSize") packageSize: String?,
        @Path("quantity") quantity: Double,
        @Path("zip") zip: String?,
        @HeaderMap headers: Map<String, String>,
        @QueryMap queryMap: Map<String, @JvmSuppressWildcards Any>
    ): Call<PricingResponse>?

    @GET("manufacturer-coupon/{drugId}")
    fun getManufacturersCoupon(
        @Path("drugId") drugId: String?,
        @HeaderMap headers: Map<String, String>
    ): Call<ManufacturerCouponResponse>?

    @POST("manufacturer-coupon/{drugId}/sms")
    fun sendManufacturerCouponSms(
        @Path("drugId") drugId: String?,
        @HeaderMap headers: Map<String, String>,
        @Body body: ManufacturerSmsBody
    ): Call<ManufacturerSmsResponse>?

    @POST("sms")
    fun rxSendSms(@HeaderMap headers: Map<String, String>?, @Body body: RxSMSBody?): Call<EmailSMSResponse>?

    @POST("email")
    fun rxSendMail(@HeaderMap headers: Map<String, String>?, @Body body: RxEmailRequest?): Call<EmailResponse>?
}
