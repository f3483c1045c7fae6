/*
 * Gson model of the photo-creation reply: a numeric code and a status string wrap one nested
 * record describing the stored file.
 */
package beltenex.com.consumerauthentication.profile.photo.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level keys "code", "data" and "status" map here; the "data" object lands in photoData, so no
 * property is named data.
 */
data class CreateProfilePhotoResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("data")
    val photoData: CreateProfilePhotoData,
    @SerializedName("status")
    val status: String
) {

    /**
     * Record read from the "data" object: each capitalized or underscored JSON key maps to a
     * camel-case property, such as "_id" to id and "MD5Hash" to mD5Hash; Gson can still leave
     * these non-null properties null when a key is absent.
     */
    data class CreateProfilePhotoData(
        @SerializedName("CreateDate")
        val createDate: String,
        @SerializedName("CreatorId")
        val creatorId: String,
        @SerializedName("ExternalUrl")
        val externalUrl: String,
        @SerializedName("_id")
        val id: String,
        @SerializedName("MD5Hash")
        val mD5Hash: String,
        @SerializedName("MimeType")
        val mimeType: String,
        @SerializedName("Name")
        val name: String,
        @SerializedName("OwnerId")
        val ownerId: String,
        @SerializedName("Parent")
        val parent: String,
        @SerializedName("SizeBytes")
        val sizeBytes: Int,
        @SerializedName("Type")
        val type: String,
        @SerializedName("UpdateDate")
        val updateDate: String,
        @SerializedName("UpdatedBy")
        val updatedBy: String,
        @SerializedName("Url")
        val url: String
    )
}
