/*
 * Wraps materializeModifier for Java callers, which pass the modifier first.
 */
package a1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** materializeModifier, arguments as compiled callers give them. */
public final class a_2 {
    private a_2() {}

    public static Modifier c(Modifier modifier, Composer composer) {
        // The arguments are swapped here, because the target takes the composer first.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
