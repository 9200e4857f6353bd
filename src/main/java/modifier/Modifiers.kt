package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier under the names AppUtils gives it. */
typealias ModifierChain = Modifier

object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}

object Alignments {
    @JvmField
    val center: Alignment = Alignment.Center

    @JvmField
    val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}

/** materializeModifier. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = a1.a_2.c(modifier, composer)
}
