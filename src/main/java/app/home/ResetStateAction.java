/*
 * Back action that lowers a flag through HomeScreens.setFlag with false, then removes the last
 * entry of the captured route list with HomeScreens.popLastRoute. Both classId branches run these
 * two steps in the same order.
 */
package app.home;

import kotlin.Unit;

public final class ResetStateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final androidx.compose.runtime.MutableState this$0;
    public final androidx.compose.runtime.snapshots.SnapshotStateList this$1;

    public ResetStateAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.snapshots.SnapshotStateList routes, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mutableState;
        this.this$1 = routes;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        androidx.compose.runtime.MutableState mutableState = this.this$0;
        androidx.compose.runtime.snapshots.SnapshotStateList routes = this.this$1;
        switch (classId) {
            case 0:
                // The flag is lowered before the pop, so it is already false when the route list
                // changes.
                HomeScreens.setFlag(mutableState, false);
                HomeScreens.popLastRoute(routes);
                return Unit.INSTANCE;
            default:
                HomeScreens.setFlag(mutableState, false);
                HomeScreens.popLastRoute(routes);
                return Unit.INSTANCE;
        }
    }
}
