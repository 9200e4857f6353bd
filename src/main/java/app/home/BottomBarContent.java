package app.home;

/**
 * Calls HomeScreens.EditorContent again. The field names do not follow the constructor parameters
 * (for example, $selectedHairstyle$delegate holds the modifier), so match them by position.
 */
public final class BottomBarContent implements o9.e_2 {
    public final a1.n_2 $selectedHairstyle$delegate;
    public final l0.b2 $this_CIcon;
    public final int $hairstyles;
    public final o9.c_2 $isPickingImage$delegate;
    public final o9.a_2 $selectedHairstyleRoute$delegate;
    public final boolean $onResetAll;
    public final o9.a_2 $onToggleExpand;
    public final o9.a_2 $onResetAll$delegate;
    public final o9.c_2 $onPickImage;
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.q_2 composer = (o0.q_2) obj;
        ((Number) obj2).intValue();
        // Only the lowest bit is forced on, and the other bits of the stored changed value pass
        // through. For example, 6 becomes 7.
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        o9.a_2 onResetAllAction = this.$onResetAll$delegate;
        o9.c_2 onPickImage = this.$onPickImage;
        HomeScreens.EditorContent(this.$selectedHairstyle$delegate, this.$this_CIcon, this.$hairstyles, this.$isPickingImage$delegate, this.$selectedHairstyleRoute$delegate, this.$onResetAll, this.$onToggleExpand, onResetAllAction, onPickImage, composer, updatedChanged);
        return b9.n_2.a;
    }

    public BottomBarContent(a1.n_2 modifier, l0.b2 iconScope, int hairstyles, o9.c_2 isPickingImage, o9.a_2 selectedHairstyleRoute, boolean onResetAll, o9.a_2 onToggleExpand, o9.a_2 onResetAllAction, o9.c_2 onPickImage, int changed) {
        this.$selectedHairstyle$delegate = modifier;
        this.$this_CIcon = iconScope;
        this.$hairstyles = hairstyles;
        this.$isPickingImage$delegate = isPickingImage;
        this.$selectedHairstyleRoute$delegate = selectedHairstyleRoute;
        this.$onResetAll = onResetAll;
        this.$onToggleExpand = onToggleExpand;
        this.$onResetAll$delegate = onResetAllAction;
        this.$onPickImage = onPickImage;
        this.$$changed = changed;
    }
}
