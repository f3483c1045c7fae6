/*
 * Tag and name strings for the drug screens: section tags that identify parts of a drug page, plus
 * analytics page, module and action names for the review features, and the name shown for
 * anonymous reviewers.
 */
package com.beltenex.wbmddrugviewer.util

object DrugConstants {

    /**
     * Section tags such as how_to_use and missed_dose contain underscores, which
     * OmnitureUtil.cleanupSectionNames turns into hyphens for analytics names.
     */
    const val DRUG_TAG: String = "drug"
    const val DRUG_OVERVIEW_TAG: String = "overview"
    const val DRUG_CONTENT_ID_TAG: String = "contentId"
    const val DRUG_WARNING_TAG: String = "warning"
    const val DRUG_REVIEWS_TAG: String = "reviews"
    const val DRUG_NOTES_TAG: String = "notes"
    const val DRUG_IMAGES_TAG: String = "images"
    const val DRUG_USES_TAG: String = "uses"
    const val DRUG_HOW_TO_USE_TAG: String = "how_to_use"
    const val DRUG_STORAGE_TAG: String = "storage"
    const val DRUG_MISSED_DOSE_TAG: String = "missed_dose"
    const val DRUG_OVERDOSE_TAG: String = "overdose"
    const val MMODULE_REVIEWS_BUTTON = "uses-reviews-btn"
    const val PAGE_SEE_ALL = "reviews/all"
    const val OMNITURE_SECTION_NAME = "drugs"
    const val ACTION_SORT: String = "drug-review-sort"
    const val PAGE_LEAVE_REVIEW = "leave-review"
    const val MMODULE_LEAVE_REVIEW_SUCCESS = "leave-review-success"
    const val ANONYMOUS = "Anonymous"
}
