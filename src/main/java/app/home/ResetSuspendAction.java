package app.home;

import common.IoUtils;
import generation.diagnostics.GenerationFailureStore;

/**
 * Coroutine body that, only when $hasValidInputs is true, resets the failure store and four states
 * and then runs the reset-all callback.
 */
public final class ResetSuspendAction extends h9.j_2 implements o9.e_2 {
    public final boolean $hasValidInputs;
    public final o9.a_2 $onResetAllStates$delegate;
    public final GenerationFailureStore $persisted;
    public final o0.b1_2 $generationProgress$delegate;
    public final o0.b1_2 $pendingRoute$delegate;
    public final o0.b1_2 $showResetDialog$delegate;
    public final o0.b1_2 $pickerRefreshKey$delegate;

    public ResetSuspendAction(boolean hasValidInputs, o9.a_2 onResetAllStates, GenerationFailureStore persisted, o0.b1_2 generationProgress, o0.b1_2 pendingRoute, o0.b1_2 showResetDialog, o0.b1_2 pickerRefreshKey, f9.c_2 continuation) {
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
    public final f9.c_2 create(Object obj, f9.c_2 continuation) {
        // The new instance copies every captured value. The obj argument is not kept.
        return new ResetSuspendAction(this.$hasValidInputs, this.$onResetAllStates$delegate, this.$persisted, this.$generationProgress$delegate, this.$pendingRoute$delegate, this.$showResetDialog$delegate, this.$pickerRefreshKey$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetSuspendAction) create((z9.z_2) obj, (f9.c_2) obj2)).invokeSuspend(b9.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a.a_2.L(obj);
        // When $hasValidInputs is false, the body does nothing and returns at once.
        if (this.$hasValidInputs) {
            o0.b1_2 mutableState = this.$pickerRefreshKey$delegate;
            // IoUtils.resetStates always runs before $onResetAllStates$delegate is invoked.
            IoUtils.resetStates(this.$persisted, this.$generationProgress$delegate, this.$pendingRoute$delegate, this.$showResetDialog$delegate, mutableState);
            this.$onResetAllStates$delegate.invoke();
        }
        return b9.n_2.a;
    }
}
