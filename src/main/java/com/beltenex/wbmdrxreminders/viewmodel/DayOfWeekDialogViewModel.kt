/*
 * Holds the day list for a day-picking dialog and decides whether its OK button is disabled.
 */
package com.beltenex.wbmdrxreminders.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.util.Util

class DayOfWeekDialogViewModel : ViewModel() {
    var daysList : MutableList<DayOfWeek>? = null
        private set
    val isOkDisabled = MutableLiveData<Boolean>()
    var startEnabledList : MutableList<Int>? = null
        private set
    var hour: Int = -1
    var minute: Int = -1

    init {
        isOkDisabled.value = false
    }

    /**
     * A null list is ignored. The first non-null list also records each day's starting enabled
     * flag. Later calls replace daysList but keep that first snapshot.
     */
    fun initDaysList(newDaysList: MutableList<DayOfWeek>?) {
        if (newDaysList == null)
            return
        daysList = newDaysList
        if (startEnabledList == null) {
            startEnabledList = newDaysList.map {
                it.isEnabled
            } as MutableList<Int>

        }
    }


    /**
     * OK is disabled when no day is enabled or there is no list. For example, flags that convert
     * to false, false, true give false. The LiveData is written only when the result changes.
     */
    fun updateOkDisabled() {
        val currentOkDisabled = daysList?.fold(true) { acc, value ->
            acc && !Util.convertIntToBoolean(value.isEnabled)
        } ?: run { true }
        if (isOkDisabled.value != currentOkDisabled) {
            isOkDisabled.value = currentOkDisabled
        }
    }
}
