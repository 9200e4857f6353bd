package app.motion

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

/** Pointer gesture steps as the copies call them. */
object GestureDetection {
    /** foundation's AwaitPointerEventScope.drag: follows [pointerId] (receiver first on the JVM) until it is up, giving each change to [onDrag]. */
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitGesture(pointerId: Long, onDrag: (PointerInputChange) -> Unit): Boolean =
        drag(PointerId(pointerId), onDrag)
}
