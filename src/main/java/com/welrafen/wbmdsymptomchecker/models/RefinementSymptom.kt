/*
 * Plain data holder for a named refinement symptom with its dxpId, two id variants and parentId.
 */
package com.welrafen.wbmdsymptomchecker.models

data class RefinementSymptom
(
        // properties
        var name:String,
        var dxpId: String,
        var oldBeltenexId: Int,
        var newBelteNexId: Int,
        var parentId: Int
)
