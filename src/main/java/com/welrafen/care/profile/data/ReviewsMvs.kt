/*
 * Holds one review's fields, filled by Gson from the JSON keys in each SerializedName, and lets a
 * review be passed between Android components as a Parcelable. writeToParcel writes the eight
 * fields in a fixed order, and the private parcel constructor reads them back in exactly that
 * order. Adding, removing or reordering a field in one of them without the other shifts every
 * later read.
 */
package com.welrafen.care.profile.data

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
    // ishighlighted is stored as a presence flag followed by its value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
      ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rating)
        parcel.writeString(user)
        parcel.writeString(text)
        parcel.writeString(date)
        parcel.writeString(sourceid)
        // Copying the mutable property into a local lets the null check smart-cast it to Boolean.
        val ishighlighted = ishighlighted
        // Null writes one int and a value writes two, so the reader can tell null from false: null
        // gives [0], true gives [1, 1] and false gives [1, 0].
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

    /**
     * Android finds this companion by the name CREATOR when it rebuilds reviews or arrays of them
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReviewsMvs> {
        override fun createFromParcel(parcel: Parcel): ReviewsMvs {
            return ReviewsMvs(parcel)
        }

        override fun newArray(size: Int): Array<ReviewsMvs?> {
            return arrayOfNulls(size)
        }
    }
}
