/*
 * Drug content request with fixed channel and site defaults; the package fields default to empty
 * strings.
 */
package com.welrafen.adlibrary.lotame

class DrugsContentRequest : ContentRequest() {

    override var packageType: String = ""
    get() = field
    set(value) {
        field = value
    }

    override var packageName: String = ""
    get() = field
    set(value) {
        field = value
    }

    var channel = "drugs and medications"

    var site = "core"
}
