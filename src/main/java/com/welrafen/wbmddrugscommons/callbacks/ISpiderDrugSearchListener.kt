package com.welrafen.wbmddrugscommons.callbacks

import com.welrafen.wbmddrugscommons.model.Drug

/**
 * Receives the outcome of a drug search: either the matching drugs or the error that stopped it.
 */
interface ISpiderDrugSearchListener {
    /**
     * Called in case of successful drug search and will deliver data related to drug.
     */
    fun onSearchDrugsSuccess(drugs: List<Drug>)

    /**
     * Called in case of error occurred while searching for drug.
     */
    fun onSearchDrugError(t: Throwable)
}
