/*
 * Models a drug monograph that Gson reads from JSON, where each section is a nullable String that
 * stays null when its key is absent. The wire keys mix styles, such as statusCode in camel case
 * and warnings_and_Precautions with a capital P. Each @SerializedName must match its key exactly,
 * or that field stays null without any error.
 */
package com.welrafen.wbmddrugscommons.model

import com.google.gson.annotations.SerializedName

/**
 * Combined sections such as warningsAndPrecautions and overdoseAndMisseddose sit beside their
 * separate parts, and this class never merges or derives one from the others.
 */
data class Monograph(
    @SerializedName("statusCode")
    var statusCode: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("disclaimer")
    var disclaimer: String? = null,
    @SerializedName("monograph_title")
    var monographTitle: String? = null,
    @SerializedName("phonetic_pronunciation")
    var phoneticPronunciation: String? = null,
    @SerializedName("other_uses")
    var otherUses: String? = null,
    @SerializedName("warning")
    var warning: String? = null,
    @SerializedName("precautions")
    var precautions: String? = null,
    @SerializedName("warnings_and_Precautions")
    var warningsAndPrecautions: String? = null,
    @SerializedName("overdose")
    var overdose: String? = null,
    @SerializedName("missed_dose")
    var missedDose: String? = null,
    @SerializedName("overdose_and_misseddose")
    var overdoseAndMisseddose: String? = null,
    @SerializedName("notes")
    var notes: String? = null,
    @SerializedName("storage")
    var storage: String? = null,
    @SerializedName("document_information")
    var documentInformation: String? = null,
    @SerializedName("uses")
    var uses: String? = null,
    @SerializedName("common_brand_name")
    var commonBrandName: String? = null,
    @SerializedName("how_to_use")
    var howToUse: String? = null,
    @SerializedName("drug_interactions")
    var drugInteractions: String? = null,
    @SerializedName("side_effects")
    var sideEffects: String? = null,
    @SerializedName("about")
    var about: String? = null
)
