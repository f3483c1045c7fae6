/*
 * Wraps an activity as a no-argument function that returns its default view-model factory each
 * time it is called.
 */
package com.beltenex.webmdrx.activities.pricing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
