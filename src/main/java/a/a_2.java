/*
 * Forwards to Compose's Image composable, passing null as the colour filter and the caller's
 * Composer, changed flags and default mask through unchanged.
 */
package a;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

/** Image under its shortened holder. */
public final class a_2 {
    /**
     * Private constructor, because the class only holds the static forwarder.
     */
    private a_2() {}

    /** Image(painter, ...) without its colorFilter; the mask is Image's own. */
    public static void c(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, Composer composer, int changed, int mask) {
        // Null fills the colorFilter slot, so the painter is drawn untinted.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, mask);
    }
}
