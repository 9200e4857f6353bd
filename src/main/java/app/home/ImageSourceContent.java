/*
 * Compose content lambda that redraws HairstyleScreens.HairstyleSelectScreen with a Uri, a path,
 * two flags, an AdHolder, an AdState, three callbacks, a Function1 and a Function2 content, all
 * captured at construction. invoke takes only the Composer from its arguments. It passes a fixed
 * mask through o0.x_2.B instead of a stored changed value, so the result does not depend on the
 * caller's bits.
 */
package app.home;

import kotlin.Unit;

import android.net.Uri;
import app.ads.banner.AdHolder;
import app.ads.banner.AdState;

public final class ImageSourceContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Uri $bitmap;
    public final String $imagePath;
    public final boolean $isLoading;
    public final AdHolder $isResultCached$delegate;
    public final AdState $navigator;
    public final boolean $isPremium;
    public final kotlin.jvm.functions.Function0 $onCustomUriChange;
    public final kotlin.jvm.functions.Function0 $onOpenTerms;
    public final kotlin.jvm.functions.Function0 $onOpenPrivacy;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 $scope;

    public ImageSourceContent(Uri uri, String imagePath, boolean isLoading, AdHolder isResultCached, AdState navigator, boolean isPremium, kotlin.jvm.functions.Function0 onCustomUriChange, kotlin.jvm.functions.Function0 onOpenTerms, kotlin.jvm.functions.Function0 onOpenPrivacy, kotlin.jvm.functions.Function1 scope, kotlin.jvm.functions.Function2 content, int changed) {
        this.$bitmap = uri;
        this.$imagePath = imagePath;
        this.$isLoading = isLoading;
        this.$isResultCached$delegate = isResultCached;
        this.$navigator = navigator;
        this.$isPremium = isPremium;
        this.$onCustomUriChange = onCustomUriChange;
        this.$onOpenTerms = onOpenTerms;
        this.$onOpenPrivacy = onOpenPrivacy;
        this.$scope = scope;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(1572865);
        // Arguments follow constructor order: the Uri, path, isLoading, AdHolder, AdState and
        // isPremium, then the three Function0 callbacks, the Function1 scope and last the
        // Function2 content, followed by the Composer and the mask.
        HairstyleScreens.HairstyleSelectScreen(this.$bitmap, this.$imagePath, this.$isLoading, this.$isResultCached$delegate, this.$navigator, this.$isPremium, this.$onCustomUriChange, this.$onOpenTerms, this.$onOpenPrivacy, this.$scope, this.content, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
