/*
 * Reset action that sets six of the captured MutableStates to null, passes the seventh to
 * HomeScreens.setFlag with false, and then pushes HAIRSTYLES onto the route list. All state writes
 * happen before HomeScreens.pushRoute runs, so the new route is added only after every selection
 * is cleared. The SnapshotStateList kept as $menuExpanded$delegate is the route list, as the
 * constructor parameter and the pushRoute call show.
 */
package app.home;

import kotlin.Unit;

public final class ResetAllStatesAction implements kotlin.jvm.functions.Function0<Object> {
    public final androidx.compose.runtime.MutableState $pickedBitmap$delegate;
    public final androidx.compose.runtime.MutableState $selectedSkinTone$delegate;
    public final androidx.compose.runtime.MutableState $selectedEyeShape$delegate;
    public final androidx.compose.runtime.MutableState $selectedMakeup$delegate;
    public final androidx.compose.runtime.MutableState $selectedEyelashes$delegate;
    public final androidx.compose.runtime.MutableState $selectedAccessory$delegate;
    public final androidx.compose.runtime.MutableState $selectedFaceColor$delegate;
    public final androidx.compose.runtime.snapshots.SnapshotStateList $menuExpanded$delegate;

    public ResetAllStatesAction(androidx.compose.runtime.MutableState pickedBitmap, androidx.compose.runtime.MutableState selectedSkinTone, androidx.compose.runtime.MutableState selectedEyeShape, androidx.compose.runtime.MutableState selectedMakeup, androidx.compose.runtime.MutableState selectedEyelashes, androidx.compose.runtime.MutableState selectedAccessory, androidx.compose.runtime.MutableState selectedFaceColor, androidx.compose.runtime.snapshots.SnapshotStateList routes) {
        this.$pickedBitmap$delegate = pickedBitmap;
        this.$selectedSkinTone$delegate = selectedSkinTone;
        this.$selectedEyeShape$delegate = selectedEyeShape;
        this.$selectedMakeup$delegate = selectedMakeup;
        this.$selectedEyelashes$delegate = selectedEyelashes;
        this.$selectedAccessory$delegate = selectedAccessory;
        this.$selectedFaceColor$delegate = selectedFaceColor;
        this.$menuExpanded$delegate = routes;
    }

    @Override
    public final Object invoke() {
        this.$pickedBitmap$delegate.setValue(null);
        androidx.compose.runtime.MutableState mutableState = this.$selectedSkinTone$delegate;
        mutableState.setValue(null);
        this.$selectedEyeShape$delegate.setValue(null);
        this.$selectedMakeup$delegate.setValue(null);
        this.$selectedEyelashes$delegate.setValue(null);
        // Unlike the others, selectedAccessory is not set to null. It goes through
        // HomeScreens.setFlag with false.
        HomeScreens.setFlag(this.$selectedAccessory$delegate, false);
        this.$selectedFaceColor$delegate.setValue(null);
        mutableState.setValue(null);
        HomeRoute route = HomeRoute.HAIRSTYLES;
        HomeScreens.pushRoute(this.$menuExpanded$delegate, route);
        return Unit.INSTANCE;
    }
}
