package com.welrafen.onetrust.model

import android.graphics.Typeface

/**
 * A font for the consent screens, under the key the UI parameters name it by ("regular", ...).
 */
data class TypefaceAttribute(val key: String, val typeface: Typeface)
