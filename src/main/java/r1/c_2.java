/*
 * Static access to painterResource for a drawable id under the current composer, with changed
 * flags 0.
 */
package r1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** painterResource under its shortened holder. */
public final class c_2 {
    private c_2() {}

    public static Painter F(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
