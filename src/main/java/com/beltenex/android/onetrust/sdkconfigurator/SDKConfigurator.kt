/*
 * Contract for per-category setup: enable receives whether that category's consent is granted.
 */
package com.beltenex.android.onetrust.sdkconfigurator

interface SDKConfigurator {
    fun enable(isEnabled : Boolean)
}
