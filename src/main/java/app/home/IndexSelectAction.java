/*
 * Index callback that converts the Number it receives with intValue and writes it into the
 * captured MutableIntState. Both classId branches perform the same write.
 */
package app.home;

import kotlin.Unit;

public final class IndexSelectAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int $r8$classId;
    public final androidx.compose.runtime.MutableIntState this$0;

    public IndexSelectAction(androidx.compose.runtime.MutableIntState indexState, int classId) {
        this.$r8$classId = classId;
        this.this$0 = indexState;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        // An argument that is not a Number fails this cast with a ClassCastException before any
        // state is written.
        int index = ((Number) obj).intValue();
        androidx.compose.runtime.MutableIntState indexState = this.this$0;
        switch (classId) {
            case 0:
                indexState.setIntValue(index);
                return Unit.INSTANCE;
            default:
                indexState.setIntValue(index);
                return Unit.INSTANCE;
        }
    }
}
