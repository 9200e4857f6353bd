package text

import androidx.compose.ui.text.TextLayoutResult

/** The word around [offset], packed: start in the high 32 bits, end in the low. */
fun TextLayoutResult.wordBoundary(offset: Int): Long {
    val range = getWordBoundary(offset)
    return (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)
}
