@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.modulate

/** ui-text colour helpers: m0 is Color.modulate(alpha) on a packed colour. */
object d_2 {
    @JvmStatic
    fun m0(alpha: Float, color: Long): Long = Color(color.toULong()).modulate(alpha).value.toLong()
}
