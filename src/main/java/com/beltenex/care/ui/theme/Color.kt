/*
 * Defines the app's palette as top-level Compose colors, used by the theme palette and directly by
 * screens. Each value is written as 0xAARRGGBB, so the first byte is alpha.
 */
package com.beltenex.care.ui.theme

import androidx.compose.ui.graphics.Color

val blue200 = Color(0xFF3557FF)
val Blue500 = Color(0xFF00157C)
val blue700 = Color(0xFF00157C)
val Teal200 = Color(0xFF03DAC5)
val darkBlue = Color(0xFF05284A)
val blueEDFPFF = Color(0xFFEDF0FF)
val hintColor444444 = Color(0xFF444444)
val color05284A = Color(0xFF05284A)
val backgroundGray = Color(0xFFF6F6F6)
val color373737 = Color(0xFF373737)
val color262626 = Color(0xFF5F5F5F)
val color5F5F5F = Color(0xFF5F5F5F)
val bannerYellow = Color(0xFFFFFCD4)
val ColorFFD553 = Color(0xFFFFD553)
val ColorE0E0E0 = Color(0xFFE0E0E0)
val color4A4A4A = Color(0xFF4A4A4A)
val BorderColor = Color(0xFFE2E6E6)
val InitialBackGround = Color(0xFFDCF3F5)
val disabledColor = Color(0xFF616161)
/**
 * The alpha byte 0x42 is 66 of 255, so this black draws at about 26% opacity.
 */
val ShadowColor = Color(0x42000000)
val Blue1F4C7E = Color(0xFF1F4C7E)
val cardIconColor = Color(0xFF7384D8)
val headerColor = Color(0xFF545454)
val lightGrayTextColor = Color(0xFF8F8F8F)
val LightDisabledStar = Color(0xFFC4C4C4)
val red= Color(0xFFFF0000)
val color_8A226B = Color(0xFF8A226B)
