/*
 * Holds one drug record parsed from JSON by Gson, which matches each property to the JSON key
 * named in its SerializedName annotation. A key missing from the payload leaves that property at
 * its default: null for text, an empty list for collections, and a new Monograph for monograph.
 * Nested entries use the ContentTags, Images, DosageForms and Monograph types. All properties are
 * var, so the record can be changed after parsing.
 */
package com.welrafen.wbmddrugscommons.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also builds a no-argument constructor; Gson can run it,
 * which keeps the defaults for absent keys. contentTags is Any?, so it holds whatever JSON shape
 * arrives under content_tags. contentTagList has no annotation, so Gson matches it by its own
 * property name.
 */
data class Data(
    @SerializedName("drug_id_s")
    var drugIdS: String? = null,
    @SerializedName("mono_id_s")
    var monoIdS: String? = null,
    @SerializedName("drug_name")
    var drugName: String? = null,
    @SerializedName("url_s")
    var urlS: String? = null,
    @SerializedName("urls")
    var urlList: ArrayList<String> = arrayListOf(),
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("generic_names")
    var genericNames: ArrayList<String> = arrayListOf(),
    @SerializedName("other_brand_names")
    var otherBrandNames: ArrayList<String> = arrayListOf(),
    @SerializedName("monograph")
    var monograph: Monograph? = Monograph(),
    @SerializedName("topic_ids")
    var topicIds: ArrayList<String> = arrayListOf(),
    @SerializedName("primary_topic_id")
    var primaryTopicId: String? = null,
    @SerializedName("content_tags")
    var contentTags: Any? = null,
    var contentTagList: ArrayList<ContentTags> = arrayListOf(),
    @SerializedName("images")
    var imageList: ArrayList<Images> = arrayListOf(),
    @SerializedName("dosage_forms")
    var dosageForms: ArrayList<DosageForms> = arrayListOf(),
    @SerializedName("ndc")
    var ndc: ArrayList<String> = arrayListOf(),
    @SerializedName("gp10_s")
    var gp10S: String? = null,
    @SerializedName("gp14_s")
    var gp14S: String? = null,
    @SerializedName("seo_name")
    var seoName: String? = null,
    @SerializedName("source_id")
    var sourceId: String? = null,
    @SerializedName("pronunciation_s")
    var pronunciation: String? = null,
    @SerializedName("drug_type")
    var drugType: ArrayList<String> = arrayListOf(),
    @SerializedName("availability_s")
    var availability: String? = null,
    @SerializedName("is_top_drug_s")
    var isTopDruS: String? = null,
    @SerializedName("drug_classification_mvs")
    var drugClasses: ArrayList<String> = arrayListOf(),
    @SerializedName("written_by_s")
    var writtenBy: String? = null,
    @SerializedName("medically_reviewed_by_s")
    var medicallyReviewedBy: String? = null,
    @SerializedName("reviewed_by_image_s")
    var reviewedByImage: String? = null,
    @SerializedName("writted_by_image_s")
    var authorImage: String? = null,
    @SerializedName("updateddate_s")
    var updatedDate: String? = null,

    @SerializedName("content_cl")
    var contentCl: String? = null
)
