/*
 * Creates its one instance lazily on the first get(). Code in the same module reads and replaces
 * the monograph, which stays null until something sets it.
 */
package com.welrafen.wbmddrugscommons.data

import com.welrafen.wbmddrugscommons.model.DrugMonograph

/**
 * Process-wide holder for the last drug monograph loaded.
 */
internal class DrugMonographCache private constructor() {
    var drugMonograph: DrugMonograph? = null

    companion object {
        private var mInstance: DrugMonographCache? = null

        fun get(): DrugMonographCache {
            if (mInstance == null) {
                mInstance = DrugMonographCache()
            }
            return mInstance!!
        }
    }
}
