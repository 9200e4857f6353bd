/*
 * Forwards Java callers to Material 3 Button, OutlinedButton and Card, passing their changed and
 * default masks through. Parameters the callers don't supply are filled with null. Card colours
 * and elevation are handed to the Kotlin helpers in s2_2.kt.
 */
package l0;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Material 3 Button, OutlinedButton and Card with their colour and elevation defaults, as compiled callers reach them. */
public final class i1_2 {
    private i1_2() {}

    /** Button without its interactionSource; the mask is Button's own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding, Function3 content,
            Composer composer, int changed, int mask) {
        // No bit is added to mask here, so interactionSource (argument index 8) receives null
        // unless the caller's mask already has bit 8 set.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, null, content,
                composer, changed, mask);
    }

    /** Card; the mask is Card's own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void c(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border,
            Function3 content, Composer composer, int changed, int mask) {
        CardKt.Card(modifier, shape, colors, elevation, border, content, composer, changed, mask);
    }

    /** OutlinedButton without its elevation and interactionSource; the mask is OutlinedButton's own. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void e(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            BorderStroke border, PaddingValues contentPadding, Function3 content, Composer composer, int changed, int mask) {
        // null fills both elevation and interactionSource. Bit 5 is elevation's position in
        // OutlinedButton's parameters (onClick 0, modifier 1, enabled 2, shape 3, colors 4,
        // elevation 5), and it is forced on so OutlinedButton uses its default elevation instead
        // of the null. For example, a caller mask of 0 becomes 32.
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, null, border, contentPadding, null, content,
                composer, changed, mask | (1 << 5));
    }

    public static CardColors h(long container, Composer composer) {
        // The colour arrives as a packed long and is rebuilt inside cardColors.
        return S2_2Kt.cardColors(container, composer);
    }

    public static CardElevation i(int mask, int defaultElevation) {
        // Bits 0 to 5 of mask choose, state by state, either a fixed dp value or defaultElevation
        // in dp.
        return S2_2Kt.cardElevation(mask, defaultElevation);
    }
}
