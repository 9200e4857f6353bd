/*
 * Static entry passing a modifier and the composer on, returning the modifier it gets back.
 */
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** materializeModifier. */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = a1.a_2.c(modifier, composer)
}
