/*
 * Builds an RxJava Retrofit client that uploads a profile photo as a multipart POST to a path
 * assembled from a user ID, a person ID and a picture name, with the base URL taken from
 * EnvironmentManager. Uploads get longer read and write limits than the other profile clients
 * here, and the JSON reply arrives as an Observable.
 */
package beltenex.com.consumerauthentication.profile

import io.reactivex.Observable

import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import beltenex.com.consumerauthentication.profile.photo.model.CreateProfilePhotoResponse
import beltenex.com.environmentswitcher.EnvironmentManager

object ApiGenerateImageUrlService {

    fun getRetrofitClient(environmentManager: EnvironmentManager): UploadImageUrlInterface {
        val url = environmentManager.getCreateUploadPhotoBaseURl()
        val retrofitInstance = createRetrofitInstance(url!!)
        return retrofitInstance.create(UploadImageUrlInterface::class.java)
    }

    private fun createRetrofitInstance(baseURL: String): Retrofit {
        val okHttpClientBuilder = OkHttpClient.Builder()
        // Write and read limits are 30000 ms, or 30 seconds each, while the connect timeout stays
        // at OkHttp's default.
        okHttpClientBuilder.writeTimeout(
            30000L,
            TimeUnit.MILLISECONDS
        )
        okHttpClientBuilder.readTimeout(
            30000L,
            TimeUnit.MILLISECONDS
        )
        val builder = Retrofit.Builder()
            .baseUrl(baseURL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClientBuilder.build())
        return builder.build()
    }

    interface UploadImageUrlInterface {
        @Multipart
        @POST("private/{USER_ID}/webmdapp/{PERSON_ID}/profile/{PICTURE_NAME}")
        fun uploadUserPhotoMap(
            @Part photoFile: MultipartBody.Part?,
            @Path("USER_ID") userIdPath: String?,
            @Path("PERSON_ID") personID: String?,
            @Path("PICTURE_NAME") pictureName: String?,
            @HeaderMap headerMap: HashMap<String, String>,
            @Query("userid") userID: String?
        ): Observable<CreateProfilePhotoResponse>
    }
}
