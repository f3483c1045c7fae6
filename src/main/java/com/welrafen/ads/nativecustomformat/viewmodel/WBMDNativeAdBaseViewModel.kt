package com.welrafen.ads.nativecustomformat.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Base of the native ad view models: a ViewModel, so an ad's work (the formulary ad's data fetch)
 * runs in its scope.
 */
abstract class WBMDNativeAdBaseViewModel : ViewModel()
