@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package selection

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionLayout

typealias SelectionRange = Selection
typealias SelectionAnchor = Selection.AnchorInfo

/** Finds the boundary (start and end packed in one Long) around an offset of a selectable. */
fun interface BoundaryFinder {
    fun find(info: SelectableInfo, offset: Int): Long
}

/** Lazily read: the line of [offset]. */
class LineOfOffset(private val info: SelectableInfo, private val offset: Int) : () -> Any? {
    override fun invoke(): Any? = info.textLayoutResult.getLineForOffset(offset)
}

/** Lazily read: the anchor at [offset] snapped to its word, kept on [line] and off [otherOffset]. */
class AdjustedAnchor(
    private val info: SelectableInfo,
    private val offset: Int,
    private val otherOffset: Int,
    private val layout: SelectionLayout,
    private val line: Lazy<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        val layoutResult = info.textLayoutResult
        val currentLine = line.value as Int
        val word = layoutResult.getWordBoundary(offset)
        val lastLine = layoutResult.lineCount - 1
        val start = if (layoutResult.getLineForOffset(word.start) == currentLine) word.start
        else layoutResult.getLineStart(minOf(currentLine, lastLine))
        val end = if (layoutResult.getLineForOffset(word.end) == currentLine) word.end
        else layoutResult.getLineEnd(minOf(currentLine, lastLine))
        // Snapping onto the other handle would leave an empty selection.
        if (start == otherOffset) return info.anchorForOffset(end)
        if (end == otherOffset) return info.anchorForOffset(start)
        val isStart = layout.isStartHandle
        val crossed = layout.crossStatus == CrossStatus.CROSSED
        val snapped = if (isStart xor crossed) {
            if (offset <= end) start else end
        } else {
            if (offset >= start) end else start
        }
        return info.anchorForOffset(snapped)
    }
}
