/*
 * Pairs optional header text with an optional TSMaster record for one adapter entry.
 */
package com.welrafen.wbmdtracksymptom.model.types

import com.welrafen.wbmdtracksymptom.model.tsmaster.TSMaster

data class ProfileSymptomsAdapterList (
    val headerTitle: String?,
    val data: TSMaster?
)
