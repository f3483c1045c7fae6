/*
 * Integer status codes for an alarm cell: 0 inactive, 1 active.
 */
package com.welrafen.wbmdtracksymptom.model.addnotification

object AlarmCellStatus {
    const val Inactive : Int = 0
    const val Active : Int = 1
}
