/*
 * Holds the provider-search filter state as strings keyed by Gson names, with alternate keys so
 * either form deserializes. Callers check whether each filter group or any filter differs from its
 * default, format values for display, page through results by shifting start, reset the filters,
 * and build the request query map. The same default literals appear in the constructor,
 * isDefaultValue, isFilterApplied and resetToDefaults, so changing a default means changing all
 * four.
 */
package com.beltenex.care.providers.data

import com.google.gson.annotations.SerializedName
import com.beltenex.care.util.toKm

data class Filters(
    @SerializedName("sortby") var sortby: String = "bestmatch",
    @SerializedName(value = "distance", alternate = ["d"]) var distance: String = "25",
    @SerializedName("newpatient") var newPatient: String = "false",
    @SerializedName("isvirtualvisit") var isVirtualVisit: String = "false",
    @SerializedName("minrating") var minRating: String = "0",
    @SerializedName(value = "amagender", alternate = ["gender"]) var gender: String = "All",
    @SerializedName("start") var start: String = "0",
    @SerializedName("q") var q: String = "",
    @SerializedName("query") var query: String = "",
    @SerializedName("pt") var pt: String = "",
    @SerializedName("sid") var sid: String = "",
    @SerializedName("specialtyid") var specialtyId: String = "",
    @SerializedName("insuranceid") var insuranceId: String = "",
    @SerializedName("entity") var entity: String = "all",
    @SerializedName("count") var count: String = "10",
    @SerializedName("distance_rd") var distanceRd: String = "16",
    @SerializedName("exp_min") var expMin: String = "min",
    @SerializedName("exp_max") var expMax: String = "max",
    @SerializedName("medicare") var medicare: Boolean = false,
    @SerializedName("medicaid") var medicaid: Boolean = false,

    var filterType: Int = 0
) {
    /**
     * Codes 1 to 8 each pick one filter group, and any other code counts as default. For example,
     * type 4 is default only when expMin is "min" and expMax is "max".
     */
    fun isDefaultValue(type: Int): Boolean {
        return when (type) {
            1 -> sortby == "bestmatch"                                  // sort
            2 -> distance == "25"                                       // distance
            3 -> minRating == "0"                                       // minimum rating
            4 -> expMin == "min" && expMax == "max"                     // years of experience
            5 -> gender == "All"                                        // gender
            6 -> isVirtualVisit == "false"                              // virtual visit
            7 -> newPatient == "false"                                  // new patient
            8 -> insuranceId == "" && !medicare && !medicaid            // insurance
            else -> true
        }
    }

    /**
     * Combines the checks of types 1 to 8, so pt, q, query, start and the ids other than
     * insuranceId never count as applied.
     */
    fun isFilterApplied() =
        sortby != "bestmatch" || distance != "25" || minRating != "0"
                || expMin != "min" || expMax != "max" || gender != "All"
                || isVirtualVisit != "false" || newPatient != "false"
                || insuranceId != "" || medicare || medicaid

    fun acceptsNewPatientChecked(): Boolean {
        // The match ignores case, so "TRUE" counts; any other value, including empty, gives false.
        if (!newPatient.isNullOrEmpty() && newPatient.equals("true", true)) {
            return true
        }
        return false
    }

    fun isVirtualVisitChecked(): Boolean {
        if (!isVirtualVisit.isNullOrEmpty() && isVirtualVisit.equals("true", true)) {
            return true
        }
        return false
    }

    fun updatePageIndex(isIncrease: Boolean) {
        // toInt throws NumberFormatException when start is not an integer.
        var newIndex = start.toInt()

        if (isIncrease)
            // The step is a fixed 10 and does not follow count. Nothing stops it below zero: "0"
            // decreased becomes "-10".
            newIndex += 10
        else
            newIndex -= 10

        start = newIndex.toString()
    }

    fun getSortByDisplayValue(): String {
        return when {
            // Matching is case-sensitive, and any other value, including "bestmatch", shows Best
            // Match.
            sortby.equals("rating") -> "Ratings"
            sortby.equals("distance") -> "Distance (miles)"
            else -> "Best Match"
        }
    }

    fun getGenderDisplayValue(): String {
        return when {
            // Only the lowercase codes m, f and n map to names; the default "All" and anything
            // else show All.
            gender.equals("m") -> "Male"
            gender.equals("f") -> "Female"
            gender.equals("n") -> "Non-binary"
            else -> "All"
        }
    }

    fun getYearsExpValues(): String {
        val list = ArrayList<String>()
        // joinToString uses ", ", so expMin "3" with expMax "max" gives "3y, Max".
        list.add(if (expMin.equals("min", true)) "Min" else "${expMin}y")
        list.add(if (expMax.equals("max", true)) "Max" else "${expMax}y")

        return list.joinToString()
    }

    fun getDistanceByDisplayValue(): String {
        // An unlisted value such as "30" displays as 25 miles, while toQueryMap still sends the
        // real value.
        return when (distance) {
            "5" -> "5 miles"
            "10" -> "10 miles"
            "50" -> "50 miles"
            "100" -> "100 miles"
            else -> "25 miles"
        }
    }

    /**
     * Both distance key forms and both gender key forms are sent. The distance string is parsed
     * with toFloat, which throws on non-numeric text, and converted with toKm. Medicare and
     * medicaid are sent as "true" or as an empty string.
     */
    fun toQueryMap(): HashMap<String, String> {
        return hashMapOf(
            "pt" to pt,
            "sortby" to sortby,
            "distance" to distance.toFloat().toKm().toString(),               // sent in km
            "d" to distance.toFloat().toKm().toString(),                      // sent in km
            "amagender" to gender,
            "gender" to gender,
            "newpatient" to newPatient,
            "isvirtualvisit" to isVirtualVisit,
            "minrating" to minRating,
            "start" to start,
            "q" to q,
            "query" to query,
            "sid" to sid,
            "specialtyid" to specialtyId,
            "insuranceid" to insuranceId,
            "entity" to entity,
            "count" to count,
            "exp_min" to expMin,
            "exp_max" to expMax,
            "medicare" to if (medicare) medicare.toString() else "",
            "mediaid" to if (medicaid) medicaid.toString() else ""
        )
    }

    /**
     * Resets only the user-facing filters. pt, q, query, start, sid, specialtyId, entity, count
     * and distanceRd keep their current values.
     */
    fun resetToDefaults() {
        sortby = "bestmatch"
        distance = "25"
        minRating = "0"
        expMin = "min"
        expMax = "max"
        gender = "All"
        isVirtualVisit = "false"
        newPatient = "false"
        insuranceId = ""
        medicare = false
        medicaid = false
    }
}
