/*
 * Holds the options for writing a drug review as one Gson-mapped object: drug identity and names,
 * review and drug links, condition choices, and lookup lists for time on medication and age range.
 * Each property takes its value from the snake_case JSON key named in its SerializedName
 * annotation.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. A
 * JSON key that is absent leaves its default in place: an empty list, a null scalar, or a fresh
 * ReviewWritePagedata. The generated equals, hashCode and copy cover all properties.
 */
data class NewReviewOptions(

    @SerializedName("total_review")
    var totalReview: Int? = null,

    @SerializedName("drug_name")
    var drugName: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("is_pem")
    var isPem: Boolean? = null,

    @SerializedName("generic_names")
    var genericNames: ArrayList<String> = ArrayList(),

    @SerializedName("content_text")
    var contentText: String? = null,

    @SerializedName("images")
    var images: String? = null,

    @SerializedName("common_brand_name")
    var commonBrandName: ArrayList<CommonBrandName> = ArrayList(),

    @SerializedName("review_urls")
    var reviewUrls: ArrayList<ReviewUrls> = ArrayList(),

    @SerializedName("drug_urls")
    var drugUrls: ArrayList<DrugUrls> = ArrayList(),

    @SerializedName("gp10_s")
    var gp10S: String? = null,

    @SerializedName("is_generic_s")
    var isGenericS: String? = null,

    @SerializedName("display_names_mvs")
    var displayNamesMvs: ArrayList<String> = ArrayList(),

    @SerializedName("primary_topic_id")
    var primaryTopicId: String? = null,

    @SerializedName("primary_topic_name_s")
    var primaryTopicNameS: String? = null,

    @SerializedName("review_write_pagedata")
    var reviewWritePagedata: ReviewWritePagedata? = ReviewWritePagedata(),

    @SerializedName("condition_writereview_mvs")
    var conditionWritereviewMvs: ArrayList<ConditionWritereviewMvs> = ArrayList(),

    @SerializedName("time_on_medication_lookup")
    var timeOnMedicationLookup: ArrayList<TimeOnMedicationLookup> = ArrayList(),

    @SerializedName("age_range_lookup")
    var ageRangeLookup: ArrayList<AgeRangeLookup> = ArrayList(),

    @SerializedName("testing")
    var testing: String? = null
)
