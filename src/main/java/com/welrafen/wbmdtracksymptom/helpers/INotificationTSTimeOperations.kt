/*
 * Callbacks a notification time screen implements: show an empty state, read cached alarm times,
 * delete one alarm and save.
 */
package com.welrafen.wbmdtracksymptom.helpers

import com.welrafen.wbmdtracksymptom.model.addnotification.AddAlarmTimeDataModel

interface INotificationTSTimeOperations {
    fun showEmptyState()
    fun getCachedTimes(): List<AddAlarmTimeDataModel>?
    fun deleteAlarm(alarmTimeDataModel: AddAlarmTimeDataModel)
    fun saveTime()
}
