/*
 * Callback for reporting a failed or verified Papi-to-Papix migration.
 */
package com.beltenex.android.activity.healthtools.saved.callbacks

interface IPapiToPapixMigrationCallback {
    fun onMigrationFailed()
    fun onMigrationVerified()
}
