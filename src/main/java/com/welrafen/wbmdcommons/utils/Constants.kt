/*
 * Holds string keys as compile-time constants for reuse across the code.
 */
package com.welrafen.wbmdcommons.utils

object Constants {
    const val EXTRA_IS_DEEP_LINK: String = "extra_is_deep_link"
    const val EXTRA_DRUG_ID: String = "extra_drug_id"
}
