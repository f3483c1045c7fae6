@file:JvmName("BaseViewModelKt")

package com.beltenex.care.base

/**
 * A shared key string for side effects. Change it together with every place that reads it.
 */
const val SIDE_EFFECTS_KEY = "side_effects_key"
