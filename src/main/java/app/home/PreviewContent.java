/*
 * Compose content lambda that redraws HairstyleScreens.StylePickerScreen with a StyleCollection, a
 * Uri, a String, an AdHolder, an AdState, two flags, three Function0 callbacks, a Function1 and a
 * Function2 content, all fixed at construction. invoke takes only the Composer from its arguments.
 * It passes a fixed mask through o0.x_2.B as the screen's last argument, so the call does not
 * depend on the caller's changed bits.
 */
package app.home;

import kotlin.Unit;

import android.net.Uri;
import app.ads.banner.AdHolder;
import app.ads.banner.AdState;

public final class PreviewContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StyleCollection $viewModel;
    public final Uri $hasGenerated;
    public final String $overlayRes;
    public final boolean $hasToast;
    public final AdHolder $showPreview$delegate;
    public final AdState $showDetails;
    public final boolean $style;
    public final kotlin.jvm.functions.Function0 $onAddStyleImage;
    public final kotlin.jvm.functions.Function0 $onSaveOriginal;
    public final kotlin.jvm.functions.Function0 $onSelectedItemChange;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 $scope;

    public PreviewContent(StyleCollection viewModel, Uri uri, String overlayRes, boolean hasToast, AdHolder showPreview, AdState showDetails, boolean style, kotlin.jvm.functions.Function0 onAddStyleImage, kotlin.jvm.functions.Function0 onSaveOriginal, kotlin.jvm.functions.Function0 onSelectedItemChange, kotlin.jvm.functions.Function1 scope, kotlin.jvm.functions.Function2 content, int changed) {
        this.$viewModel = viewModel;
        this.$hasGenerated = uri;
        this.$overlayRes = overlayRes;
        this.$hasToast = hasToast;
        this.$showPreview$delegate = showPreview;
        this.$showDetails = showDetails;
        this.$style = style;
        this.$onAddStyleImage = onAddStyleImage;
        this.$onSaveOriginal = onSaveOriginal;
        this.$onSelectedItemChange = onSelectedItemChange;
        this.$scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(12582913);
        // Arguments follow constructor order. The Uri in $hasGenerated goes second and the String
        // in $overlayRes third, and scope comes before content.
        HairstyleScreens.StylePickerScreen(this.$viewModel, this.$hasGenerated, this.$overlayRes, this.$hasToast, this.$showPreview$delegate, this.$showDetails, this.$style, this.$onAddStyleImage, this.$onSaveOriginal, this.$onSelectedItemChange, this.$scope, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
