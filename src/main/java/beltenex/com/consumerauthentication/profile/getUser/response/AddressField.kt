/*
 * Gson model of an address; country, state and zip are typed Any? so they accept any JSON value,
 * including null.
 */
package beltenex.com.consumerauthentication.profile.getUser.response

import com.google.gson.annotations.SerializedName

data class AddressField(
    @SerializedName("cityField")
    val cityField: String,
    @SerializedName("countryField")
    val countryField: Any?,
    @SerializedName("stateField")
    val stateField: Any?,
    @SerializedName("streetAddress1Field")
    val streetAddress1Field: String,
    @SerializedName("streetAddress2Field")
    val streetAddress2Field: String,
    @SerializedName("zipField")
    val zipField: Any?
)
