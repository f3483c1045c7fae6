package com.beltenex.care.data.models

data class Location(
        var zip: String = "",
        var city: String = "",
        var state: String = "",
        var county: String = "",
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var locationId: String = "") {

    /**
     * Returns a bool to indicate data from current location object is Invalid
     */
    fun isInvalid(): Boolean {
        // A location at exactly 0.0,0.0 also counts as invalid, as does one where city and state
        // are both empty.
        return ((latitude == 0.0 && longitude == 0.0) || (city.isEmpty() && state.isEmpty()))
    }

    /**
     * Returns coordinates string in format - "lat,long"
     */
    fun getLocationCoordinates(): String {
        return "$latitude,$longitude"
    }

    /**
     * Returns formed initials of a location. It doesn't handle extra white spaces and new lines.
     */
    fun getStateInitials(): String {
        // Takes the first letters of the first and last words. For example, "new york" gives "NY",
        // but a single word repeats its letter: "Texas" gives "TT".
        return if(state.isNotEmpty()) {
            val temp = state.trim().split(" ")
            val start = temp.first().firstOrNull() ?: ""
            val end = temp.last().firstOrNull() ?: ""
            "$start$end".uppercase()
        } else {
            ""
        }
    }

    /**
     * Returns formatted address i.e. City, State and Zip code, skipping empty parts.
     * e.g. San Francisco, AZ 15834
     */
    fun getReadableAddress(): String {
        // An empty zip leaves a trailing space, for example "Austin, TX ".
        val useCity = if(city.isNotEmpty()) "$city, " else ""
        val useState = if(state.isNotEmpty()) "$state " else ""
        return "${useCity}$useState$zip"
    }
}
