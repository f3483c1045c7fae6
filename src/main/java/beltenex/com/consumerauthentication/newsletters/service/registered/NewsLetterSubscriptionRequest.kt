/*
 * Body for the subscribe2 call: only the email is required, NLRequest, Vendor and Publisher fall
 * back to defaults, and only Publisher can be reassigned.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

data class NewsLetterSubscriptionRequest(
    @SerializedName("Email")
    val email: String,
    @SerializedName("NLRequest")
    val nLRequest : NewsLetterRequest = NewsLetterRequest(""),
    @SerializedName("Vendor")
    val Vendor : String = "App",
    @SerializedName("Publisher")
    var Publisher : String = "App"
)
