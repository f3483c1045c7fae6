package com.welrafen.wbmdtracksymptom.papi

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every operation, including update and delete, is sent as a POST with a JSON body. The bucket
 * string is placed into the URL path, so the same bucket value selects the collection for query,
 * insert, update and delete.
 */
interface PapiService {
    /**
     * Make a query to PAPI for a given bucket
     * @param bucket the collection of data stored in the backend
     * @param count the number of objects requested by the query
     * @param body a JSON describing the query
     */
    @POST("data/{bucket}/query")
    fun getQueryData(@Path("bucket") bucket: String, @Query("count") count: Int, @Body body: RequestBody): Observable<PapiResponse>

    /**
     * Make an insert request to PAPI for a given bucket
     * @param bucket the bucket holding the data to insert
     * @param body the data to insert in JSON format
     */
    @POST("data/{bucket}/coll")
    fun addDataToPapi(@Path("bucket") bucket: String, @Body body: RequestBody): Observable<PapiResponse>

    /**
     * Make an update request to PAPI for a given bucket
     * @param bucket the bucket holding the data to update
     * @param body the data to update in JSON format
     */
    @POST("update/{bucket}")
    fun updateDataToPapi(@Path("bucket") bucket: String, @Body body: RequestBody): Observable<PapiResponse>

    /**
     * Make a delete request to PAPI for a given bucket
     * @param bucket the bucket holding the data to delete
     * @param body the data to delete in JSON format
     */
    @POST("delete/{bucket}")
    fun deleteDataFromPapi(@Path("bucket") bucket: String, @Body body: RequestBody): Observable<PapiResponse>
}
