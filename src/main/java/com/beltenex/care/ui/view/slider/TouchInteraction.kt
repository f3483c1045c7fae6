/*
 * The two kinds of event a touch gesture reports to the slider.
 */
package com.beltenex.care.ui.view.slider

import androidx.compose.ui.geometry.Offset

/**
 * What Modifier.touchInteraction reports: the first pointer's position while a gesture moves,
 * then Up once every pointer is lifted.
 */
sealed class TouchInteraction {
    data class Move(val position: Offset) : TouchInteraction()
    /**
     * Has no payload, so one shared instance stands for every release.
     */
    data object Up : TouchInteraction()
}
