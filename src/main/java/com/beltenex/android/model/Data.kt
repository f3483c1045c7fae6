/*
 * Top-level Gson payload grouping three sections, each initialised to an empty instance.
 */
package com.beltenex.android.model

import com.google.gson.annotations.SerializedName

/**
 * Missing sections stay non-null defaults.
 */
data class Data (
            @SerializedName("drug")
            var drug: DrugItem? = DrugItem(),
            @SerializedName("cms")
            var cms: Cms? = Cms(),
            @SerializedName("lookup")
            var lookup: Lookup? = Lookup()
    )
