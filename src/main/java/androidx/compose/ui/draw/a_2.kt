package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

/** drawBehind, as compiled callers reach it. */
object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onDraw: (Any?) -> Any?): Modifier = modifier.drawBehind { onDraw(this) }
}
