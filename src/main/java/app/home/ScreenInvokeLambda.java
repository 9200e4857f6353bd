/*
 * Compose content lambda that redraws HairstyleScreens.StyleImageBox with an ImageBitmap, three
 * ints and a path, all fixed at construction. invoke passes the fixed mask 1 through o0.x_2.B
 * instead of a stored changed value and supplies the Composer from its first argument.
 */
package app.home;

import kotlin.Unit;

public final class ScreenInvokeLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.ui.graphics.ImageBitmap $cacheBuster;
    public final int $cacheBuster$delegate;
    public final int $errorRes;
    public final int $progressRes;
    public final String $path;

    public ScreenInvokeLambda(androidx.compose.ui.graphics.ImageBitmap cacheBuster, int cacheBusterValue, int errorRes, int progressRes, String path, int changed) {
        this.$cacheBuster = cacheBuster;
        this.$cacheBuster$delegate = cacheBusterValue;
        this.$errorRes = errorRes;
        this.$progressRes = progressRes;
        this.$path = path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(1);
        // The three ints keep constructor order: cacheBusterValue, errorRes, progressRes.
        HairstyleScreens.StyleImageBox(this.$cacheBuster, this.$cacheBuster$delegate, this.$errorRes, this.$progressRes, this.$path, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
