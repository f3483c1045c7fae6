/*
 * Holds shared string keys and settings for the drug modules. These are field names for drug
 * entries, keys for search response fields, keys for tug entries and a drug id prefix.
 * LANGUAGE_LOCALE is the only mutable member, and DrugMonographRepository reads it on every
 * request to fill the lang query parameter.
 */
package com.welrafen.wbmddrugscommons.constants

/**
 * Internal use only. Helpful constants used all across Drugs SDK modules
 */
object Constants {

    /**
     * Global and writable, so a change affects every monograph query built after it; it starts as
     * "en".
     */
    var LANGUAGE_LOCALE:String = "en"

    // constants related to WBMDDrugs Keys
    const val WBMDDrugKeyName = "name"
    /**
     * Keys naming the fields of a single drug entry, from name and type through strength, route,
     * dose forms and dispensable drug id and status.
     */
    const val WBMDDrugKeyType = "type"
    const val WBMDDrugKeyTag = "tag"
    const val WBMDDrugKeyMedStrength = "med_strength"
    const val WBMDDrugKeyMedUnit = "med_unit"
    const val WBMDDrugKeyRoute = "route"
    const val WBMDDrugKeyDosageForms = "dose_forms"
    const val WBMDDrugKeyDispensableDrugId = "dispensable_drug_id"
    const val WBMDDrugKeyDispensableDrugStatus = "dispensable_drug_status_code"


    // WBMDDrugs Search Response keys keys
    const val WBMDDrugResponseKeyDrugName = "drug_name"
    /**
     * Keys for fields read out of search responses, covering names, ids, dosage forms, NDC,
     * brands, images and generic and monograph ids.
     */
    const val WBMDDrugResponseKeyDrugMonograph = "monograph"
    const val WBMDDrugResponseKeyDrugFDBId = "id"
    const val WBMDDrugResponseKeyDrugGP10 = "gp10_s"
    const val WBMDDrugResponseKeyDrugGP14 = "gp14_s"
    const val WBMDDrugResponseKeyAZDrugName = "title"
    const val WBMDDrugResponseKeyAZDrugId = "drug_id_s"
    const val WBMDDrugResponseKeyAZDrugMonoId = "mono_id_s"
    const val WBMDDrugResponseKeyAZIsTop = "istop_s"
    const val WBMDDrugResponseKeyDrugDosages = "dosage_forms"
    const val WBMDDrugResponseKeyAZStatusCode = "status_code_s"
    const val WBMDDrugResponseKeyAZUrlSuffix = "url_s"
    const val WBMDDrugResponseKeyDrugNDC = "ndc"
    const val WBMDDrugResponseKeyDrugBrands = "other_brand_names"
    const val WBMDDrugResponseKeyDrugDescription = "description"
    const val WBMDDrugResponseKeyDrugImages = "images"
    const val WBMDDrugResponseKeyDrugTopicId = "primary_topic_id"
    const val WBMDDrugResponseKeyDrugGenericNames = "generic_names"
    const val WBMDDrugResponseKeyDrugGenericIds = "generic_ids"
    const val WBMDDrugResponseKeyDrugMonographIds = "monograph_ids"

    /**
     * Keys for the fields of a tug entry.
     */
    const val WBMDTugStringTug = "tug"
    const val WBMDTugStringProgram = "program"
    const val WBMDTugStringTarget = "target"
    const val WBMDTugStringStartDate = "startdate"
    const val WBMDTugStringEndDate = "enddate"
    const val WBMDTugStringAssetID = "assetid"
    const val WBMDTugStringID = "ID"
    const val WBMDTugStringPackageType = "packagetype"

    /**
     * Prepended to the id segment of a request id shaped like "drug-<id>-<monoId>"; for
     * "drug-123-456" the repository sends drugid "FDB_123".
     */
    const val DRUG_ID_PREFIX = "FDB_"



}
