/*
 * Gson model for a record with a name, a practicing name and three string lists. Each list starts
 * as an empty ArrayList, and both name fields start as null.
 */
package com.beltenex.care.data.models

import com.google.gson.annotations.SerializedName

data class Docs (
        @SerializedName("Name")
        var name :String?=null,
        @SerializedName("specialty_mvs")
        var specialtyMvs :ArrayList<String> =ArrayList(),
        @SerializedName("procedure_mvs")
        var procedureMvs :ArrayList<String> =ArrayList(),
        @SerializedName("PracticingName")
        var PracticingName :String?=null,
        @SerializedName("extractiontype_s")
        var extractiontypeS :ArrayList<String> =ArrayList())
