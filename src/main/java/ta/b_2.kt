package ta

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Range helper (p Float.coerceIn) and a = BorderStroke(width dp, packed colour). */
object b_2 {
    @JvmStatic
    fun p(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    @JvmStatic
    fun a(width: Float, color: Long): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
