/*
 * Java-callable forwards to two Kotlin library functions: remembering an activity-result launcher
 * during composition, and creating a coroutine without starting it.
 */
package interop;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Library statics merged under one holder: the activity-result launcher, an unstarted coroutine. */
public final class Support {
    private Support() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ActivityResultLauncher<Object> rememberLauncherForActivityResult(ActivityResultContract contract, Function1 onResult, Composer composer) {
        // 0 is passed as the changed flags, so the library is given no hint about whether contract
        // or onResult changed.
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, 0);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Continuation<kotlin.Unit> createCoroutineUnintercepted(Object receiver, Continuation completion, Function2 block) {
        // Callers give the receiver first, but the extension takes block as its own receiver. The
        // returned continuation runs block only once it is resumed.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }
}
