/*
 * Holds the drug and pharmacy details of a coupon, including member, group, pcn and bin values.
 * RxCoupon nests it both in its Parcel and, through serialize, in its JSON, and deserialize
 * rebuilds it from Gson text. Parcel reads and writes use the same field order.
 */
package beltenex.com.papixinteractionmodule.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class RxCouponData(
    var drugName: String,
    var dosage: String,
    var form: String,
    var quantity: Double,
    var pharmacyName: String,
    var pharmacyAddress: String,
    var memberNumber: String,
    var groupNumber: String,
    var pcn: String,
    var bin: String): Parcelable {

    /**
     * Missing strings become empty strings, and quantity is read as a double at the position where
     * it was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
    }

    companion object CREATOR : Parcelable.Creator<RxCouponData> {
        override fun createFromParcel(parcel: Parcel): RxCouponData {
            return RxCouponData(parcel)
        }

        override fun newArray(size: Int): Array<RxCouponData?> {
            return arrayOfNulls(size)
        }

        /**
         * Gson matches JSON keys to the property names when it fills the fields.
         */
        fun deserialize(json: String): RxCouponData {
            return Gson().fromJson(json, RxCouponData::class.java)
        }
    }

    fun serialize(): String {
        return Gson().toJson(this)
    }

    fun drugDosageFormQuantity(): String {
        // For dosage 10 mg, quantity 30.0 and form tablet this gives "10 mg, 30.0 tablet";
        // drugName is not included.
        return "$dosage, $quantity $form"
    }

    // Parcelable Interfaces
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drugName)
        parcel.writeString(dosage)
        parcel.writeString(form)
        parcel.writeDouble(quantity)
        parcel.writeString(pharmacyName)
        parcel.writeString(pharmacyAddress)
        parcel.writeString(memberNumber)
        parcel.writeString(groupNumber)
        parcel.writeString(pcn)
        parcel.writeString(bin)
    }

    override fun describeContents(): Int {
        return 0
    }
}
