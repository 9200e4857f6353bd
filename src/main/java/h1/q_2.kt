package h1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.toArgb

/** Color and ImageBitmap under their shortened names; colours travel packed in a Long. */
typealias q_2 = Color
typealias f_2 = ImageBitmap
typealias i0_2 = Shape

/** Color.White, packed. */
val Color.Companion.c: Long get() = Color.White.value.toLong()

/** [color] with [alpha], packed. */
fun Color.Companion.b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** Color from its packed value, as compiled callers construct it. */
fun q_2(value: Long): Color = Color(value.toULong())

/** The packed value. */
val Color.a: Long get() = value.toLong()

/** Packed-value statics: a = convert, c = equals, d/e/g/h = alpha/blue/green/red. */
fun Color.Companion.a(color: Long, colorSpace: ColorSpace): Long = Color(color.toULong()).convert(colorSpace).value.toLong()
fun Color.Companion.c(first: Long, second: Long): Boolean = first == second
fun Color.Companion.d(color: Long): Float = Color(color.toULong()).alpha
fun Color.Companion.e(color: Long): Float = Color(color.toULong()).blue
fun Color.Companion.g(color: Long): Float = Color(color.toULong()).green
fun Color.Companion.h(color: Long): Float = Color(color.toULong()).red

/** Graphics statics: a = RectangleShape, d = Color(argb), v = toArgb. */
object f0_2 {
    @JvmField
    val a: Shape = RectangleShape

    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun v(color: Long): Int = Color(color.toULong()).toArgb()
}
