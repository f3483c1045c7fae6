/*
 * Carries a pharmacy from the Gson-parsed pricing answer through a Parcel. Every constructor
 * argument has a default, so Kotlin also gives the class a no-argument constructor, and a field
 * missing from the JSON keeps its default: null for the strings and 0.0 for the prices,
 * coordinates and distance. writeToParcel writes the fourteen fields in constructor order, and
 * createFromParcel passes the reads back by position, so the two must change together.
 */
package com.beltenex.webmdrx.models.rxpricingmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy that prices the drug: its id, name, group (e.g. "OTHER" for local pharmacies, with the
 * group's price range), logo, address, position and distance from the searched place in miles.
 */
data class Pharmacy(
    @SerializedName("Id") val id: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("PharmacyGroup") val pharmacyGroup: String? = null,
    @SerializedName("PharmacyGroupMinPrice") val pharmacyGroupMinPrice: Double = 0.0,
    @SerializedName("PharmacyGroupMaxPrice") val pharmacyGroupMaxPrice: Double = 0.0,
    @SerializedName("Image") val image: String? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("City") val city: String? = null,
    @SerializedName("State") val state: String? = null,
    @SerializedName("Zip") val zip: String? = null,
    @SerializedName("Phone") val phone: String? = null,
    @SerializedName("Latitude") val latitude: Double = 0.0,
    @SerializedName("Longitude") val longitude: Double = 0.0,
    @SerializedName("Distance") var distance: Double = 0.0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(pharmacyGroup)
        parcel.writeDouble(pharmacyGroupMinPrice)
        parcel.writeDouble(pharmacyGroupMaxPrice)
        parcel.writeString(image)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeString(phone)
        // Missing coordinates are 0.0, which is a real point, so these doubles alone cannot mark a
        // pharmacy that has no position.
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // distance is the only var, so a distance changed after parsing is the value that gets
        // parcelled.
        parcel.writeDouble(distance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Pharmacy> {
            override fun createFromParcel(parcel: Parcel): Pharmacy {
                // The arguments are positional: three strings, two doubles, six strings, then
                // three doubles, e.g. the fourth read is pharmacyGroupMinPrice.
                return Pharmacy(
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readDouble(), parcel.readDouble(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readDouble(),
                    parcel.readDouble(), parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<Pharmacy?> {
                return arrayOfNulls(size)
            }
        }
    }
}
