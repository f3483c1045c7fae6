/*
 * Holds the constant names TS_MASTER and TS_DETAIL for shared use.
 */
package com.welrafen.wbmdtracksymptom.util

object TSBucket {
    const val TS_MASTER = "ts_master"
    const val TS_DETAIL = "ts_detail"
}
