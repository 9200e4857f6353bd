package app.home;

/**
 * Clears mutableState first, then pushes a route. HAIRSTYLES is pushed when featureState holds
 * null, and FEATURE_PREVIEW otherwise. Both classId branches behave the same way.
 */
public final class NavigateAction implements o9.a_2 {
    public final int $r8$classId;
    public final o0.b1_2 this$0;
    public final o0.b1_2 this$1;
    public final y0.p_2 this$2;

    public NavigateAction(o0.b1_2 mutableState, o0.b1_2 featureState, y0.p_2 routes, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mutableState;
        this.this$1 = featureState;
        this.this$2 = routes;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        y0.p_2 routes = this.this$2;
        o0.b1_2 mutableState = this.this$0;
        o0.b1_2 featureName = this.this$1;
        switch (classId) {
            case 0:
                mutableState.setValue(null);
                HomeRoute route = featureName.getValue() == null ? HomeRoute.HAIRSTYLES : HomeRoute.FEATURE_PREVIEW;
                HomeScreens.pushRoute(routes, route);
                return b9.n_2.a;
            default:
                mutableState.setValue(null);
                HomeRoute route2 = featureName.getValue() == null ? HomeRoute.HAIRSTYLES : HomeRoute.FEATURE_PREVIEW;
                HomeScreens.pushRoute(routes, route2);
                return b9.n_2.a;
        }
    }
}
