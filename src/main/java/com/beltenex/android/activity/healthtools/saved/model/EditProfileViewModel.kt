/*
 * Backs a profile editing screen: it loads the email, password, gender and birthday from local
 * storage, refreshes them from a remote profile request, and sends changes for gender, birthday,
 * email and password. It can also resend the confirmation email. Each change is an asynchronous
 * Retrofit call whose callback updates the shared editProfileModel, sometimes writes
 * SavedDataHandler, and posts to the matching LiveData. Failures go to separate error LiveData
 * fields. getProfileData should run before any update, because the update callbacks change the
 * model only after it has been created.
 */
package com.beltenex.android.activity.healthtools.saved.model

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.VolleyError
import com.beltenex.android.R
import com.beltenex.android.util.DateFormatterUtil
import com.beltenex.webmdrx.util.StringUtil

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import beltenex.com.consumerauthentication.interfaces.IResponseListener
import beltenex.com.consumerauthentication.models.AccountUpdateEmailResponse
import beltenex.com.consumerauthentication.models.ResendEmailBody
import beltenex.com.consumerauthentication.models.UpdateEmailRequestBody
import beltenex.com.consumerauthentication.models.UpdateProfileResponse
import beltenex.com.consumerauthentication.models.password.UpdatePasswordRequest
import beltenex.com.consumerauthentication.models.password.UpdatePasswordResponse
import beltenex.com.consumerauthentication.profile.AccountEmailService
import beltenex.com.consumerauthentication.profile.ApiClientPassword
import beltenex.com.consumerauthentication.profile.ApiServicesUserProfile
import beltenex.com.consumerauthentication.utils.RequestSender
import beltenex.com.consumerauthentication.utils.SavedDataHandler
import beltenex.com.environmentswitcher.EnvironmentManager

class EditProfileViewModel(
    private val context: Context
): ViewModel() {
    /**
     * Null until getLocalProfileData or cacheProfileValues assigns it; the `?.` writes in the
     * update callbacks change nothing while it is null.
     */
    var editProfileModel: EditProfileModel? = null
    /**
     * Receives the whole model after the local load, a remote refresh with email and birthday, or
     * a successful gender or birthday update.
     */
    val liveDataProfileInfo: MutableLiveData<EditProfileModel> = MutableLiveData<EditProfileModel>()
    /**
     * Gets the model after a 2xx email change; emailErrorLiveData gets a fixed text on any non-2xx
     * reply.
     */
    val emailLiveData: MutableLiveData<EditProfileModel> = MutableLiveData<EditProfileModel>()
    val emailErrorLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * passwordErrorLiveData carries the HTTP status message for a password change that is
     * rejected.
     */
    val passwordLiveData: MutableLiveData<EditProfileModel> = MutableLiveData<EditProfileModel>()
    val passwordErrorLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Holds "success" after a 2xx resend, otherwise fixed error text.
     */
    val resendEmailLiveData: MutableLiveData<String> = MutableLiveData<String>()
    /** The string resource of the message for a gender or birthday update that failed. */
    val serviceErrorLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * The client and the token are read once at construction, so every gender and birthday request
     * from this instance uses that token. If the client is null, the `?.` calls send nothing and
     * post nothing.
     */
    private val updateApiClient = ApiServicesUserProfile().getRetrofitClient(context)
    private val accessToken: String = SavedDataHandler.getSavedToken(context).accessToken
    private val emailClient = AccountEmailService.getRetrofitClient(context)

    fun getProfileData(){
        // Local values are posted first so the screen fills at once; the remote reply arrives
        // later and may replace the model.
        getLocalProfileData()
        getRemoteProfileData()
    }

    private fun getRemoteProfileData(){
        // A failed request posts nothing, so the local values stay on screen.
        RequestSender.requestUserProfile(context, accessToken, object : IResponseListener {
            override fun onResponseReceived(response: JSONObject?) {
                // Parsing errors are caught and printed so that a malformed reply cannot crash the
                // callback.
                try {
                    parseUserFromJson(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onResponseFailed(error: VolleyError?) {
            }
        })
    }

    private fun getLocalProfileData(){
        val emailAddress = SavedDataHandler.getSavedUsername(context)
        val password = SavedDataHandler.getSavedPassword(context)
        val gender = SavedDataHandler.getSavedUserGender(context)
        // The stored birthday is padded with leading zeros for display, using the same formatter
        // as cacheProfileValues.
        val dateOfBirth = DateFormatterUtil.formatDateStringToLeadingZeros(SavedDataHandler.getSavedUserBirthday(context))
        editProfileModel = EditProfileModel(emailAddress, password, gender, dateOfBirth)
        liveDataProfileInfo.postValue(editProfileModel)
    }

    fun isUserEmailConfirmed(): Boolean {
        return SavedDataHandler.getEmailIsConfirmed(context)
    }

    fun updateGender(gender: Int) {
        // Only code 1 is sent as "Male"; any other value, such as 0 or 2, is sent as "Female". The
        // raw int, not the string, is what gets stored below.
        val newGender = if(gender == 1) "Male" else "Female"
        val call = updateApiClient?.updateUserFields(mapOf("Authorization" to "Bearer ${accessToken}"), hashMapOf("gender" to newGender))
        call?.enqueue(object : Callback<UpdateProfileResponse>{
            override fun onResponse(call: Call<UpdateProfileResponse>, response: Response<UpdateProfileResponse>) {
                // Local state changes only on an HTTP success whose statusResponse code is 1. Any
                // other outcome leaves the model and storage untouched and posts an error message.
                if (response.isSuccessful && response.body() != null){
                    response.body()?.let {
                        if (it?.statusResponse?.code == 1) {
                            editProfileModel?.gender = gender
                            liveDataProfileInfo.postValue(editProfileModel)
                            SavedDataHandler.saveUserGender(context, gender)
                            // Returning here skips the error post below.
                            return
                        }
                    }
                }
                serviceErrorLiveData.postValue(R.string.general_error_message_update_user)
            }

            // A transport failure with no response shows the no-network message, which is kept
            // apart from a server rejection.
            override fun onFailure(call: Call<UpdateProfileResponse>, t: Throwable) {
                serviceErrorLiveData.postValue(R.string.no_network_message_profile)
            }
        })
    }

    fun updateUserBirthday(date: String) {
        // The date is sent under "dtob" and stored exactly as given; no leading-zero formatting
        // happens on this path.
        val call = updateApiClient?.updateUserFields(mapOf("Authorization" to "Bearer ${accessToken}"), hashMapOf("dtob" to date))
        call?.enqueue(object : Callback<UpdateProfileResponse>{
            override fun onResponse(call: Call<UpdateProfileResponse>, response: Response<UpdateProfileResponse>) {
                if (response.isSuccessful && response.body() != null){
                    response.body()?.let { response ->
                        if (response?.statusResponse?.code == 1) {
                            editProfileModel?.dateOfBirth = date
                            liveDataProfileInfo.postValue(editProfileModel)
                            SavedDataHandler.saveUserBirthday(context, date)
                            return
                        }
                    }
                }
                serviceErrorLiveData.postValue(R.string.general_error_message_update_user)
            }

            override fun onFailure(call: Call<UpdateProfileResponse>, t: Throwable) {
                serviceErrorLiveData.postValue(R.string.no_network_message_profile)
            }
        })
    }

    fun updateUserEmail(newEmail: String) {
        // The headers and the user id are read fresh on each call instead of being captured at
        // construction.
        val headerMap = AccountEmailService.getHeaderMap(context)
        val userId = SavedDataHandler.getSavedUserId(context)
        val call = emailClient?.updateAccountEmailAddress(headers = headerMap, UpdateEmailRequestBody(userID = userId, newEmail = newEmail))
        call?.enqueue(object: Callback<AccountUpdateEmailResponse>{
            override fun onFailure(call: Call<AccountUpdateEmailResponse>, t: Throwable) {
                // A transport failure is only logged, so neither email LiveData receives a value.
                Log.e("update mail error", t.localizedMessage)
            }

            override fun onResponse(call: Call<AccountUpdateEmailResponse>, response: Response<AccountUpdateEmailResponse>) {
                // Any 2xx reply updates the model and the saved username without inspecting the
                // body.
                if (response.isSuccessful){
                    val responseBody = response.body()

                    editProfileModel?.emailAddress = newEmail
                    SavedDataHandler.saveUsername(context, newEmail)
                    emailLiveData.postValue(editProfileModel)
                }else{
                    emailErrorLiveData.postValue("Email already taken.")
                }
            }
        })
    }

    fun updateUserPassword(oldPassword: String, newPassword: String) {
        // Password changes use their own client built from EnvironmentManager with its secondary
        // auth headers, not the bearer access token.
        val environmentManager = EnvironmentManager.getInstance(context)
        val userId = SavedDataHandler.getSavedUserId(context)
        val emailClient = ApiClientPassword().getRetrofitClient(environmentManager)
        val headers = environmentManager.authHeadersSecondary
        emailClient.updateUserPassword(
            headers,
            UpdatePasswordRequest(
                newPassword = newPassword,
                oldPassword = oldPassword,
                userId = userId
            )
        ).enqueue(object : Callback<UpdatePasswordResponse> {
                override fun onResponse(call: Call<UpdatePasswordResponse>, response: Response<UpdatePasswordResponse>) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        // Both the HTTP status and the body status must succeed. The new password
                        // goes only into the model, not into SavedDataHandler.
                        if (responseBody?.status == "success") {
                            editProfileModel?.password = newPassword
                            passwordLiveData.postValue(editProfileModel)
                        }else{
                            // Even on a 2xx reply, the posted text is the HTTP status message, not
                            // anything from the body.
                            passwordErrorLiveData.postValue(response.message())
                        }
                    } else {
                        passwordErrorLiveData.postValue(response.message())
                    }
                }

                // A transport failure posts nothing to either password LiveData.
                override fun onFailure(call: Call<UpdatePasswordResponse>, t: Throwable) {
                }

            })
    }

    fun resendEmailVerification() {
        val headerMap = AccountEmailService.getHeaderMap(context)
        val userId = SavedDataHandler.getSavedUserId(context)
        // The body carries the saved user id and the app id from EnvironmentManager.
        val call = emailClient?.resendConfirmEmail(headers = headerMap, body = ResendEmailBody(userId, EnvironmentManager.getInstance(context).belteNexAppID))
        call?.enqueue(object: Callback<AccountUpdateEmailResponse>{
            override fun onFailure(call: Call<AccountUpdateEmailResponse>, t: Throwable) {
                Log.e("update mail error", t.localizedMessage)
            }

            override fun onResponse(call: Call<AccountUpdateEmailResponse>, response: Response<AccountUpdateEmailResponse>) {
                if (response.isSuccessful){
                    resendEmailLiveData.postValue("success")
                }else{
                    resendEmailLiveData.postValue("Email already taken.")
                }
            }
        })
    }

    private fun parseUserFromJson(response: JSONObject?) {
        if (response != null) {
            // "data" holds a JSON string that must be parsed again. optString returns "" when the
            // key is missing, and JSONObject("") throws, which the caller catches.
            val jsonStatus = response.optString("data")
            val jsonData = JSONObject(jsonStatus)
            val profile = jsonData.optString("Profile")
            val userProfile = JSONObject(profile)

            cacheProfileValues(jsonData)
        }
    }


    // Stores the remote profile values locally and publishes them when email and birthday are present.
    private fun cacheProfileValues(dataJsonObject: JSONObject) {
        // Any exception ends the method without a trace, and steps that already ran keep their
        // saved values.
        try {
            val profileString = dataJsonObject.optString("Profile")
            val profileObject = JSONObject(profileString)
            var dateOfBirth = ""
            val password = SavedDataHandler.getSavedPassword(context)
            var emailAddress = ""

            // optInt returns 0 when "Gender" is missing or not numeric, so 0 passes the check
            // below and is saved.
            val profileGender = profileObject.optInt("Gender")
            val month = profileObject.optString("Month")
            val day = profileObject.optString("Day")
            val year = profileObject.optString("Year")

            if (profileGender >= 0){
                SavedDataHandler.saveUserGender(context, profileGender)
            }

            // Saved only when all three parts are given; the joined text is kept either way.
            dateOfBirth = SavedDataHandler.saveUserBirthday(context, month, day, year)

            val emailAccounts = dataJsonObject.optJSONArray("EmailAccounts")
            val numberOfEmails = emailAccounts.length()
            // Only the first email account is used; for example, with two accounts the second is
            // ignored.
            if (numberOfEmails >= 1) {
                emailAddress = emailAccounts.getJSONObject(0).getString("EmailAddress")
                if (StringUtil.isNotEmpty(emailAddress)) {
                    SavedDataHandler.saveUsername(context, emailAddress)
                }
            }
            // Both values are needed before the model is replaced. For example, an empty email
            // leaves the local model on screen even though gender and birthday were already saved.
            // Gender comes from the remote reply; the password comes from local storage.
            if (emailAddress.isNotEmpty() && dateOfBirth.isNotEmpty()) {
                dateOfBirth = DateFormatterUtil.formatDateStringToLeadingZeros(dateOfBirth)
                editProfileModel = EditProfileModel(emailAddress, password, profileGender, dateOfBirth)
                liveDataProfileInfo.postValue(editProfileModel)
            }

            // This flag is read last, so any earlier exception skips it. getBoolean throws on a
            // missing key, which leaves the value that isUserEmailConfirmed reads unchanged.
            val emailVerified = dataJsonObject.getBoolean("EmailVerified")
            SavedDataHandler.saveEmailConfirmedValue(context, emailVerified)
        } catch (e: Exception) {
        }
    }

}
