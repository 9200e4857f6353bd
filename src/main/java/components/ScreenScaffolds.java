/*
 * Calls ScreenTopBar from Java with a title, a back action, a snackbar host state and the screen
 * content, passing the composer and both bit masks through.
 */
package components;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import app.home.HairstyleScreensKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The titled screen with a back button: app.home.ScreenTopBar. */
public final class ScreenScaffolds {
    private ScreenScaffolds() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void titledScreen(String title, Function0 onBack, SnackbarHostState snackbarHostState, Object content,
            Composer composer, int changed, int mask) {
        // The content arrives as Object and is cast to Function3 here, so anything else fails with
        // ClassCastException.
        HairstyleScreensKt.ScreenTopBar(title, onBack, snackbarHostState, (Function3) content, composer, changed, mask);
    }
}
