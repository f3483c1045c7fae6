/*
 * Sends a gender change to the profile service without blocking and reports the outcome through an
 * IProfileGenderUpdateListener. The stored access token goes out as a bearer Authorization header.
 * Only a successful HTTP response whose body has status code 1 updates local saved data and calls
 * onGenderSaved. Every other response, and any network failure, calls onGenderFailedToSave.
 */
package com.beltenex.android.activity.healthtools.saved.viewmodel

import android.app.Activity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import beltenex.com.consumerauthentication.models.UpdateProfileResponse
import beltenex.com.consumerauthentication.models.WBMDToken
import beltenex.com.consumerauthentication.profile.ApiServicesUserProfile
import beltenex.com.consumerauthentication.utils.SavedDataHandler

object UpdaterProfileService {

    fun updateGender(activity: Activity, gender: Int, listener: IProfileGenderUpdateListener) {
        val updateProfileService =
            ApiServicesUserProfile().getRetrofitClient(activity)
        val savedDataRetrofit: WBMDToken =
            SavedDataHandler.getSavedToken(activity)
        val authToken: String = savedDataRetrofit.accessToken


        val body: HashMap<String, String> = hashMapOf()

        // Only the value 1 maps to Male; any other value, such as 0 or 2, sends Female.
        val genderString = if (gender == 1) "Male" else "Female"
        body["gender"] = genderString

        val responser: Call<UpdateProfileResponse>? =
            updateProfileService.updateUserFields(mapOf("Authorization" to "Bearer $authToken"), body)

        // If the call is null, no request is made and neither listener method is ever called.
        responser?.enqueue(object : Callback<UpdateProfileResponse> {
            override fun onFailure(call: Call<UpdateProfileResponse>, t: Throwable) {
                listener.onGenderFailedToSave()
            }

            override fun onResponse(
                call: Call<UpdateProfileResponse>,
                response: Response<UpdateProfileResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.statusResponse != null && response.body()?.statusResponse?.code == 1) {
                        // Local saved data changes only after the server reports code 1, so a
                        // rejected update leaves the stored gender untouched.
                        SavedDataHandler.onGenderUpdate(activity)
                        SavedDataHandler.saveUserGender(activity, gender)
                        listener.onGenderSaved()
                        // Returning here stops the failure callback below from also firing.
                        return
                    }

                }

                listener.onGenderFailedToSave()
            }



        })


    }
}
