/*
 * Holds one Retrofit interface to the store and maps bucket names onto its calls; each call
 * returns an Rx stream that sends its request when subscribed. The interceptor reads token when a
 * request is sent, so a stream created earlier but subscribed later still uses the latest token
 * from getInstance. The base URL, by contrast, is read only once, when the instance is first
 * built.
 */
package beltenex.com.papixinteractionmodule.reminder

import android.content.Context

import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.reminder.responses.MRPapiDeleteResponse
import beltenex.com.papixinteractionmodule.reminder.responses.MRPapiResponse
import beltenex.com.papixinteractionmodule.reminder.responses.MrCombinedResponse

import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The medication reminder buckets of the cloud store (mr, mr_schedule, mr_adherence) for the
 * signed-in user: the three queries together, and adds, updates and deletes by bucket name
 * ("Reminder", "Schedule" or "Adherence"). One instance; getInstance hands it the current token.
 */
class PapiRepositoryMR private constructor(context: Context) {

    private var token: String = ""

    /**
     * header() replaces any Authorization or Accept header of the same name that a call declares.
     */
    private val api: IPapiRepositoryMR = Retrofit.Builder()
        .baseUrl(EnvironmentManager.getInstance(context).papixBaseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Authorization", "bearer $token")
                    .header("Accept", "application/json")
                    .build()
            )
        }.build())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(IPapiRepositoryMR::class.java)

    companion object {
        /** Every record of a bucket, deleted ones included, so deletions sync too. */
        private const val READ_COUNT = 999999
        // The backslash keeps Kotlin from reading $filter as a template, so the text is sent
        // literally, as the text/plain body built by filter().
        private const val QUERY_ALL = "\$filter=isDeleted gt -1"

        private var instance: PapiRepositoryMR? = null

        @JvmStatic
        @Synchronized
        fun getInstance(token: String, context: Context): PapiRepositoryMR {
            // Only the first call's context is used; later calls change the token and nothing
            // else.
            val repository = instance ?: PapiRepositoryMR(context.applicationContext ?: context)
            repository.token = token
            instance = repository
            return repository
        }
    }

    /** The reminders, their schedules and their adherence, once all three queries have answered. */
    fun sendRequestAllBucketsMr(): Single<MrCombinedResponse> {
        // zip emits once all three replies have arrived; if any query fails, the whole Single
        // fails with that error and no partial result is delivered.
        return Single.zip(
            api.getReminderData(READ_COUNT, filter()),
            api.getScheduleData(READ_COUNT, filter()),
            api.getAdherenceData(READ_COUNT, filter()),
            Function3 { reminders, schedules, adherences -> MrCombinedResponse(reminders, schedules, adherences) })
    }

    fun postDataToPapix(bucket: String, jsonArray: String): Observable<MRPapiResponse> {
        val body = data(jsonArray)
        // Bucket names must match exactly, so "reminder" fails; an unknown name comes back as an
        // error stream that reaches the subscriber's onError, not as a thrown exception.
        return when (bucket) {
            "Reminder" -> api.postReminderData(body)
            "Schedule" -> api.postScheduleData(body)
            "Adherence" -> api.postAdherenceData(body)
            else -> Observable.error(IllegalArgumentException("unknown bucket $bucket"))
        }
    }

    fun updateDataInPapix(bucket: String, jsonArray: String): Observable<MRPapiResponse> {
        val body = data(jsonArray)
        return when (bucket) {
            "Reminder" -> api.updateReminders(body)
            "Schedule" -> api.updateSchedules(body)
            "Adherence" -> api.updateAdherences(body)
            else -> Observable.error(IllegalArgumentException("unknown bucket $bucket"))
        }
    }

    /**
     * Deletes reply with MRPapiDeleteResponse instead of MRPapiResponse; bucket names are handled
     * the same way as in adds and updates.
     */
    fun deleteDataInPapix(bucket: String, jsonArray: String): Observable<MRPapiDeleteResponse> {
        val body = data(jsonArray)
        return when (bucket) {
            "Reminder" -> api.deleteReminders(body)
            "Schedule" -> api.deleteSchedules(body)
            "Adherence" -> api.deleteAdherences(body)
            else -> Observable.error(IllegalArgumentException("unknown bucket $bucket"))
        }
    }

    /**
     * Builds a new body on each call, one for each of the three queries.
     */
    private fun filter(): RequestBody = QUERY_ALL.toRequestBody("text/plain".toMediaTypeOrNull())

    private fun data(json: String): RequestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
}
