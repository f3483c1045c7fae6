/*
 * Sends single-field profile updates (gender or date of birth) to the user-profile API
 * asynchronously and reports the outcome to an IProfileUpdateListener. Each update gets a Retrofit
 * client, builds headers from the environment's secondary auth headers plus a bearer token from
 * saved data, and enqueues the call. The new value is cached locally only after a response with
 * status code 1, and then the listener is told of success; any other outcome reaches the listener
 * as a failure.
 */
package beltenex.com.consumerauthentication.profile

import android.content.Context

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import beltenex.com.consumerauthentication.models.UpdateProfileResponse
import beltenex.com.consumerauthentication.utils.Constants
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

object UpdateProfileService {

    /**
     * True only for an HTTP 2xx whose body carries statusResponse.code equal to 1; a missing body,
     * status or code falls through to false.
     */
    private fun isSuccessResponse(response: Response<UpdateProfileResponse>): Boolean {
        if (response.isSuccessful) {
            response.body()?.statusResponse?.code?.run {
                return this == 1
            }
        }
        return false
    }

    fun updateGender(
        context: Context,
        gender: Int,
        listener: IProfileUpdateListener
    ) {

        val retrofitClient = ApiServicesUserProfile().getRetrofitClient(context)
        // Sends "Male" when gender equals Constants.MALE_GENDER and "Female" for any other value;
        // if updateUserFields returns null, nothing is enqueued and the listener is never called.
        retrofitClient.updateUserFields(
            getUpdateUserRequestHeaders(context),
            hashMapOf<String, Any>(Pair("gender", if (gender == Constants.MALE_GENDER) "Male" else "Female"))
        )?.enqueue(object : Callback<UpdateProfileResponse> {
            override fun onFailure(call: Call<UpdateProfileResponse>, throwable: Throwable) {
                listener.onProfileUpdateFailure(throwable)
            }

            override fun onResponse(
                call: Call<UpdateProfileResponse>,
                response: Response<UpdateProfileResponse>
            ) {
                if (isSuccessResponse(response)) {
                    SavedDataHandler.onGenderUpdate(context)
                    SavedDataHandler.saveUserGender(context, gender)
                    listener.onProfileUpdateSuccess()
                }
                else {
                    // A rejected update is reported as a bare Throwable with no message or cause.
                    listener.onProfileUpdateFailure(Throwable())
                }
            }
        })
    }

    fun updateDob(
        context: Context,
        dob: String,
        listener: IProfileUpdateListener
    ) {

        val retrofitClient = ApiServicesUserProfile().getRetrofitClient(context)
        // The date string goes out unchanged under the key "dtob" and is saved locally exactly as
        // given.
        retrofitClient.updateUserFields(
            getUpdateUserRequestHeaders(context),
            hashMapOf<String, Any>(Pair("dtob", dob))
        )?.enqueue(object : Callback<UpdateProfileResponse> {
            override fun onFailure(call: Call<UpdateProfileResponse>, throwable: Throwable) {
                listener.onProfileUpdateFailure(throwable)
            }

            override fun onResponse(
                call: Call<UpdateProfileResponse>,
                response: Response<UpdateProfileResponse>
            ) {
                if (isSuccessResponse(response)) {
                    SavedDataHandler.saveUserBirthday(context, dob)
                    listener.onProfileUpdateSuccess()
                }
                else {
                    listener.onProfileUpdateFailure(Throwable())
                }
            }
        })
    }

    private fun getUpdateUserRequestHeaders(context: Context): MutableMap<String, String> {
        // The !! throws a NullPointerException when the environment has no secondary auth headers.
        val headers =
            EnvironmentManager.getInstance(context).authHeadersSecondary!!

        // Replaces any Authorization entry already present in the returned map.
        headers["Authorization"] = "Bearer ${SavedDataHandler.getSavedToken(context).accessToken}"

        return headers
    }
}
