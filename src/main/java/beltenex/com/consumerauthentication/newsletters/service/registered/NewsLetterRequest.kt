/*
 * Holds the NLIDS field that NewsLetterSubscriptionRequest nests under NLRequest.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

data class NewsLetterRequest(@SerializedName("NLIDS")val nLIDS : String)
