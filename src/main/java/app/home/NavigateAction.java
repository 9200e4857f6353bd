/*
 * Click action that clears one MutableState and then pushes a route onto the captured route list
 * through HomeScreens.pushRoute. The route depends on the second state: HAIRSTYLES when it holds
 * null and FEATURE_PREVIEW otherwise. Both classId branches run the same steps.
 */
package app.home;

import kotlin.Unit;

public final class NavigateAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final androidx.compose.runtime.MutableState this$0;
    public final androidx.compose.runtime.MutableState this$1;
    public final androidx.compose.runtime.snapshots.SnapshotStateList this$2;

    public NavigateAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState featureState, androidx.compose.runtime.snapshots.SnapshotStateList routes, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mutableState;
        this.this$1 = featureState;
        this.this$2 = routes;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        androidx.compose.runtime.snapshots.SnapshotStateList routes = this.this$2;
        androidx.compose.runtime.MutableState mutableState = this.this$0;
        androidx.compose.runtime.MutableState featureState = this.this$1;
        switch (classId) {
            case 0:
                // this$0 is set to null whatever featureState holds.
                mutableState.setValue(null);
                // For example, a featureState holding any non-null value pushes FEATURE_PREVIEW,
                // while null pushes HAIRSTYLES.
                HomeRoute route = featureState.getValue() == null ? HomeRoute.HAIRSTYLES : HomeRoute.FEATURE_PREVIEW;
                HomeScreens.pushRoute(routes, route);
                return Unit.INSTANCE;
            default:
                mutableState.setValue(null);
                HomeRoute route2 = featureState.getValue() == null ? HomeRoute.HAIRSTYLES : HomeRoute.FEATURE_PREVIEW;
                HomeScreens.pushRoute(routes, route2);
                return Unit.INSTANCE;
        }
    }
}
