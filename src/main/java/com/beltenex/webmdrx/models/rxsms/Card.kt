/*
 * Holds one drug price entry that Gson fills from JSON. Each Kotlin property is bound to its JSON
 * key through @SerializedName, so the keys do not have to match the property names.
 */
package com.beltenex.webmdrx.models.rxsms

import com.google.gson.annotations.SerializedName

/**
 * Every field, Price and Quantity included, is a non-null String with an empty-string default. A
 * key missing from the JSON is therefore left as "", so callers that need numbers must parse them.
 */
data class Card(
    @SerializedName("Form")
    val form: String = "",
    @SerializedName("Price")
    val price: String = "",
    @SerializedName("drug_ndc")
    val drugNdc: String = "",
    @SerializedName("DrugName")
    val drugName: String = "",
    @SerializedName("Pharmacy")
    val pharmacy: String = "",
    @SerializedName("Quantity")
    val quantity: String = "",
    @SerializedName("quanPayload")
    val quanPayload: String = "",
    @SerializedName("Dosage")
    val dosage: String = "",
    @SerializedName("DrugForm")
    val drugForm: String = "",
    @SerializedName("visited_drug")
    val visitedDrug: String = "",
    @SerializedName("fullDrugName")
    val fullDrugName: String = ""
)
