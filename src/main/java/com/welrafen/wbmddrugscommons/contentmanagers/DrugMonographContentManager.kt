/*
 * A singleton: the companion builds one instance eagerly, and get() always returns it. The manager
 * keeps no state between calls. Each fetch creates a new DrugMonographManager for the given
 * context and callback, and that manager does the loading and reporting.
 */
package com.welrafen.wbmddrugscommons.contentmanagers

import android.content.Context
import com.welrafen.wbmddrugscommons.callbacks.IContentManagerCallback
import com.welrafen.wbmddrugscommons.drugmonograph.DrugMonographManager
import com.welrafen.wbmddrugscommons.model.DrugMonograph

/**
 * Entry point of the screens for a drug monograph: fetches the monograph the request names and
 * reports it, or the error, to the callback.
 */
class DrugMonographContentManager private constructor() {

    fun fetchDrugMonograph(context: Context, drugRequest: DrugMonograph?, callback: IContentManagerCallback) {
        // A null request fails at once through the callback with a fixed message, and no
        // DrugMonographManager is created.
        if (drugRequest == null) {
            callback.onContentLoadingError("No drug to fetch")
            return
        }
        DrugMonographManager(context, callback).fetchDrugMonograph(drugRequest)
    }

    companion object {
        private val instance = DrugMonographContentManager()

        @JvmStatic
        fun get(): DrugMonographContentManager = instance
    }
}
