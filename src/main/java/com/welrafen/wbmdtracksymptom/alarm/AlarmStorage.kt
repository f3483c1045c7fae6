/*
 * Reads, replaces and clears the saved alarm list through SharedPref, wrapping the list in
 * MemoryModelAlarmsTS when saving and unwrapping it when loading.
 */
package com.welrafen.wbmdtracksymptom.alarm

import android.content.Context
import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel
import com.welrafen.wbmdtracksymptom.model.addnotification.MemoryModelAlarmsTS
import com.welrafen.wbmdtracksymptom.util.SharedPref

class AlarmStorage {

    fun loadAllAlarms(context: Context): List<AddAlarmTimeDataModel>? {
        val allSavedAlarms = SharedPref.getTSListOfNotificationTimes(context)
        // Gives null when SharedPref returns no stored object, so callers must handle a missing
        // list.
        return allSavedAlarms?.list
    }

    fun deleteAllAlarms(context: Context) {
        SharedPref.deleteAlarms(context)
    }

    fun saveNewAlarmTimes(context: Context, newAlarmList: List<AddAlarmTimeDataModel>) {
        SharedPref.saveTSNotificationTimes(context, MemoryModelAlarmsTS(newAlarmList))
    }
}
