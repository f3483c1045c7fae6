/*
 * Key names for intent extras that carry a saved flag and the data to save.
 */
package com.beltenex.webmdrx.Constants

object IntentConstants {
    const val EXTRA_IS_DATA_SAVED = "extra_is_data_saved"
    const val EXTRA_DATA_FOR_SAVING = "extra_data_for_saving"
}
