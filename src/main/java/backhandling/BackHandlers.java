/*
 * Calls androidx.activity's BackHandler from Java, passing the enabled flag, the back action, the
 * composer and both bit masks through unchanged.
 */
package backhandling;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** BackHandler(enabled, onBack); the mask is its own. */
public final class BackHandlers {
    private BackHandlers() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int mask) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, mask);
    }
}
