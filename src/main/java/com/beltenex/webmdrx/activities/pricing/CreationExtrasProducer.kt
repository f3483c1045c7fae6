/*
 * Supplies view-model creation extras on demand, falling back to the activity's defaults when the
 * producer is absent or returns null.
 */
package com.beltenex.webmdrx.activities.pricing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
