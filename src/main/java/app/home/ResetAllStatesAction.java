package app.home;

/**
 * Clears every picked and selected value, lowers the flag in $selectedAccessory$delegate, then
 * pushes HAIRSTYLES. $menuExpanded$delegate holds the routes passed to the constructor.
 */
public final class ResetAllStatesAction implements o9.a_2 {
    public final o0.b1_2 $pickedBitmap$delegate;
    public final o0.b1_2 $selectedSkinTone$delegate;
    public final o0.b1_2 $selectedEyeShape$delegate;
    public final o0.b1_2 $selectedMakeup$delegate;
    public final o0.b1_2 $selectedEyelashes$delegate;
    public final o0.b1_2 $selectedAccessory$delegate;
    public final o0.b1_2 $selectedFaceColor$delegate;
    public final y0.p_2 $menuExpanded$delegate;

    public ResetAllStatesAction(o0.b1_2 pickedBitmap, o0.b1_2 selectedSkinTone, o0.b1_2 selectedEyeShape, o0.b1_2 selectedMakeup, o0.b1_2 selectedEyelashes, o0.b1_2 selectedAccessory, o0.b1_2 selectedFaceColor, y0.p_2 routes) {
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
        o0.b1_2 mutableState = this.$selectedSkinTone$delegate;
        mutableState.setValue(null);
        this.$selectedEyeShape$delegate.setValue(null);
        this.$selectedMakeup$delegate.setValue(null);
        this.$selectedEyelashes$delegate.setValue(null);
        HomeScreens.setFlag(this.$selectedAccessory$delegate, false);
        this.$selectedFaceColor$delegate.setValue(null);
        mutableState.setValue(null);
        // The route push comes last, after every value above has been cleared.
        HomeRoute route = HomeRoute.HAIRSTYLES;
        HomeScreens.pushRoute(this.$menuExpanded$delegate, route);
        return b9.n_2.a;
    }
}
