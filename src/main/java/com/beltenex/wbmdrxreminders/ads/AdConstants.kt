/*
 * Holds mutable ad section IDs; AdParams uses MED_REM_SECTION_ID as its default "app" value.
 */
package com.beltenex.wbmdrxreminders.ads

object AdConstants {

    var MED_REM_SECTION_ID = "623"
    var HOME_MED_REM_SECTION_ID = "610"
}
