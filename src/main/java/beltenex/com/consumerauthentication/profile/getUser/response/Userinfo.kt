/*
 * Holds the user record from a get-user response, deserialized by Gson: each JSON key maps to the
 * property with the identical name through @SerializedName, and the nested person object becomes a
 * PersonField under the same rules. The class only carries data; dates stay as raw strings and no
 * value is parsed or checked here.
 */
package beltenex.com.consumerauthentication.profile.getUser.response

import com.google.gson.annotations.SerializedName

/**
 * Most status and acceptance flags are Int rather than Boolean, so a JSON value of 1 or 0 reads as
 * a number. The Any? properties take whatever Gson builds for an untyped value: a JSON string
 * stays a String, a number becomes a Double, an object becomes a map, and null stays null. Being a
 * data class, equality and copy cover every property.
 */
data class Userinfo(
    @SerializedName("acceptedPrivacyPolicyField")
    val acceptedPrivacyPolicyField: Int,
    @SerializedName("acceptedTermsAndConditionsField")
    val acceptedTermsAndConditionsField: Int,
    @SerializedName("accountStatusField")
    val accountStatusField: Int,
    @SerializedName("accountStatusUpdateDateField")
    val accountStatusUpdateDateField: Any?,
    @SerializedName("accountTypeField")
    val accountTypeField: Int,
    @SerializedName("campaignField")
    val campaignField: String,
    @SerializedName("createdDateField")
    val createdDateField: String,
    @SerializedName("emailVerifiedField")
    val emailVerifiedField: Int,
    @SerializedName("isPDXUserField")
    val isPDXUserField: Boolean,
    @SerializedName("lastLoginDateField")
    val lastLoginDateField: String,
    @SerializedName("legacyUserIdField")
    val legacyUserIdField: String,
    @SerializedName("mergeUserIdField")
    val mergeUserIdField: String,
    @SerializedName("minPasswordStrengthField")
    val minPasswordStrengthField: Int,
    @SerializedName("nameSpaceField")
    val nameSpaceField: String,
    @SerializedName("openIdUrlField")
    val openIdUrlField: String,
    @SerializedName("passwordField")
    val passwordField: Any?,
    @SerializedName("passwordResetDateField")
    val passwordResetDateField: Any?,
    @SerializedName("passwordResetTestField")
    val passwordResetTestField: Any?,
    @SerializedName("personField")
    val personField: PersonField,
    @SerializedName("privacyPolicyDateField")
    val privacyPolicyDateField: String,
    @SerializedName("referrerField")
    val referrerField: String,
    @SerializedName("registrationReferrerPublisherField")
    val registrationReferrerPublisherField: String,
    @SerializedName("registrationReferrerVendorField")
    val registrationReferrerVendorField: String,
    @SerializedName("screenNameField")
    val screenNameField: String,
    @SerializedName("siteField")
    val siteField: String,
    @SerializedName("sourceField")
    val sourceField: String,
    @SerializedName("termsAndConditionsDateField")
    val termsAndConditionsDateField: String,
    @SerializedName("updatedByField")
    val updatedByField: String,
    @SerializedName("updatedDateField")
    val updatedDateField: String,
    @SerializedName("userGuidField")
    val userGuidField: String,
    @SerializedName("userIdField")
    val userIdField: String,
    @SerializedName("userNameField")
    val userNameField: String,
    @SerializedName("userTypeField")
    val userTypeField: Int
)
