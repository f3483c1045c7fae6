/*
 * Maps one JSON lookup record with mutable properties that Gson fills from the suffixed keys.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, a missing key leaves lookupidS as "0", lookupvalueS as ""
 * and the other fields as null.
 */
data class TimeOnMedicationLookup(@SerializedName("id") var id: String? = null,
                                  @SerializedName("id_s") var idS: String? = null,
                                  @SerializedName("lookupid_s") var lookupidS: String = "0",
                                  @SerializedName("lookuptype_s") var lookuptypeS: String? = null,
                                  @SerializedName("lookupvalue_s") var lookupvalueS: String = "",
                                  @SerializedName("sortorder_s") var sortorderS: String? = null)
