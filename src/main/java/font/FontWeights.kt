package font

import androidx.compose.ui.text.font.FontWeight

object FontWeights {
    /** The weight of card headings: SemiBold. */
    @JvmField
    val heading: FontWeight = FontWeight.SemiBold
}
