package com.beltenex.webmdrx.viewmodels

import androidx.lifecycle.ViewModel
import com.welrafen.wbmddrugscommons.model.Drug
import com.welrafen.wbmddrugscommons.model.DrugMonograph

/**
 * The view model for prescription details.
 */
class PrescriptionDetailsViewModel : ViewModel() {

    /**
     * Copies the monograph's FDB id, name and monograph id onto a new Drug and returns it.
     */
    fun setDrugFromMonograph(monograph: DrugMonograph): Drug {
        val phDrugCommons = Drug()
        phDrugCommons.id = monograph.FDB_id
        phDrugCommons.drugName = monograph.tDrugName
        phDrugCommons.monoId = monograph.monographId
        return phDrugCommons
    }
}
