/*
 * A Java-callable rememberSaveable that fixes the saver to autoSaver and leaves the key to
 * Compose's default.
 */
package saveable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import kotlin.jvm.functions.Function0;

/** rememberSaveable(vararg inputs, init) with the default saver and key. */
public final class SaveableState {
    private SaveableState() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object rememberSaveable(Object[] inputs, Function0 init, Composer composer, int changed) {
        Saver<Object, Object> saver = (Saver) SaverKt.autoSaver();
        // Mask 6 sets bits 1 and 2, marking saver and key as defaulted, and changed passes through
        // unchanged.
        return RememberSaveableKt.<Object>rememberSaveable(inputs, saver, null, (Function0<Object>) init, composer, changed, 6);
    }
}
