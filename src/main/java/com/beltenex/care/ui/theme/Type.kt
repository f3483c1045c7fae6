/*
 * Builds the theme's typography and two Roboto font families from bundled font resources. In
 * Typography only body1 is set, so every other style keeps Material's default.
 */
package com.beltenex.care.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.beltenex.care.R

// Set of Material typography styles to start with
val Typography = Typography(
    body1 = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp
    )
)

/**
 * Compose picks the file whose weight matches the request, so Normal, Medium and Bold each map to
 * their own Roboto file.
 */
val appFontFamily = FontFamily(
    Font(R.font.roboto_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(R.font.roboto_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(R.font.roboto_bold, weight = FontWeight.Bold, style = FontStyle.Normal)
)

/**
 * Holds only the regular file, so any weight requested from this family is drawn from that one
 * font.
 */
val regularFontFamily = FontFamily(Font(R.font.roboto_regular, weight = FontWeight.Normal, style = FontStyle.Normal))
