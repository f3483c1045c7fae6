package com.welrafen.onetrust.model

/**
 * The look of the consent screens: a raw resource with UI parameters and the fonts to use.
 */
data class CustomUIParam(val rawFileName: String, val typefaces: List<TypefaceAttribute>)
