/*
 * Action on two MutableStates with three behaviors chosen by classId. Cases 0 and 1 set the flag
 * state to false only when the source reads false, through IoUtils.isChecked in case 0 and a
 * direct Boolean read in case 1. Any other classId clears the source to null and sets the flag to
 * true.
 */
package app.home;

import kotlin.Unit;

import common.IoUtils;

public final class ToggleStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final androidx.compose.runtime.MutableState this$0;
    public final androidx.compose.runtime.MutableState this$1;

    public ToggleStateAction(androidx.compose.runtime.MutableState sourceState, androidx.compose.runtime.MutableState flagState, int classId) {
        this.$r8$classId = classId;
        this.this$0 = sourceState;
        this.this$1 = flagState;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        androidx.compose.runtime.MutableState flagState = this.this$1;
        androidx.compose.runtime.MutableState sourceState = this.this$0;
        switch (classId) {
            case 0:
                if (!IoUtils.isChecked(sourceState)) {
                    flagState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                // The source must hold a Boolean here. A null value would throw a
                // NullPointerException when unboxed.
                if (!((Boolean) sourceState.getValue()).booleanValue()) {
                    flagState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                sourceState.setValue(null);
                flagState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
