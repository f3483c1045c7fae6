/*
 * Turns raw pointer events into TouchInteraction callbacks. For each gesture, every pointer event
 * reports a Move at the first change's position until no pointer is still pressed, and then one Up
 * follows. Position changes are consumed. Because pointerInput is keyed, the handler restarts
 * whenever key changes.
 */
package com.beltenex.care.ui.view.slider

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange

fun Modifier.touchInteraction(
    key: Any,
    block: (TouchInteraction) -> Unit
) = pointerInput(key) {
    forEachGesture {
        awaitPointerEventScope {
            // The press that starts the gesture is also reported as a Move, so a plain tap yields
            // one Move and then Up.
            var event: PointerEvent = awaitPointerEvent()
            while (true) {
                val currentEvent = event.changes
                currentEvent.forEach {
                    // Only moved changes are consumed, so press and release state stay unconsumed.
                    if (it.positionChange() != Offset.Zero) it.consume()
                }
                block(
                    TouchInteraction.Move(
                        event.changes.first().position
                    )
                )
                // The release event has already been reported as a Move before this check ends the
                // loop.
                val allFingersOnBoard = event.changes.isNotEmpty() && event.changes.any { it.pressed }
                if (!allFingersOnBoard) {
                    break
                }
                event = awaitPointerEvent()
            }
            block(TouchInteraction.Up)
        }
    }
}
