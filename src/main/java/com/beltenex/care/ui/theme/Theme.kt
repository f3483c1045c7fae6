/*
 * Wraps content in MaterialTheme with the app's palette, typography and shapes, so composables
 * inside it can read them through MaterialTheme.
 */
package com.beltenex.care.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

/**
 * Only three color roles are set here; every other role keeps the lightColors defaults.
 */
private val LightColorPalette = lightColors(
    primary = Blue500,
    primaryVariant = blue700,
    secondary = cardIconColor
)

@Composable
fun BelteNexCareTheme(content: @Composable () -> Unit) {

    MaterialTheme(
        colors = LightColorPalette,
        typography = Typography,
        shapes = Shapes,
        content = content
    )
}
