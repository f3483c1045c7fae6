/*
 * Posts a med-reminder message over HTTP through Retrofit. The constructor resolves a base URL
 * from the environment manager and builds the API proxy once; postSendMessage forwards each call
 * to that proxy and returns its RxJava Observable.
 */
package beltenex.com.papixinteractionmodule.ems

import android.content.Context

import io.reactivex.Observable

import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import beltenex.com.environmentswitcher.EnvironmentManager
import beltenex.com.papixinteractionmodule.models.EMSMedReminderObject

class EMSMedReminderRepository(context: Context) {
    private var iemsMedReminderApi: IEMSMedReminderApi?
    private val tp: ExecutorService // thread pool

    /**
     * The client factory may return no Retrofit instance, and then this returns null and the proxy
     * stays null.
     */
    private fun getAPIService(context: Context): IEMSMedReminderApi? {
        val envManager = EnvironmentManager.getInstance(context)
        val baseUrl = envManager.getRequestLink("WBMD_EMS_PUSH_REQUEST")
        val retrofit = EMSMedReminderRetrofitClient.getClient(baseUrl)
        return retrofit?.create(IEMSMedReminderApi::class.java)
    }

    /**
     * Returns null rather than an Observable when no proxy was built, so callers must check before
     * subscribing.
     */
    fun postSendMessage(headerMap: HashMap<String?, String?>,
                        EMSMedReminderObject: EMSMedReminderObject
    ): Observable<EMSMedReminderResponse>? {
        return iemsMedReminderApi?.sendMessage(headerMap, EMSMedReminderObject)
    }

    init {
        this.iemsMedReminderApi = this.getAPIService(context)
        tp = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors())
    }
}
