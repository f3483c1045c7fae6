/*
 * Holds one review whose fields map to JSON keys through Gson, and passes it between Android
 * components as a Parcelable. Eight fields are flattened in a fixed order: five strings, the
 * nullable highlight flag as a presence int followed by a 1/0 value, then two strings. The Parcel
 * constructor reads them back in exactly that order, so a field added to one side must be added at
 * the same position on the other.
 */
package com.beltenex.care.profile.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReviewsMvs(
    @SerializedName("rating")
    var rating: String? = null,

    @SerializedName("user")
    var user: String? = null,

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("sourceid")
    var sourceid: String? = null,

    @SerializedName("ishighlighted")
    var ishighlighted: Boolean? = null,

    @SerializedName("reply")
    var reply: String? = null,

    @SerializedName("UserReviewId")
    var UserReviewId: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(rating)
        parcel.writeString(user)
        parcel.writeString(text)
        parcel.writeString(date)
        parcel.writeString(sourceid)
        val ishighlighted = this.ishighlighted
        // Parcel has no nullable Boolean slot, so null is written as a single 0, true becomes 1,1
        // and false becomes 1,0. The constructor maps the second int back with != 0.
        if (ishighlighted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (ishighlighted) 1 else 0)
        }
        parcel.writeString(reply)
        parcel.writeString(UserReviewId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewsMvs> {
        override fun createFromParcel(parcel: Parcel): ReviewsMvs {
            return ReviewsMvs(parcel)
        }

        override fun newArray(size: Int): Array<ReviewsMvs?> {
            return arrayOfNulls(size)
        }
    }
}
