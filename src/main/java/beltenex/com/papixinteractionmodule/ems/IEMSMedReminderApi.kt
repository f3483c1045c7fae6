/*
 * Retrofit interface with a single POST to the medreminder path, resolved against whatever base
 * URL the client was built with.
 */
package beltenex.com.papixinteractionmodule.ems

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

import beltenex.com.papixinteractionmodule.models.EMSMedReminderObject

interface IEMSMedReminderApi {
    @POST("medreminder")
    fun sendMessage(
        @HeaderMap headerMap: Map<String?, String?>,  @Body body: EMSMedReminderObject
    ): Observable<EMSMedReminderResponse>
}
