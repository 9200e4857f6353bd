package geometry.convert

import androidx.compose.animation.core.AnimationVector4D
import h1.q_2
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import h1.a
import h1.d
import h1.e
import h1.g
import h1.h

/** Converts a colour into the [ColorSpaces.Oklab] colour space and packs it as (alpha, red, green, blue). */
object RectFloatConverter : (q_2) -> AnimationVector4D {
    override fun invoke(value: q_2): AnimationVector4D {
        // Components are read only after conversion, so they are in [ColorSpaces.Oklab]; AnimationVector4D takes alpha
        // first.
        val converted = q_2.a(value.a, ColorSpaces.Oklab)
        val red = q_2.h(converted)
        val green = q_2.g(converted)
        val blue = q_2.e(converted)
        val alpha = q_2.d(converted)
        return AnimationVector4D(alpha, red, green, blue)
    }
}
