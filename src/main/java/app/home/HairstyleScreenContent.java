/*
 * Compose content lambda that redraws HairstyleScreens.StyleSlot with a StylePreset, an
 * ImageBitmap, three ints, a boolean and a click action, all fixed at construction. invoke ORs 1
 * into the stored changed mask, passes it through o0.x_2.B and gives the result as StyleSlot's
 * last argument.
 */
package app.home;

import kotlin.Unit;

public final class HairstyleScreenContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StylePreset $detectedFaces;
    public final androidx.compose.ui.graphics.ImageBitmap $faceColor;
    public final int $selectedFaceColor$delegate;
    public final int $selectedSkinTone$delegate;
    public final int $selectedEyeShape$delegate;
    public final boolean $selectedMakeup$delegate;
    public final kotlin.jvm.functions.Function0 $onPickClick;
    public final int $$changed;

    public HairstyleScreenContent(StylePreset detectedFaces, androidx.compose.ui.graphics.ImageBitmap faceColor, int selectedFaceColor, int selectedSkinTone, int selectedEyeShape, boolean selectedMakeup, kotlin.jvm.functions.Function0 onPickClick, int changed) {
        this.$detectedFaces = detectedFaces;
        this.$faceColor = faceColor;
        this.$selectedFaceColor$delegate = selectedFaceColor;
        this.$selectedSkinTone$delegate = selectedSkinTone;
        this.$selectedEyeShape$delegate = selectedEyeShape;
        this.$selectedMakeup$delegate = selectedMakeup;
        this.$onPickClick = onPickClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        // The three ints go in field order: selectedFaceColor, selectedSkinTone, then
        // selectedEyeShape. Swapping two constructor arguments of the same type would still
        // compile but change what StyleSlot receives.
        HairstyleScreens.StyleSlot(this.$detectedFaces, this.$faceColor, this.$selectedFaceColor$delegate, this.$selectedSkinTone$delegate, this.$selectedEyeShape$delegate, this.$selectedMakeup$delegate, this.$onPickClick, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
