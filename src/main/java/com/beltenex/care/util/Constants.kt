/*
 * Declares seven top-level String constants; being const val, their values are inlined wherever
 * they are used.
 */
package com.beltenex.care.util

const val FROM_PROVIDERS_LIST = "providers"
const val FROM_PROVIDER = "profile"
const val FROM_SAVED_PROVIDERS_LIST = "saved_providers"
const val FROM_SAVED_PROFILE = "from_save"
const val BASIC = "Basic"
const val ENHANCED = "Enhanced"
const val SPONSORED = "Sponsored"
