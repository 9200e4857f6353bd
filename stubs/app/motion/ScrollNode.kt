/*
 * Keeps at most one open drag interaction per node. A start cancels any open one and emits a new
 * Start, while a stop or a cancel emits Stop or Cancel, clears it, then calls the stop callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.motion

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

/**
 * Stand-in for foundation's DragGestureNode, whose drag-event handlers (processDragStart, -Stop,
 * -Cancel) are private there: each emits the drag interaction to [interactionSource] and reports
 * the start or stop.
 */
class ScrollNode(
    private val interactionSource: MutableInteractionSource?,
    private val onDragStarted: suspend (Offset) -> Unit,
    private val onDragStopped: suspend (Velocity) -> Unit,
) {
    private var dragInteraction: DragInteraction.Start? = null

    companion object {
        /** processDragStart. */
        @JvmStatic
        suspend fun runFling(node: ScrollNode, event: DragEvent.DragStarted) {
            node.dragInteraction?.let { node.interactionSource?.emit(DragInteraction.Cancel(it)) }
            val interaction = DragInteraction.Start()
            node.interactionSource?.emit(interaction)
            node.dragInteraction = interaction
            node.onDragStarted(event.startPoint)
        }

        /** processDragStop. */
        @JvmStatic
        suspend fun runSnap(node: ScrollNode, event: DragEvent.DragStopped) {
            node.dragInteraction?.let {
                node.interactionSource?.emit(DragInteraction.Stop(it))
                node.dragInteraction = null
            }
            node.onDragStopped(event.velocity)
        }

        /** processDragCancel. */
        @JvmStatic
        suspend fun runScroll(node: ScrollNode) {
            node.dragInteraction?.let {
                node.interactionSource?.emit(DragInteraction.Cancel(it))
                node.dragInteraction = null
            }
            node.onDragStopped(Velocity.Zero)
        }
    }
}
