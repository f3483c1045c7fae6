/*
 * Retrofit declaration of the remote calls for the mr, mr_schedule and mr_adherence collections,
 * each with query, create, update and delete endpoints. Every call is a POST with an OkHttp
 * RequestBody body. Queries return a Single of a typed response, while writes return an Observable
 * of MRPapiResponse and deletes an Observable of MRPapiDeleteResponse.
 */
package beltenex.com.papixinteractionmodule.reminder

import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import beltenex.com.papixinteractionmodule.reminder.responses.AdherenceResponse
import beltenex.com.papixinteractionmodule.reminder.responses.MRPapiDeleteResponse
import beltenex.com.papixinteractionmodule.reminder.responses.MRPapiResponse
import beltenex.com.papixinteractionmodule.reminder.responses.ReminderResponse
import beltenex.com.papixinteractionmodule.reminder.responses.ScheduleResponse

/**
 * Paths are relative, so they resolve against whatever base URL the Retrofit instance is built
 * with.
 */
interface IPapiRepositoryMR {
  //get data
  @POST("data/mr/query")
  fun getReminderData(
      @Query("count") count: Int,
      @Body filter: RequestBody
  ): Single<ReminderResponse>

  /**
   * count travels as a query parameter and the filter as the body. The result's data list holds
   * PillReminderSchedule items.
   */
  @POST("data/mr_schedule/query")
  fun getScheduleData(
      @Query("count") count: Int,
      @Body filter: RequestBody
  ): Single<ScheduleResponse>

  @POST("data/mr_adherence/query")
  fun getAdherenceData(
      @Query("count") count: Int,
      @Body filter: RequestBody
  ): Single<AdherenceResponse>

  // post new data
  @POST("data/mr/coll")
  fun postReminderData(@Body body: RequestBody): Observable<MRPapiResponse>

  /**
   * Creation posts to the coll paths, and updates post to the separate update paths below, yet
   * both return MRPapiResponse.
   */
  @POST("data/mr_schedule/coll")
  fun postScheduleData(@Body body: RequestBody): Observable<MRPapiResponse>

  @POST("data/mr_adherence/coll")
  fun postAdherenceData(@Body body: RequestBody): Observable<MRPapiResponse>

  // update data
  @POST("update/mr")
  fun updateReminders(@Body body: RequestBody): Observable<MRPapiResponse>

  @POST("update/mr_schedule")
  fun updateSchedules(@Body body: RequestBody): Observable<MRPapiResponse>

  @POST("update/mr_adherence")
  fun updateAdherences(@Body body: RequestBody): Observable<MRPapiResponse>

  // delete data
  @POST("delete/mr")
  fun deleteReminders(@Body body: RequestBody): Observable<MRPapiDeleteResponse>

  /**
   * Deletes answer with MRPapiDeleteResponse, whose data is only a Boolean.
   */
  @POST("delete/mr_schedule")
  fun deleteSchedules(@Body body: RequestBody): Observable<MRPapiDeleteResponse>

  @POST("delete/mr_adherence")
  fun deleteAdherences(@Body body: RequestBody): Observable<MRPapiDeleteResponse>
}
