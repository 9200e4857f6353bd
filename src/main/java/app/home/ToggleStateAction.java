package app.home;

import common.IoUtils;

/**
 * Ids 0 and 1 clear flagState only when sourceState reads false. Any other id sets sourceState to
 * null and flagState to true.
 */
public final class ToggleStateAction implements o9.a_2 {
    public final int $r8$classId;
    public final o0.b1_2 this$0;
    public final o0.b1_2 this$1;

    public ToggleStateAction(o0.b1_2 sourceState, o0.b1_2 flagState, int classId) {
        this.$r8$classId = classId;
        this.this$0 = sourceState;
        this.this$1 = flagState;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        o0.b1_2 flagState = this.this$1;
        o0.b1_2 sourceState = this.this$0;
        switch (classId) {
            case 0:
                if (!IoUtils.isChecked(sourceState)) {
                    flagState.setValue(Boolean.FALSE);
                }
                return b9.n_2.a;
            case 1:
                // sourceState must hold a non-null Boolean here. Null fails unboxing, and any
                // other type fails the cast.
                if (!((Boolean) sourceState.getValue()).booleanValue()) {
                    flagState.setValue(Boolean.FALSE);
                }
                return b9.n_2.a;
            default:
                sourceState.setValue(null);
                flagState.setValue(Boolean.TRUE);
                return b9.n_2.a;
        }
    }
}
