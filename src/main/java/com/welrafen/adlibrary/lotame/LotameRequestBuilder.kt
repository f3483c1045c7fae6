/*
 * Builds lists of key–value pairs for LotameClient.sendData, and each builder returns a fresh
 * mutable list. Demographics and symptom requests start from a fixed symptom-checker default set
 * (topic 4117) and append one entry. Condition and drug requests are built from a content request
 * object and add sponsor and package entries only when non-empty. Ages are mapped to bracket
 * labels by getAgeSegment.
 */
package com.welrafen.adlibrary.lotame

import com.welrafen.wbmdcommons.extensions.StringExtensions

class LotameRequestBuilder {

    /**
     * Example: gender "male" with age 30 appends "s_demographics:male_25-34" after the twelve
     * default entries.
     */
    fun buildDemographicsRequest(gender: String, age: Int): List<Pair<String, String>> {
        val list = getDefaultSymptomCheckerData()
        list.add(Pair("int", "s_demographics:${gender}_${getAgeSegment(age)}"))
        return list
    }

    fun buildAddSymptomRequest(symptomId: List<Int>): List<Pair<String, String>> {
        val list = getDefaultSymptomCheckerData()
        // joinToString separates with ", ", so ids [3, 7] become "s_symptom: 3, 7".
        list.add(Pair("genp", "s_symptom: ${symptomId.joinToString()}"))
        return list
    }

    /**
     * No default entries are included here, and conditionId goes under key "Opr" rather than
     * "int".
     */
    fun buildConditionsRequest(conditionId: String, condition: SymptomCheckerContentRequest, gender: String, age: Int): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()
        list.add(Pair("Opr", "s_condition: $conditionId"))
        list.add(Pair("int", "s_demographics:${gender}_${getAgeSegment(age)}"))
        list.add(Pair("int", "s_topic : ${condition.primaryTopicId}"))
        list.add(Pair("int", "s_business_reference : ${condition.businessReference}"))
        list.add(Pair("int", "s_package_type : ${condition.packageType}"))
        list.add(Pair("int", "s_package_name : ${condition.packageName}"))
        list.add(Pair("int", "s_stage_condition : ${condition.stageCondition} : ${condition.primaryTopicId}"))
        list.add(Pair("int", "s_mrt : : ${condition.primaryTopicId}"))
        // Sponsor entries are skipped when null or empty, so the list holds eight to ten pairs.
        if (!condition.sponsorBrand.isNullOrEmpty()) {
            list.add(Pair("int", "s_sponsor_brand : ${condition.sponsorBrand}"))
        }
        if (!condition.sponsorProgram.isNullOrEmpty()) {
            list.add(Pair("int", "s_sponsor_program : ${condition.sponsorProgram}"))
        }
        return list
    }

    fun buildDrugRequest(drug: DrugsContentRequest): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>>()

        list.add(Pair("int", "s_topic : ${drug.primaryTopicId}"))
        list.add(Pair("int", "s_channel_health : ${drug.channel}"))
        list.add(Pair("int", "s_site : ${drug.site}"))

        if (!drug.sponsorBrand.isNullOrEmpty()) {
            list.add(Pair("int", "s_sponsor_brand : ${drug.sponsorBrand}"))
        }
        if (!drug.sponsorProgram.isNullOrEmpty()) {
            // With a sponsor program the topic id is prefixed, so topic 12 and program "X" give
            // "s_sponsor_program : 12 - X". Otherwise only the topic id is sent, which means this
            // key is always present.
            list.add(Pair("int", "s_sponsor_program : ${drug.primaryTopicId} - ${drug.sponsorProgram}"))
        } else {
            list.add(Pair("int", "s_sponsor_program : ${drug.primaryTopicId}"))
        }
        // For DrugsContentRequest these fields start as "", so the entries appear only after a
        // caller sets them.
        if (!drug.packageType.isNullOrEmpty()) {
            list.add(Pair("int", "s_package_type : ${drug.packageType}"))
        }
        if (!drug.packageName.isNullOrEmpty()) {
            list.add(Pair("int", "s_package_name : ${drug.packageName}"))
        }
        list.add(Pair("int", "s_mrt : ${drug.primaryTopicId}"))
        return list
    }

    private fun getDefaultSymptomCheckerData() = mutableListOf(
        Pair("int", "s_channel_health"),
        Pair("int", "s_channel_super_portal"),
        Pair("int", "s_channel"),
        Pair("int", "s_site"),
        Pair("int", "s_sponsor_brand"),
        Pair("int", "s_topic : 4117"),
        Pair("int", "s_sponsor_program : 4117"),
        Pair("int", "s_business_reference : Symptom Checker"),
        Pair("int", "s_package_type : symptom checker - nosp"),
        Pair("int", "s_package_name : Symptom Checker"),
        Pair("int", "s_stage_condition : : 4117"),
        Pair("int", "s_mrt : : 4117")
    )

    private fun getAgeSegment(age: Int): String {
        // Negative ages return an empty segment, so the demographics value ends in an underscore,
        // such as "male_".
        if (age < 0) return StringExtensions.EMPTY
        // The ranges are inclusive and contiguous from 0, so any age of 65 or more falls through
        // to "over-65".
        return when (age) {
            in 0..2 -> "0-2"
            in 3..6 -> "3-6"
            in 7..12 -> "7-12"
            in 13..17 -> "13-17"
            in 18..24 -> "18-24"
            in 25..34 -> "25-34"
            in 35..44 -> "35-44"
            in 45..54 -> "45-54"
            in 55..64 -> "55-64"
            else -> "over-65"
        }
    }
}
