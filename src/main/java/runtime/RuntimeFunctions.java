/*
 * Static entry points for Java callers of Compose runtime effects. They wrap the composition's
 * coroutine scope in a RememberedScope, pass a setter to o0.x_2.z as given, and start a
 * LaunchedEffect keyed on an array.
 */
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** Runtime statics as AppUtils calls them: the composition's scope, Updater.set, LaunchedEffect. */
public final class RuntimeFunctions {
    private RuntimeFunctions() {}

    /** rememberCoroutineScope's scope, cancelled when forgotten. */
    public static RememberedScope createScope(Composer composer) {
        // EmptyCoroutineContext adds no elements to the composition's own context; the wrapper
        // cancels the scope on onForgotten or onAbandoned.
        return new RememberedScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void applySetter(Object value, Composer composer, Function2 setter) {
        o0.x_2.z(value, composer, setter);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void launchedEffect(Object[] keys, Function2 block, Composer composer) {
        // Passing 0 as the changed bits makes Compose compare the keys itself, and a change in any
        // key restarts the block.
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }
}
