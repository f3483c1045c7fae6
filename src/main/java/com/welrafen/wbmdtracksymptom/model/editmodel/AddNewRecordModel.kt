/*
 * Fields of a new symptom record: symptom IDs, value, severity, notes, date and user.
 */
package com.welrafen.wbmdtracksymptom.model.editmodel

import java.util.Date

data class AddNewRecordModel(
    var masterSymptomGuid: String,
    var values: String,
    var notes: String,
    var date: Date,
    var severity: String,
    var symptomID: String,
    var symptomName:String,
    val userID : String
)
