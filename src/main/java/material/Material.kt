@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import o0.emit

/** The colour scheme's CompositionLocal, read through [consume]. */
object ThemeLocals {
    @JvmField
    val colorScheme = ColorSchemeLocal
}

object ColorSchemeLocal

/** Reads the theme's colour scheme. */
fun Composer.consume(local: ColorSchemeLocal): Palette = Palette(consume(LocalColorScheme))

/** The theme's colours, packed, under the names AppUtils reads. */
class Palette(private val scheme: ColorScheme) {
    val primary: Long get() = scheme.primary.packed()
    val errorContainer: Long get() = scheme.errorContainer.packed()
    val onErrorContainer: Long get() = scheme.onErrorContainer.packed()
    val surfaceContainer: Long get() = scheme.surfaceContainer.packed()

    /** Secondary text: onSurfaceVariant. */
    val mutedText: Long get() = scheme.onSurfaceVariant.packed()

    /** Card background: surface. */
    val cardSurface: Long get() = scheme.surface.packed()

    private fun Color.packed(): Long = value.toLong()
}

/** Text without fontStyle, fontFamily, textDecoration and onTextLayout; the mask is Text's own. */
object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: v2.k?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = l0.s2_2.b(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, mask,
    )
}

object ButtonStyles {
    @JvmStatic
    fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, mask: Int): ButtonColors =
        l0.l_2.a(container, content, disabledContainer, disabledContent, composer, mask)
}

object Surfaces {
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, mask: Int,
    ) = l0.n2_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, mask)
}

object ProgressIndicators {
    @JvmStatic
    fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, mask: Int,
    ) = l0.g1_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, mask)
}

object MaterialComponents {
    /** Button without its interactionSource; [content] is a RowScope composable, the mask Button's own. */
    @JvmStatic
    fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = l0.i1_2.b(
        onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
        rowContent(content), composer, changed, mask,
    )

    /**
     * The content as the Function3 it is. A Kotlin `as` to a function type checks the arity, which
     * a ComposableLambda (a Function2 first) fails; this cast does not.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> rowContent(content: Any): T = content as T

    /**
     * AlertDialog without its icon slot. The call gives no default mask, so a null, a 0L colour
     * and a 0 elevation stand for the dialog's defaults.
     */
    @JvmStatic
    fun alertDialog(
        onDismissRequest: () -> Any?, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?,
        text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: DialogProperties?, composer: Composer, changed: Int,
    ) = composer.emit {
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = slot(confirmButton)!!,
            modifier = modifier ?: Modifier,
            dismissButton = slot(dismissButton),
            title = slot(title),
            text = slot(text),
            shape = shape ?: AlertDialogDefaults.shape,
            containerColor = orDefault(containerColor, AlertDialogDefaults.containerColor),
            iconContentColor = orDefault(iconContentColor, AlertDialogDefaults.iconContentColor),
            titleContentColor = orDefault(titleContentColor, AlertDialogDefaults.titleContentColor),
            textContentColor = orDefault(textContentColor, AlertDialogDefaults.textContentColor),
            tonalElevation = if (tonalElevation == 0f) AlertDialogDefaults.TonalElevation else Dp(tonalElevation),
            properties = properties ?: DialogProperties(),
        )
    }

    /** A compiled composable slot (Function2 of composer and flags) as a composable lambda. */
    private fun slot(content: Any?): (@Composable () -> Unit)? {
        val block = content as Function2<Composer, Int, Any?>? ?: return null
        return { block(currentComposer, 1) }
    }

    private fun orDefault(raw: Long, default: Color): Color = if (raw == 0L) default else Color(raw.toULong())
}
