package math

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable

/** Piecewise-linear lookup of [value] from the [from] axis onto [to]: ui-unit's FontScaleConverterTable does it. */
object FloatInterpolator {
    fun interpolate(value: Float, from: FloatArray, to: FloatArray): Float =
        FontScaleConverterTable(from, to).convertSpToDp(value)
}
