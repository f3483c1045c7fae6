/*
 * Gson-mapped lookup result. getSortedFilteredDocs turns its docs into Specialty entries, sorts
 * them by type in descending order and groups them into an insertion-ordered map keyed by type.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.LinkedHashMap

data class Lookup (
    @SerializedName("code")     var code     : Int?            = null,
    @SerializedName("docs")     var docs     : ArrayList<Docs> = arrayListOf(),
    @SerializedName("numFound") var numFound : Int?            = null,
    @SerializedName("start")    var start    : Int?            = null
) {

    /**
     * Returns docs where all specialties and procedures are together, grouped by type in descending type order
     */
    fun getSortedFilteredDocs(): LinkedHashMap<String, List<Specialty>> {
        val list = ArrayList<Specialty>()
        for(doc in docs) {
            // Docs with no extraction type are skipped, and at the let below, so are docs with a
            // null name.
            if(!(doc.extractiontypeS.isEmpty())) {
                val temp = ArrayList<Any>()
                temp.addAll(doc.specialtyMvs)
                temp.addAll(doc.procedureMvs)
                // The first argument is the combined list's toString, e.g. "[a, b]". Any first
                // extraction type containing "Spec", ignoring case, maps to the specialty
                // category.
                doc.name?.let { name -> list.add(Specialty(temp.toString(),
                                                           name.trim(),
                                                           if(doc.extractiontypeS[0].contains("Spec", true))
                                                               SearchType.SPECIALTY.category
                                                           else
                                                               doc.extractiontypeS[0])) }
            }
        }
        if(list.size > 1) list.sortByDescending { it.type }
        // LinkedHashMap keeps insertion order, so the groups come out in the descending type order
        // of the sorted list.
        val groupedBy = LinkedHashMap<String?, ArrayList<Specialty>>()
        for(spec in list) {
            if(groupedBy[spec.type] == null) groupedBy[spec.type] = arrayListOf()
            groupedBy[spec.type]!!.add(spec)
        }
        return groupedBy as LinkedHashMap<String, List<Specialty>>
    }
}
