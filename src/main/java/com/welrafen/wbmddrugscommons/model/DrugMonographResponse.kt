/*
 * Converts a decoded drug monograph API response into a DrugMonograph model. toDrugMonograph reads
 * the nested data object and copies scalar fields with empty-string defaults. It joins list fields
 * into comma-separated text, fills a missing URL suffix from JSON-encoded URL entries, and
 * collects monograph text into keyed sections. Image and dosage entries are mapped into Slide and
 * DrugDosage objects, and the id is derived last from the FDB id.
 */
package com.welrafen.wbmddrugscommons.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DrugMonographResponse (

    @SerializedName("code")
    var code: Int? = null,

    @SerializedName("status")
    var status: String? = null,

    @SerializedName("data")
    var data: Data? = Data()

) {

    /**
     * Builds a new DrugMonograph on each call. When data is null, most string fields end up empty,
     * gp14 stays null, and the section map, images and dosages are empty.
     */
    fun toDrugMonograph(): DrugMonograph {

        val drug = DrugMonograph()
        drug.FDB_id = data?.drugIdS?:""
        drug.monographId = data?.monoIdS?:""

        val dName = data?.drugName
        if (dName.isNullOrEmpty()) {
            drug.tDrugName = ""
        } else {
            // Upper-cases only the first character, so "aspirin tablets" becomes "Aspirin
            // tablets".
            drug.tDrugName = "${dName.substring(0, 1).uppercase()}${dName.substring(1)}"
        }

        drug.urlSuffix = data?.urlS?:""
        drug.drugDescription = data?.description?:""
        drug.primaryTopicId = data?.primaryTopicId

        drug.tGenericName = data?.genericNames?.joinToString(", ")?:""
        drug.tBrandNames = data?.otherBrandNames?.joinToString(", ")?:""
        // seoName wins over gp10S when both are present.
        drug.gp10 = data?.seoName ?: data?.gp10S ?: ""
        // Splits on commas and trims each part, so "a, b" gives ["a", "b"]; stays null when gp14S
        // is absent.
        drug.gp14 = data?.gp14S?.split(",")?.map { it.trim() }

        drug.ndcList = ArrayList<String>(data?.ndc?: listOf())
        drug.sourceId  = data?.sourceId?:""
        drug.pronunciation  = data?.pronunciation?:""
        drug.availability  = data?.availability?:""
        drug.isTopDruS  = data?.isTopDruS?:""
        drug.drugClasses  = data?.drugClasses?.joinToString(", ")?:""
        drug.writtenBy  = data?.writtenBy?:""
        drug.medicallyReviewedBy  = data?.medicallyReviewedBy?:""
        drug.reviewerImage  = data?.reviewedByImage?:""
        drug.authorImage  = data?.authorImage?:""
        drug.updatedDate  = data?.updatedDate?:""

        // Without a URL suffix, take the first matching one from the JSON-encoded URL entries
        val urlList = data?.urlList
        // The fallback runs only when no suffix came directly and a monograph id exists to match
        // against.
        if(drug.urlSuffix.isEmpty() && drug.monographId.isNotEmpty() && urlList != null) {
            for(url in urlList) {
                // Each entry is a JSON object string parsed on its own. A non-matching entry
                // returns "" and the loop moves on, so the suffix stays empty if none match.
                val urlData: DrugUrl = Gson().fromJson(url, DrugUrl::class.java)
                drug.urlSuffix = urlData.getUrlByMonoID(drug.monographId)
                if(drug.urlSuffix.isNotEmpty()) break
            }
        }


        // Insertion order is kept, so sections appear in the order of the put calls below.
        val map = LinkedHashMap<String, DrugMonographSection>()


         data?.monograph?.let {
            // Only non-null fields become sections; title is never set here and stays empty.
            it.uses?.let { map.put("uses", DrugMonographSection().apply {
                id = "uses"
                content = it
            }) }
            it.sideEffects?.let { map.put("side_effects", DrugMonographSection().apply {
                id = "side_effects"
                content = it
            }) }
             it.precautions?.let { map.put("precautions", DrugMonographSection().apply {
                 id = "precautions"
                 content = it
             }) }
             // Uses the same "precautions" key, so when both fields are present this content
             // replaces the earlier one while the key keeps its first position.
             it.warningsAndPrecautions?.let { map.put("precautions", DrugMonographSection().apply {
                 id = "precautions"
                 content = it
             }) }
             it.overdose?.let { map.put("overdose", DrugMonographSection().apply {
                 id = "overdose"
                 content = it
             }) }
             it.missedDose?.let { map.put("missed_dose", DrugMonographSection().apply {
                 id = "missed_dose"
                 content = it
             }) }
             // Likewise shares the "overdose" key and replaces the plain overdose content if both
             // exist.
             it.overdoseAndMisseddose?.let { map.put("overdose", DrugMonographSection().apply {
                 id = "overdose"
                 content = it
             }) }
             it.drugInteractions?.let { map.put("drug_interactions", DrugMonographSection().apply {
                 id = "drug_interactions"
                 content = it
             }) }
             it.about?.let { map.put("about", DrugMonographSection().apply {
                 id = "about"
                 content = it
             }) }
             it.warning?.let { map.put("warning", DrugMonographSection().apply {
                 id = "warning"
                 content = it
             }) }
             it.otherUses?.let { map.put("other_uses", DrugMonographSection().apply {
                 id = "other_uses"
                 content = it
             }) }
             it.notes?.let { map.put("notes", DrugMonographSection().apply {
                 id = "notes"
                 content = it
             }) }
             it.storage?.let { map.put("storage", DrugMonographSection().apply {
                 id = "storage"
                 content = it
             }) }
             it.howToUse?.let { map.put("how_to_use", DrugMonographSection().apply {
                 id = "how_to_use"
                 content = it
             }) }
             it.documentInformation?.let { map.put("document_information", DrugMonographSection().apply {
                 id = "document_information"
                 content = it
             }) }
        }

        drug.drugMonographSectionsMap = map

        val list = ArrayList<Slide>()
        data?.imageList?.forEach {
            val slide = Slide()

            slide.graphicUrl = it.path
            slide.caption = it.altTag
            slide.objectId = it.dispensableDrugId
            slide.name = it.name
            list.add(slide)
        }
        drug.images = list

        val dList = ArrayList<DrugDosage>()
        data?.dosageForms?.forEach {
            val dosage = DrugDosage()
            dosage.name = it.name
            dosage.tag = it.tag
            dosage.type = it.type
            dosage.forms = it.doseForms
            dosage.strength = it.medStrength
            dosage.unit = it.medUnit
            dosage.route = it.route
            dosage.dispensableDrugId  = it.dispensableDrugId
            dosage.statusCode  = it.dispensableDrugStatusCode
            // Copies the ids into a new list.
            dosage.monographIds  = ArrayList(it.monographIds)
            dList.add(dosage)
        }
        drug.dosages = dList

        // The drug id is the part after the first underscore of the FDB id, if there is one
        val monoSplit = drug.FDB_id.split("_")

        // Only the second segment is taken, so "x_12_y" gives "12"; an id without underscores is
        // used whole.
        drug.id = if(monoSplit.size > 1) monoSplit.get(1) else monoSplit.get(0)

        return drug
    }
}
