package app.home;

/**
 * Calls HomeScreens.SelectableSurface again with the captured index and callback. The constructor
 * takes changed before the callback.
 */
public final class ActionContent implements o9.e_2 {
    public final int $selectedItemIndex$delegate;
    public final o9.c_2 $onSelectedItemChange;
    public final int $$changed;

    public ActionContent(int selectedItemIndex, int changed, o9.c_2 onSelectedItemChange) {
        this.$selectedItemIndex$delegate = selectedItemIndex;
        this.$onSelectedItemChange = onSelectedItemChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.q_2 composer = (o0.q_2) obj;
        ((Number) obj2).intValue();
        // Only the lowest bit of the stored changed value is forced on before o0.x_2.B.
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        HomeScreens.SelectableSurface(this.$selectedItemIndex$delegate, this.$onSelectedItemChange, composer, updatedChanged);
        return b9.n_2.a;
    }
}
