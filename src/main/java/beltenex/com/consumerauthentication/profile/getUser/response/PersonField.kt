/*
 * Holds one person record that Gson reads from JSON: each @SerializedName key, spelled exactly
 * like its property, fills that property, and addressField is parsed as a nested AddressField
 * object.
 */
package beltenex.com.consumerauthentication.profile.getUser.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these properties reflectively instead of calling the constructor, so a missing key can
 * leave a non-null String or AddressField holding null; only emailAddressStatusField and
 * updatedByField are Any? and accept any value or null.
 */
data class PersonField(
    @SerializedName("addressField")
    val addressField: AddressField,
    @SerializedName("dOBField")
    val dOBField: String,
    @SerializedName("emailAddressField")
    val emailAddressField: String,
    @SerializedName("emailAddressStatusField")
    val emailAddressStatusField: Any?,
    @SerializedName("firstNameField")
    val firstNameField: String,
    @SerializedName("genderField")
    val genderField: Int,
    @SerializedName("lastNameField")
    val lastNameField: String,
    @SerializedName("mOBField")
    val mOBField: String,
    @SerializedName("middleNameField")
    val middleNameField: String,
    @SerializedName("oldEmailAddressField")
    val oldEmailAddressField: String,
    @SerializedName("permissionToMarketField")
    val permissionToMarketField: Int,
    @SerializedName("personIdField")
    val personIdField: String,
    @SerializedName("photoField")
    val photoField: String,
    @SerializedName("prefixField")
    val prefixField: String,
    @SerializedName("relationshipField")
    val relationshipField: Int,
    @SerializedName("statusField")
    val statusField: Boolean,
    @SerializedName("suffixField")
    val suffixField: String,
    @SerializedName("updatedByField")
    val updatedByField: Any?,
    @SerializedName("updatedDateField")
    val updatedDateField: String,
    @SerializedName("yOBField")
    val yOBField: String
)
