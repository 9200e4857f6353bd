/*
 * Compose content lambda that redraws HairstyleScreens.ScreenTopBar with a title, a close action,
 * a SnackbarHostState and w0.e_2 content, all fixed at construction. invoke ORs 1 into the first
 * stored mask, passes it through o0.x_2.B and gives the second mask as the final argument.
 */
package app.home;

import kotlin.Unit;

public final class TitleContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String $title;
    public final kotlin.jvm.functions.Function0 $onClose;
    public final androidx.compose.material3.SnackbarHostState $this_CTextButton;
    public final w0.e_2 $title$delegate;
    public final int $$changed;
    public final int $$changed$delegate;

    public TitleContent(String title, kotlin.jvm.functions.Function0 onClose, androidx.compose.material3.SnackbarHostState textButtonScope, w0.e_2 titleContent, int changed, int defaultsChanged) {
        this.$title = title;
        this.$onClose = onClose;
        this.$this_CTextButton = textButtonScope;
        this.$title$delegate = titleContent;
        this.$$changed = changed;
        this.$$changed$delegate = defaultsChanged;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(this.$$changed | 1);
        w0.e_2 titleContent = this.$title$delegate;
        // Only $$changed is modified; $$changed$delegate reaches ScreenTopBar exactly as stored.
        HairstyleScreens.ScreenTopBar(this.$title, this.$onClose, this.$this_CTextButton, titleContent, composer, updatedChanged, this.$$changed$delegate);
        return Unit.INSTANCE;
    }
}
