/*
 * Adds two optional symptom checker fields to the base page request.
 */
package com.welrafen.adlibrary.lotame

/**
 * A symptom checker condition page, with its business reference and condition stage.
 */
class SymptomCheckerContentRequest : ContentRequest() {
    var businessReference: String? = null
    var stageCondition: String? = null
}
