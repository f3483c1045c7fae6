/*
 * In-memory holder for the current list of alarm times, empty by default.
 */
package com.welrafen.wbmdtracksymptom.model.addnotification

data class MemoryModelAlarmsTS(var list: List<AddAlarmTimeDataModel> = emptyList())
