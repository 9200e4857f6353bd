package app.motion

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Stand-in for foundation's ScrollingLogic (Scrollable.kt), whose performScroll and outer scroll
 * scope are private there: [scrollScope] is the scope scrolls run in, [isVertical] the axis.
 */
class ScrollingLogic(@JvmField var scrollScope: ScrollScope, private val isVertical: Boolean) {
    companion object {
        /** Scrolls [scope] by the axis part of the packed offset [delta]; gives the consumed offset, packed. */
        @JvmStatic
        fun performScroll(logic: ScrollingLogic, scope: ScrollScope, delta: Long, source: Int): Long {
            val x = Float.fromBits((delta shr 32).toInt())
            val y = Float.fromBits(delta.toInt())
            val consumed = scope.scrollBy(if (logic.isVertical) y else x)
            val consumedX = if (logic.isVertical) 0f else consumed
            val consumedY = if (logic.isVertical) consumed else 0f
            return (consumedX.toRawBits().toLong() shl 32) or (consumedY.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
