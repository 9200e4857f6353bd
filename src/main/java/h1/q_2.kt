package h1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

/** Color and ImageBitmap under their shortened names; colours travel packed in a Long. */
typealias q_2 = Color
typealias f_2 = ImageBitmap
typealias i0_2 = Shape

/** Color.White, packed. */
val Color.Companion.c: Long get() = Color.White.value.toLong()

/** [color] with [alpha], packed. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Graphics statics: a = RectangleShape, d = Color(argb), v = toArgb. */
object f0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun v(color: Long): Int = Color(color.toULong()).toArgb()
}
