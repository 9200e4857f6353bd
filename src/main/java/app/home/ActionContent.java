/*
 * Compose content lambda that redraws HomeScreens.SelectableSurface with the selected index and
 * change callback captured at construction. On each invoke it casts the first argument to the
 * Composer, ORs 1 into the stored changed mask, passes that through o0.x_2.B and forwards the
 * result with the captured values.
 */
package app.home;

import kotlin.Unit;

public final class ActionContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $selectedItemIndex$delegate;
    public final kotlin.jvm.functions.Function1 $onSelectedItemChange;
    /**
     * This is the changed mask given at construction. invoke sets its low bit before each use.
     */
    public final int $$changed;

    public ActionContent(int selectedItemIndex, int changed, kotlin.jvm.functions.Function1 onSelectedItemChange) {
        this.$selectedItemIndex$delegate = selectedItemIndex;
        this.$onSelectedItemChange = onSelectedItemChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        HomeScreens.SelectableSurface(this.$selectedItemIndex$delegate, this.$onSelectedItemChange, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
