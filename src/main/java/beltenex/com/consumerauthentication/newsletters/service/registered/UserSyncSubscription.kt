/*
 * Maps one subscription record from a user sync payload, binding each capitalized JSON key to a
 * camel-case Kotlin property through SerializedName.
 */
package beltenex.com.consumerauthentication.newsletters.service.registered

import com.google.gson.annotations.SerializedName

/**
 * Every field is typed as String, including the dates, the IsArchive flag and the ids, so callers
 * must parse or compare them as text rather than as dates, booleans or numbers.
 */
data class UserSyncSubscription(
    @SerializedName("CreateDate")
    val createDate: String,
    @SerializedName("EventDate")
    val eventDate: String,
    @SerializedName("IsArchive")
    val isArchive: String,
    @SerializedName("MessageId")
    val messageId: String,
    @SerializedName("NewsletterId")
    val newsletterId: String,
    @SerializedName("Status")
    val status: String,
    @SerializedName("SubscriptionPublisher")
    val subscriptionPublisher: String,
    @SerializedName("SubscriptionVendor")
    val subscriptionVendor: String,
    @SerializedName("UpdateDate")
    val updateDate: String,
    @SerializedName("UserGUID")
    val userGUID: String,
    @SerializedName("UserID")
    val userID: String,
    @SerializedName("UserSubscriptionID")
    val userSubscriptionID: String
)
