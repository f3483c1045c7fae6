/*
 * Shares one mutable Boolean LiveData that any code can post to or observe.
 */
package com.welrafen.wbmdtracksymptom.util

import androidx.lifecycle.MutableLiveData

object TrackSymptomUpdater {
    var trackSymptomLiveData = MutableLiveData<Boolean>()
}
