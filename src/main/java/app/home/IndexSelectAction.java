package app.home;

/**
 * Passes the received Number, converted with intValue, to indexState.h. For example, 2.7 becomes
 * 2. Both classId branches do the same.
 */
public final class IndexSelectAction implements o9.c_2 {
    public final int $r8$classId;
    public final o0.h1_2 this$0;

    public IndexSelectAction(o0.h1_2 indexState, int classId) {
        this.$r8$classId = classId;
        this.this$0 = indexState;
    }

    @Override
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        int index = ((Number) obj).intValue();
        o0.h1_2 indexState = this.this$0;
        switch (classId) {
            case 0:
                indexState.h(index);
                return b9.n_2.a;
            default:
                indexState.h(index);
                return b9.n_2.a;
        }
    }
}
