/*
 * Gson model of a doctor's profile whose fields are all non-null strings defaulting to empty. It
 * implements SpecialtyDoctor and adds two computed display values: a specialty-and-location line
 * and the initials.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class Doctor(
        @SerializedName("fullname")
        var fullname: String = "",

        @SerializedName("firstname")
        var firstname: String = "",

        @SerializedName("lastname")
        var lastname: String = "",

        @SerializedName("providerid")
        var providerid: String = "",

        @SerializedName("photourl")
        var photoUrl: String = "",

        @SerializedName("deliveryaddress")
        var deliveryaddress: String = "",

        @SerializedName("city")
        var city: String = "",

        @SerializedName("state")
        var state: String = "",

        @SerializedName("profiletype_s")
        var profiletypeS: String = "",

        @SerializedName("specialtylist")
        var specialtylist: String = "",

        @SerializedName("providerurl1")
        var providerurl1: String = "",

        @SerializedName("providerurl")
        var providerurl: String = "",

        @SerializedName("postalcode")
        var postalcode: String = "",

        @SerializedName("locationid")
        var locationid: String = ""
) :SpecialtyDoctor {

        /**
         * The specialty list comes first only when it is non-empty. For example, "Cardiology",
         * "Austin" and "TX" give "Cardiology - Austin, TX", and an empty list gives "Austin, TX".
         * An empty city or state still leaves its separator.
         */
        val specialtyAndAddress: String
                get() {
                        return if(specialtylist.isNotEmpty()) {
                                specialtylist + " - " + city + ", " + state
                        } else {
                                "$city, $state"
                        }
                }

        /**
         * Takes the first character of each name, adding nothing for an empty one, then uppercases
         * the result: "ann" and "lee" give "AL", and an empty lastname gives "A".
         */
        val initials: String
                get() {
                        var initials = ""
                        initials += firstname.firstOrNull() ?: ""
                        initials += lastname.firstOrNull() ?: ""
                        return initials.uppercase()
                }
}
