package w0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * rememberComposableLambda under its shortened name, for Kotlin callers that pass the composer themselves
 * (Kotlin cannot call the composable with an explicit composer; Java calls ComposableLambdaKt directly).
 */
public final class k {
    private k() {}

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
