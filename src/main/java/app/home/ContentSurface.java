/*
 * Both bodies read the same two fields. In the text body $toast picks the text color, and in the
 * button body its inverse becomes the enabled argument. Each body first checks the changed bits
 * and skips its work when the composer allows it.
 */
package app.home;

import kotlin.Unit;

import l0.s2_2;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Two bodies share this class. classId 0, set by the String constructor, draws text. classId 1,
 * set by the Function0 constructor, draws a button. $text holds either the String or the click
 * action.
 */
public final class ContentSurface implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $r8$classId;
    /**
     * When true, the text body uses the accent color and the button body passes enabled as false.
     */
    public final boolean $toast;
    public final Object $text;

    public ContentSurface(boolean toast, String text) {
        this.$r8$classId = 0;
        this.$text = text;
        this.$toast = toast;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        boolean toast = this.$toast;
        Object text = this.$text;
        switch (classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // With changed bits 2 (2 & 3 == 2) and a composer that reports skipping, the group
                // is skipped. With bits 3 or 0 the text is drawn again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(a1.n_2.a, 1.0f), 0.0f, 13, 1);
                    long textColor;
                    if (toast) {
                        // Each color branch opens a replace group with its own key. If $toast
                        // flips between recompositions, the group changes instead of reusing the
                        // other branch's slots.
                        composer.startReplaceGroup(46515824);
                        textColor = HairstyleScreens.getAccentColor(composer);
                    } else {
                        composer.startReplaceGroup(46516395);
                        textColor = HairstyleScreens.getDividerColor(composer);
                    }
                    composer.endReplaceGroup();
                    long fontSize = t6.b_2.x(13);
                    FontWeight fontWeight = FontWeight.Companion.getNormal();
                    v2.k textAlign = new v2.k(3);
                    // The cast to String holds because only the String constructor sets classId 0.
                    s2_2.b((String) text, modifier, textColor, fontSize, fontWeight, 0L, textAlign, 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512);
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer buttonComposer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && buttonComposer.getSkipping()) {
                    buttonComposer.skipToGroupEnd();
                } else {
                    // The enabled argument is the inverse of $toast, so a true flag gives false.
                    boolean enabled = !toast;
                    w0.e_2 iconContent = app.photo.PhotoComposables.iconContent;
                    l0.i1_2.e((kotlin.jvm.functions.Function0) text, null, enabled, null, null, null, null, iconContent, buttonComposer, 805306368, 506);
                }
                return Unit.INSTANCE;
        }
    }

    public ContentSurface(boolean toast, kotlin.jvm.functions.Function0 onClick) {
        this.$r8$classId = 1;
        this.$text = onClick;
        this.$toast = toast;
    }
}
