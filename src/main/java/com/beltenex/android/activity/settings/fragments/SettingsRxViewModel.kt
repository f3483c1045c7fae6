/*
 * Holds file URIs of the bundled legal-text and FAQ HTML pages for the Rx settings screen.
 */
package com.beltenex.android.activity.settings.fragments

import androidx.lifecycle.ViewModel

class SettingsRxViewModel : ViewModel() {

    val legalTextPath = "file:///android_asset/legalRx.html"
    val rxFaqPath = "file:///android_asset/faqRx.html"

}
