package i1

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** ColorSpaces as compiled callers read it: x is Oklab. */
object d_2 {
    @JvmField
    val x: ColorSpace = ColorSpaces.Oklab
}
