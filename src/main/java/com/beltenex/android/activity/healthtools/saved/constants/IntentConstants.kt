/*
 * Intent extra keys for passing data to save and reporting whether it was saved.
 */
package com.beltenex.android.activity.healthtools.saved.constants

object IntentConstants {
    const val EXTRA_DATA_FOR_SAVING = "extra_data_for_saving"
    const val EXTRA_IS_DATA_SAVED = "extra_is_data_saved"
}
