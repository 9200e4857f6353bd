package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Padding and aspect-ratio modifiers (PaddingKt, AspectRatioKt) as compiled callers reach them, sizes in dp. */
object a_2 {
    @JvmStatic
    fun g(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical) with the default mask: bit 0 horizontal, bit 1 vertical. */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal = def(horizontal, mask, 0), vertical = def(vertical, mask, 1))

    /** padding(start, top, end, bottom) with the default mask, bits 0 to 3. */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(def(start, mask, 0), def(top, mask, 1), def(end, mask, 2), def(bottom, mask, 3))

    @JvmStatic
    fun f(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)

    /** PaddingValues(start, top, end, bottom) without its start argument; the mask keeps its four bits. */
    @JvmStatic
    fun b(top: Float, end: Float, bottom: Float, mask: Int): PaddingValues =
        PaddingValues(0.dp, def(top, mask, 1), def(end, mask, 2), def(bottom, mask, 3))

    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    private fun def(value: Float, mask: Int, bit: Int): Dp = if (mask and (1 shl bit) != 0) 0.dp else value.dp
}
