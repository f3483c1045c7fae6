/*
 * Wraps PapiService calls in RxJava streams that run on the io scheduler and deliver results to an
 * IPapiCompletionListener on the ui scheduler. Reads send a text filter as the request body, and
 * writes send the caller's string as a form-urlencoded body. getCombinedData zips the ts_master
 * and ts_detail queries and converts their untyped Gson data into typed lists before calling back.
 * Each subscription is held in one shared CompositeDisposable.
 */
package com.welrafen.wbmdtracksymptom.papi

import com.google.gson.internal.LinkedTreeMap
import com.welrafen.wbmdtracksymptom.callbacks.IPapiCompletionListener
import com.welrafen.wbmdtracksymptom.model.CombinedResponse
import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail
import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster
import com.welrafen.wbmdtracksymptom.util.IRXCommonSchedulerProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class PapiRepository(var papiService: PapiService, private val scheduler: IRXCommonSchedulerProvider) {
    private val TAG = PapiRepository::class.simpleName
    /**
     * Passed as the count argument to every getQueryData call here.
     */
    private val READ_COUNT: Int = 999999
    /**
     * Collects each subscription so they can be disposed together.
     */
    private val disposable = CompositeDisposable()

    /**
     * zip waits for both queries; a failure in either query, or in the list conversion, reaches
     * onError instead of onComplete.
     */
    fun getCombinedData(listener: IPapiCompletionListener) {

        // Loads master and detail buckets together and merges them into one response
        disposable.add(
            Observable.zip(
                papiService.getQueryData(
                    "ts_master",
                    READ_COUNT,
                    convertFilterToRequestBody("\$filter=isDeleted gt -1")
                ),
                papiService.getQueryData(
                    "ts_detail",
                    READ_COUNT,
                    convertFilterToRequestBody("\$filter=isDeleted gt -1")
                ),
                { masterTsResponse, detailTsResponse ->
                    val masterList = getMasterList(masterTsResponse.data)
                    val detailList = getDetailList(detailTsResponse.data)
                    CombinedResponse(masterList,detailList)
                })
                .subscribeOn(scheduler?.io())
                .observeOn(scheduler?.ui())
                .subscribe({ response ->
                    listener?.onComplete(response)
                }, { e ->
                    listener.onError(e)
                })
        )
    }

    /**
     * Returns the raw response data without conversion; its filter uses ne -1, where
     * getCombinedData uses gt -1.
     */
    fun getDataFromPapi(bucket: String, listener: IPapiCompletionListener) {
        disposable.add(
            papiService.getQueryData(
                bucket,
                READ_COUNT,
                convertFilterToRequestBody("\$filter=isDeleted ne -1")
            )
                .subscribeOn(scheduler?.io())
                .observeOn(scheduler?.ui())
                .subscribe({ response ->
                    listener?.onComplete(response.data)
                }, { e ->
                    listener?.onError(e)
                })
        )
    }

    /**
     * Result data is passed on unconverted, as in the update and delete methods.
     */
    fun addDataToPapi(bucket: String, papiData: String, listener: IPapiCompletionListener) {
        disposable.add(
            papiService.addDataToPapi(
                bucket,
                convertDataToRequestBody(papiData)
            )
                .subscribeOn(scheduler?.io())
                .observeOn(scheduler?.ui())
                .subscribe({ response ->
                    listener?.onComplete(response.data)
                }, { e ->
                    listener?.onError(e)

                })
        )
    }

    /**
     * subscribeOn applies to the source wherever it sits in the chain, so the call still runs on
     * io even though it follows observeOn.
     */
    fun updateDataInPapi(bucket: String, updatedData: String, listener: IPapiCompletionListener) {
        disposable.add(
            papiService.updateDataToPapi(
                bucket,
                convertDataToRequestBody(updatedData)
            )
                .observeOn(scheduler?.ui())
                .subscribeOn(scheduler?.io())
                .subscribe({ response ->
                    listener?.onComplete(response.data)
                }, { e ->
                    listener?.onError(e)
                })
        )
    }

    fun deleteDataInPapi(bucket: String, deleteData: String, listener: IPapiCompletionListener) {
        disposable.add(
            papiService.deleteDataFromPapi(
                bucket,
                convertDataToRequestBody(deleteData)
            )
                .subscribeOn(scheduler?.io())
                .observeOn(scheduler?.ui())
                .subscribe({ response ->
                    listener?.onComplete(response.data)
                }, { e ->
                    listener?.onError(e)

                })
        )
    }

    /**
     * The whole filter string, including the $filter expression, becomes the request body rather
     * than a query parameter.
     */
    private fun convertFilterToRequestBody(filter: String): RequestBody {
        return RequestBody.create("text/plain".toMediaTypeOrNull(), filter)
    }

    /**
     * No encoding is applied here, so the string is sent exactly as the caller passes it.
     */
    private fun convertDataToRequestBody(data: String): RequestBody {
        return RequestBody.create("application/x-www-form-urlencoded".toMediaTypeOrNull(), data)
    }

    /**
     * Gson parses untyped JSON objects into LinkedTreeMap, so each element is cast to one and
     * handed to TSMaster.getMasterObject; an empty array gives an empty list, while null or
     * non-list data throws.
     */
    private fun getMasterList(jsonArray: Any?): List<TSMaster> {
        val list = mutableListOf<TSMaster>()
        for (index in (jsonArray as List<TSMaster>).indices) {
            val jsonObj: Any? = jsonArray[index]
            jsonObj as LinkedTreeMap<*, *>
            list.add(TSMaster.getMasterObject(jsonObj))
        }
        return list
    }

    /**
     * Same conversion as getMasterList, but each element goes through TSDetail.getDetailObject.
     */
    private fun getDetailList(jsonArray: Any?): List<TSDetail> {
        val list = mutableListOf<TSDetail>()
        for (index in (jsonArray as List<TSDetail>).indices) {
            val jsonObj: Any? = jsonArray[index]
            jsonObj as LinkedTreeMap<*, *>
            list.add(TSDetail.getDetailObject(jsonObj))
        }
        return list
    }

}
