/*
 * A JobIntentService whose onHandleWork does nothing with the work it is given.
 */
package com.beltenex.android.service

import android.content.Intent
import androidx.core.app.JobIntentService

class BelteNexForegroundServiceTypes : JobIntentService() {

    override fun onHandleWork(intent: Intent) {
    }
}
