/*
 * Compose content lambda that redraws IoUtils.optionsMenu with four flag and text values and four
 * Function0 callbacks fixed at construction. invoke ORs 1 into the stored changed mask, passes it
 * through o0.x_2.B and gives the result as the menu's last argument.
 */
package app.home;

import kotlin.Unit;

import common.IoUtils;

public final class OptionsContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final boolean $isRenamed;
    public final String $newName;
    public final boolean $anchored;
    public final kotlin.jvm.functions.Function0 $onToggleExpand;
    public final kotlin.jvm.functions.Function0 $onReset;
    public final kotlin.jvm.functions.Function0 $onRename;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        kotlin.jvm.functions.Function0 onRename = this.$onRename;
        kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
        // The callbacks reach optionsMenu in the order toggle expand, reset, rename, dismiss. All
        // four share the Function0 type, so swapping two constructor arguments would compile yet
        // wire the wrong action.
        IoUtils.optionsMenu(this.$enabled, this.$isRenamed, this.$newName, this.$anchored, this.$onToggleExpand, this.$onReset, onRename, onDismiss, composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public OptionsContent(boolean enabled, boolean isRenamed, String newName, boolean anchored, kotlin.jvm.functions.Function0 onToggleExpand, kotlin.jvm.functions.Function0 onReset, kotlin.jvm.functions.Function0 onRename, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.$enabled = enabled;
        this.$isRenamed = isRenamed;
        this.$newName = newName;
        this.$anchored = anchored;
        this.$onToggleExpand = onToggleExpand;
        this.$onReset = onReset;
        this.$onRename = onRename;
        this.$onDismiss = onDismiss;
        this.$$changed = changed;
    }
}
