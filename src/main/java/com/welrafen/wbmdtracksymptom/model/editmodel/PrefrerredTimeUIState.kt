/*
 * Hour and minute default to the local current time at creation.
 */
package com.welrafen.wbmdtracksymptom.model.editmodel

import java.util.Calendar

class PrefrerredTimeUIState {
    var min: Int = Calendar.getInstance().get(Calendar.MINUTE)
    var hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
}
