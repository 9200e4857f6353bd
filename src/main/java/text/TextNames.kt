package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

typealias StyledText = AnnotatedString
typealias TextLayout = TextLayoutResult

fun TextLayoutResult.lineForOffset(offset: Int): Int = getLineForOffset(offset)

/** The word around [offset], packed: start in the high 32 bits, end in the low. */
fun TextLayoutResult.wordBoundary(offset: Int): Long {
    val range = getWordBoundary(offset)
    return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
}

fun TextLayoutResult.bidiRunDirection(offset: Int): ResolvedTextDirection = getBidiRunDirection(offset)
