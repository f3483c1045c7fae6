/*
 * Defines one Compose font family from the commons Roboto resources, so text that asks for normal,
 * medium or bold weight gets the matching font file.
 */
package com.beltenex.wbmddrugviewer.util

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.welrafen.wbmdcommons.R

/**
 * Only upright styles are listed, so an italic request falls back to one of these fonts.
 */
val appFontFamily = FontFamily(
    Font(R.font.roboto_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
    Font(R.font.roboto_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
    Font(R.font.roboto_bold, weight = FontWeight.Bold, style = FontStyle.Normal)
)
