/*
 * Wraps an activity as a no-argument function that returns its view-model store whenever it is
 * invoked.
 */
package com.beltenex.webmdrx.activities.pricing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
