/*
 * Wraps one DayOfWeek for a checkable list item, keeping its integer enabled flag and an
 * observable Boolean in step.
 */
package com.beltenex.wbmdrxreminders.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenex.wbmdrxreminders.model.DayOfWeek
import com.beltenex.wbmdrxreminders.util.Util

class DayItemViewModel (val day:DayOfWeek): ViewModel() {

    val checkedLiveData = MutableLiveData<Boolean>()

    init {
        checkedLiveData.value = Util.convertIntToBoolean(day.isEnabled)
    }

    /**
     * The getter reads from the model. The setter writes the model first and then the LiveData, so
     * observers never see a value the model lacks.
     */
    var isEnabledConversion: Boolean
        @JvmName("getIsEnabledConversion")
        get() = Util.convertIntToBoolean(day.isEnabled)
        @JvmName("setIsEnabledConversion")
        set(value) {
            day.isEnabled = Util.convertBooleanToInt(value)
            checkedLiveData.value = value
        }
}
