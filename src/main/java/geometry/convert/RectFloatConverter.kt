package geometry.convert

import h1.q_2
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import v.p_2
import h1.a
import h1.d
import h1.e
import h1.g
import h1.h

/** Converts a colour into the [ColorSpaces.Oklab] colour space and packs it as (alpha, red, green, blue). */
object RectFloatConverter : (q_2) -> p_2 {
    override fun invoke(value: q_2): p_2 {
        // Components are read only after conversion, so they are in [ColorSpaces.Oklab]; p_2 takes alpha
        // first.
        val converted = q_2.a(value.a, ColorSpaces.Oklab)
        val red = q_2.h(converted)
        val green = q_2.g(converted)
        val blue = q_2.e(converted)
        val alpha = q_2.d(converted)
        return p_2(alpha, red, green, blue)
    }
}
