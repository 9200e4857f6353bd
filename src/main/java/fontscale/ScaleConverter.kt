package fontscale

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as UnitFontScaleConverter

/** ui-unit's fontscaling.FontScaleConverter, with its two conversions as the copy names them. */
interface ScaleConverter : UnitFontScaleConverter {
    fun spToDp(spValue: Float): Float

    fun dpToSp(dpValue: Float): Float

    override fun convertSpToDp(sp: Float): Float = spToDp(sp)

    override fun convertDpToSp(dp: Float): Float = dpToSp(dp)
}
