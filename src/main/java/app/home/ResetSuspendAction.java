/*
 * Coroutine body that, when $hasValidInputs is true, resets generation state through
 * IoUtils.resetStates and then runs the captured reset-all callback. When the flag is false it
 * does nothing and returns Unit. create builds a fresh instance from the same captured values and
 * the new continuation, and invoke runs create followed by invokeSuspend with Unit, so each run
 * starts from a new object. The body has no suspension point, so it finishes in one call.
 */
package app.home;

import kotlin.Unit;

import common.IoUtils;
import generation.diagnostics.GenerationFailureStore;
import kotlin.ResultKt;

public final class ResetSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $hasValidInputs;
    public final kotlin.jvm.functions.Function0 $onResetAllStates$delegate;
    public final GenerationFailureStore $persisted;
    public final androidx.compose.runtime.MutableState $generationProgress$delegate;
    public final androidx.compose.runtime.MutableState $pendingRoute$delegate;
    public final androidx.compose.runtime.MutableState $showResetDialog$delegate;
    public final androidx.compose.runtime.MutableState $pickerRefreshKey$delegate;

    public ResetSuspendAction(boolean hasValidInputs, kotlin.jvm.functions.Function0 onResetAllStates, GenerationFailureStore persisted, androidx.compose.runtime.MutableState generationProgress, androidx.compose.runtime.MutableState pendingRoute, androidx.compose.runtime.MutableState showResetDialog, androidx.compose.runtime.MutableState pickerRefreshKey, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$hasValidInputs = hasValidInputs;
        this.$onResetAllStates$delegate = onResetAllStates;
        this.$persisted = persisted;
        this.$generationProgress$delegate = generationProgress;
        this.$pendingRoute$delegate = pendingRoute;
        this.$showResetDialog$delegate = showResetDialog;
        this.$pickerRefreshKey$delegate = pickerRefreshKey;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // The CoroutineScope argument is not kept, and the body never reads a scope.
        return new ResetSuspendAction(this.$hasValidInputs, this.$onResetAllStates$delegate, this.$persisted, this.$generationProgress$delegate, this.$pendingRoute$delegate, this.$showResetDialog$delegate, this.$pickerRefreshKey$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetSuspendAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A Result failure passed in as the resume value is rethrown here, before any state is
        // touched.
        ResultKt.throwOnFailure(obj);
        if (this.$hasValidInputs) {
            androidx.compose.runtime.MutableState mutableState = this.$pickerRefreshKey$delegate;
            // resetStates receives the failure store and four MutableStates, with pickerRefreshKey
            // last. It runs before the reset-all callback is invoked.
            IoUtils.resetStates(this.$persisted, this.$generationProgress$delegate, this.$pendingRoute$delegate, this.$showResetDialog$delegate, mutableState);
            this.$onResetAllStates$delegate.invoke();
        }
        return Unit.INSTANCE;
    }
}
