/*
 * Compose content lambda that captures ten values when built and redraws HomeScreens.EditorContent
 * with them on each invoke. The constructor only stores its arguments, so the Composer given to
 * invoke is the only input not fixed at construction. invoke ORs 1 into the stored changed mask,
 * passes it through o0.x_2.B and hands the result to EditorContent as its last argument.
 */
package app.home;

import kotlin.Unit;

public final class BottomBarContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.Modifier $selectedHairstyle$delegate;
    public final androidx.compose.material3.SnackbarHostState $this_CIcon;
    public final int $hairstyles;
    public final kotlin.jvm.functions.Function1 $isPickingImage$delegate;
    public final kotlin.jvm.functions.Function0 $selectedHairstyleRoute$delegate;
    public final boolean $onResetAll;
    public final kotlin.jvm.functions.Function0 $onToggleExpand;
    public final kotlin.jvm.functions.Function0 $onResetAll$delegate;
    public final kotlin.jvm.functions.Function1 $onPickImage;
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 keeps every other bit of $$changed. For example, 4 becomes 5 before the
        // call.
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        kotlin.jvm.functions.Function0 onResetAllAction = this.$onResetAll$delegate;
        kotlin.jvm.functions.Function1 onPickImage = this.$onPickImage;
        // Arguments follow the constructor order. The Modifier kept in $selectedHairstyle$delegate
        // goes first and the SnackbarHostState kept in $this_CIcon goes second.
        HomeScreens.EditorContent(this.$selectedHairstyle$delegate, this.$this_CIcon, this.$hairstyles, this.$isPickingImage$delegate, this.$selectedHairstyleRoute$delegate, this.$onResetAll, this.$onToggleExpand, onResetAllAction, onPickImage, composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public BottomBarContent(androidx.compose.ui.Modifier modifier, androidx.compose.material3.SnackbarHostState iconScope, int hairstyles, kotlin.jvm.functions.Function1 isPickingImage, kotlin.jvm.functions.Function0 selectedHairstyleRoute, boolean onResetAll, kotlin.jvm.functions.Function0 onToggleExpand, kotlin.jvm.functions.Function0 onResetAllAction, kotlin.jvm.functions.Function1 onPickImage, int changed) {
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
