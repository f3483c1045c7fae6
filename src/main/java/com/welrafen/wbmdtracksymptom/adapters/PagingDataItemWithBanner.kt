/*
 * Pairs an optional TSDetail with an integer type, defaulting to zero.
 */
package com.welrafen.wbmdtracksymptom.adapters

import com.welrafen.wbmdtracksymptom.model.stdetail.TSDetail

data class PagingDataItemWithBanner(
    val type : Int = 0,
    val item: TSDetail?,
)
