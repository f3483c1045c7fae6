/*
 * Gson-mapped ad wrapper holding the Targets object read from the targets key.
 */
package com.welrafen.wbmddrugscommons.model.drugreviews

import com.google.gson.annotations.SerializedName

data class Ad(

    @field:SerializedName("targets")
    val targets: Targets
)
