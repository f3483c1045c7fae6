/*
 * Models a coupon record with an optional local id, an optional server id and nested RxCouponData
 * details. It can become Gson JSON text, an org.json object using the server's field names, or an
 * Android Parcel. The field order in writeToParcel and in the Parcel constructor must match.
 * getItemId joins ndcId, rxPharmId and price into one key.
 */
package beltenex.com.papixinteractionmodule.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.json.JSONObject

class RxCoupon(
    var id: Long?,
    // _id from papi
    var papixId: String?,

    var version: Int,
    var vendor: String,
    var ndcId: String,
    var rxPharmId: String,
    var price: String,
    var isDeleted: Int,
    var data: RxCouponData,
    var userId: String?,
    var updateDate: String?,
    var createdDate: String?) : IPapiObject, Parcelable
{
    // Reads fields in exactly the order writeToParcel writes them, and turns null strings for the
    // non-null fields into empty strings.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readParcelable<RxCouponData>(RxCouponData::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun getPapiId(): String? {
        return papixId
    }

    fun serialize(): String {
        return Gson().toJson(this)
    }

    // Uses the _id, CreatedDate and UpdateDate keys and writes empty strings for missing text. id
    // and userId are left out, and any exception returns an empty object rather than a partial
    // one.
    fun toJsonObject(): JSONObject {
        val jsonObject = JSONObject()
        try {
            if (papixId != null) {
                jsonObject.put("_id", papixId)
            } else {
                jsonObject.put("_id", "")
            }
            jsonObject.put("version", version)
            if (vendor != null) {
                jsonObject.put("vendor", vendor)
            } else {
                jsonObject.put("vendor", "")
            }
            if (ndcId != null) {
                jsonObject.put("ndcId", ndcId)
            } else {
                jsonObject.put("ndcId", "")
            }
            if (rxPharmId != null) {
                jsonObject.put("rxPharmId", rxPharmId)
            } else {
                jsonObject.put("rxPharmId", "")
            }
            if (price != null) {
                jsonObject.put("price", price)
            } else {
                jsonObject.put("price", "")
            }
            jsonObject.put("isDeleted", isDeleted)

            if (data != null) {
                // Round-trips data through Gson text so it nests as a JSON object rather than as
                // an escaped string.
                val d = JSONObject(data.serialize())
                jsonObject.put("data", d)
            } else {
                jsonObject.put("data", JSONObject.NULL)
            }

            if (createdDate != null) {
                jsonObject.put("CreatedDate", createdDate)
            } else {
                jsonObject.put("CreatedDate", "")
            }

            if (updateDate != null) {
                jsonObject.put("UpdateDate", updateDate)
            } else {
                jsonObject.put("UpdateDate", "")
            }
            return jsonObject
        } catch (ex: java.lang.Exception) {
            return JSONObject()
        }
    }

    // Combined key (NDC + RxPharm Id + Price)
    fun getItemId(): String {
        // For ndcId 123, rxPharmId 45 and price 9.99 the key is 123459.99, with no separator
        // between the parts.
        return "$ndcId$rxPharmId$price"
    }

    // Parcelable Interfaces
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue carries the nullable Long, which writeLong cannot; the constructor reads it
        // back with readValue.
        parcel.writeValue(id)
        parcel.writeString(papixId)
        parcel.writeInt(version)
        parcel.writeString(vendor)
        parcel.writeString(ndcId)
        parcel.writeString(rxPharmId)
        parcel.writeString(price)
        parcel.writeInt(isDeleted)
        // The reading constructor force-unwraps this value, so data must come back non-null.
        parcel.writeParcelable(data, flags)
        parcel.writeString(userId)
        parcel.writeString(updateDate)
        parcel.writeString(createdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RxCoupon> {
        override fun createFromParcel(parcel: Parcel): RxCoupon {
            return RxCoupon(parcel)
        }

        override fun newArray(size: Int): Array<RxCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
