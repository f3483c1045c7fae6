/*
 * Holds provider search filters in one process-wide mutable singleton, so every reader and writer
 * shares the same values for as long as the process lives. Numeric fields start at 0, optional
 * selections at null and flags at false.
 */
package com.beltenex.care.providers.data

import com.beltenex.care.data.models.Location

object ProvidersFilter {
    var radius: Int = 0
    /**
     * Specialty and the later selection fields all use the Insurances type.
     */
    var specialty: Insurances? = null
    var insurance: Insurances? = null
    var conditionId: String? = null
    var currentText: String? = null
    var gender: Int = 0
    /**
     * currentLocation and location are stored separately, so setting one leaves the other
     * unchanged.
     */
    var currentLocation: Location? = null
    var location: Location? = null

    var sortBy: Int = 0
    var starsRating: Int = 0
    var yearsPracticing: Insurances? = null
    var procedurePerformed: Insurances? = null
    var conditionsTreated: Insurances? = null
    var hospitalAffiliation: Insurances? = null
    var hospitalType: Insurances? = null
    var showFilter: Boolean = false
    var acceptNewPatients: Boolean = false
    var acceptMedicaid: Boolean = false
    var acceptMedicare: Boolean = false
    var open24H: Boolean = false
    var isUpdateFacet: Boolean = false
    var updatePhysicianFacet: Boolean = false
    var updateHospitalFacet: Boolean = false
    var clinicOnSite: Boolean = false
    var ignoreDynamicFilters: Boolean = false
}
