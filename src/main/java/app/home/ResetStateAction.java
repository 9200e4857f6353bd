package app.home;

/**
 * Clears the flag held in mutableState, then pops the last route. Both classId branches do this in
 * the same order.
 */
public final class ResetStateAction implements o9.a_2 {
    public final int $r8$classId;
    public final o0.b1_2 this$0;
    public final y0.p_2 this$1;

    public ResetStateAction(o0.b1_2 mutableState, y0.p_2 routes, int classId) {
        this.$r8$classId = classId;
        this.this$0 = mutableState;
        this.this$1 = routes;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        o0.b1_2 mutableState = this.this$0;
        y0.p_2 routes = this.this$1;
        switch (classId) {
            case 0:
                HomeScreens.setFlag(mutableState, false);
                HomeScreens.popLastRoute(routes);
                return b9.n_2.a;
            default:
                HomeScreens.setFlag(mutableState, false);
                HomeScreens.popLastRoute(routes);
                return b9.n_2.a;
        }
    }
}
