/*
 * Forwards to Compose's Spacer so that Java code can emit a gap sized by its modifier.
 */
package a0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer under its shortened name. */
public final class c_2 {
    public static void b(Modifier modifier, Composer composer) {
        // The changed flags are always passed as zero.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
