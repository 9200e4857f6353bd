package app.home;

import common.IoUtils;

/**
 * Calls IoUtils.optionsMenu again with the captured arguments in constructor order.
 */
public final class OptionsContent implements o9.e_2 {
    public final boolean $enabled;
    public final boolean $isRenamed;
    public final String $newName;
    public final boolean $anchored;
    public final o9.a_2 $onToggleExpand;
    public final o9.a_2 $onReset;
    public final o9.a_2 $onRename;
    public final o9.a_2 $onDismiss;
    public final int $$changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.q_2 composer = (o0.q_2) obj;
        ((Number) obj2).intValue();
        // Only the lowest bit of the stored changed value is forced on. For example, 8 becomes 9.
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        o9.a_2 onRename = this.$onRename;
        o9.a_2 onDismiss = this.$onDismiss;
        IoUtils.optionsMenu(this.$enabled, this.$isRenamed, this.$newName, this.$anchored, this.$onToggleExpand, this.$onReset, onRename, onDismiss, composer, updatedChanged);
        return b9.n_2.a;
    }

    public OptionsContent(boolean enabled, boolean isRenamed, String newName, boolean anchored, o9.a_2 onToggleExpand, o9.a_2 onReset, o9.a_2 onRename, o9.a_2 onDismiss, int changed) {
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
