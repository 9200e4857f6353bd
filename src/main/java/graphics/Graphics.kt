package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorValues {
    /** Color.White, packed. */
    @JvmField
    val white: Long = Color.White.value.toLong()
}

object RectShape {
    @JvmField
    val instance: Shape = RectangleShape
}
