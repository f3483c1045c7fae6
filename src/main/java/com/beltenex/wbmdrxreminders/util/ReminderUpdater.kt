/*
 * Holds app-wide reminder state in a singleton: a LiveData of reminder bundles for observers and a
 * separately assigned plain list. Nothing here keeps the two in sync.
 */
package com.beltenex.wbmdrxreminders.util

import androidx.lifecycle.MutableLiveData
import com.beltenex.wbmdrxreminders.model.ReminderBundle
import java.util.ArrayList

object ReminderUpdater {

    var reminderBundleLiveData: MutableLiveData<List<ReminderBundle>> =
        MutableLiveData<List<ReminderBundle>>()

    /**
     * Starts as an empty list, so readers see no reminders until it is assigned.
     */
    var reminderList: List<ReminderBundle> = ArrayList<ReminderBundle>()


}
