/*
 * Forwards callers that pass colours, text units, dimensions and enums as raw longs, floats and
 * ints to Material 3's Text, Surface, CircularProgressIndicator, ButtonDefaults and CardDefaults,
 * rebuilding the typed values on the way in. Each wrapper reads a mask in which a set bit means
 * that argument is ignored and a default is used. Text, Surface and the indicator run inside
 * composer.emit, and the colour builders inside composer.value. The ColorScheme getters at the end
 * go the other way, returning scheme colours as packed longs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package l0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import o0.emit
import o0.value

/** Material 3 types under their shortened names. */
typealias s_2 = CardColors
typealias b2 = SnackbarHostState
typealias w_2 = ColorScheme

/**
 * Tests bit i of a mask. Because the infix and binds tighter than !=, this reads (this and (1 shl
 * i)) != 0; for example, 4.bit(2) is true.
 */
private fun Int.bit(i: Int) = this and (1 shl i) != 0
/**
 * Rebuilds a Color from its packed bits; toULong reinterprets a negative long bit for bit.
 */
private fun color(raw: Long) = Color(raw.toULong())

/** Text--4IGK_g without fontStyle, fontFamily, textDecoration and onTextLayout; [mask] keeps Text's own bits. */
object s2_2 {
    // Bit numbers follow Text's full parameter order (text 0, modifier 1, color 2, fontSize 3 and
    // so on), so fontStyle 4, fontFamily 6, textDecoration 8 and onTextLayout 15 are never tested.
    // For example, a mask of 8 drops only fontSize.
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: v2.k?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composer.emit {
        // Even with its bit clear, a null modifier or style still falls back to Modifier or the
        // local text style.
        Text(
            text = text,
            modifier = if (mask.bit(1)) Modifier else modifier ?: Modifier,
            color = if (mask.bit(2)) Color.Unspecified else color(color),
            fontSize = if (mask.bit(3)) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = if (mask.bit(5)) null else fontWeight,
            letterSpacing = if (mask.bit(7)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textAlign = if (mask.bit(9)) null else textAlign?.align(),
            lineHeight = if (mask.bit(10)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (mask.bit(11)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (mask.bit(12)) true else softWrap,
            maxLines = if (mask.bit(13)) Int.MAX_VALUE else maxLines,
            minLines = if (mask.bit(14)) 1 else minLines,
            style = if (mask.bit(16)) LocalTextStyle.current else style ?: LocalTextStyle.current,
        )
    }
}

/** Surface-T9BRK9s; [mask] keeps Surface's own bits. */
object n2_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Function2<Composer, Int, Any?>,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.emit {
        // The surface colour is computed first because contentColorFor needs the final surface
        // colour. With bits 2 and 3 both set, the content colour follows the theme's surface.
        val surfaceColor = if (mask.bit(2)) MaterialTheme.colorScheme.surface else color(color)
        // Bits 0 to 6 follow Surface's parameter order. content is a raw two-argument function,
        // called with the current composer and 1 as its changed value.
        Surface(
            modifier = if (mask.bit(0)) Modifier else modifier ?: Modifier,
            shape = if (mask.bit(1)) RectangleShape else shape ?: RectangleShape,
            color = surfaceColor,
            contentColor = if (mask.bit(3)) contentColorFor(surfaceColor) else color(contentColor),
            tonalElevation = if (mask.bit(4)) 0.dp else Dp(tonalElevation),
            shadowElevation = if (mask.bit(5)) 0.dp else Dp(shadowElevation),
            border = if (mask.bit(6)) null else border,
        ) { content(currentComposer, 1) }
    }
}

/** CircularProgressIndicator-LxG7B9w; [mask] keeps its own bits. */
object g1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, mask: Int,
    ) = composer.emit {
        // Bits 0 to 4 cover modifier, color, strokeWidth, trackColor and strokeCap. The cap
        // arrives as StrokeCap's raw int and is wrapped back unless bit 4 selects the
        // indeterminate default.
        CircularProgressIndicator(
            modifier = if (mask.bit(0)) Modifier else modifier ?: Modifier,
            color = if (mask.bit(1)) ProgressIndicatorDefaults.circularColor else color(color),
            strokeWidth = if (mask.bit(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
            trackColor = if (mask.bit(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else color(trackColor),
            strokeCap = if (mask.bit(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            else androidx.compose.ui.graphics.StrokeCap(strokeCap),
        )
    }
}

/** ButtonDefaults: the field is the object itself, a(...) its buttonColors, d(...) the text button's colours. */
object l_2 {
    @JvmField
    val a: ButtonDefaults = ButtonDefaults

    /**
     * Bits 0 to 3 map to container, content, disabled container and disabled content, in that
     * order. A set bit passes Color.Unspecified in place of the given colour; for example, mask 4
     * keeps every colour except the disabled container.
     */
    @JvmStatic
    fun a(container: Long, content: Long, disabledContainer: Long, disabledContent: Long, composer: Composer, mask: Int): ButtonColors =
        composer.value {
            ButtonDefaults.buttonColors(
                containerColor = if (mask.bit(0)) Color.Unspecified else color(container),
                contentColor = if (mask.bit(1)) Color.Unspecified else color(content),
                disabledContainerColor = if (mask.bit(2)) Color.Unspecified else color(disabledContainer),
                disabledContentColor = if (mask.bit(3)) Color.Unspecified else color(disabledContent),
            )
        }

    /**
     * Only contentColor is given, so the text button's other colours keep textButtonColors'
     * defaults.
     */
    @JvmStatic
    fun d(content: Long, composer: Composer): ButtonColors =
        composer.value { ButtonDefaults.textButtonColors(contentColor = color(content)) }
}

/** LocalColorScheme. */
object y_2 {
    /**
     * Exposes the ColorScheme composition local itself as a static field.
     */
    @JvmField
    val a = LocalColorScheme
}

/** CardDefaults.cardColors(containerColor). */
fun cardColors(container: Long, composer: Composer): CardColors =
    composer.value { CardDefaults.cardColors(containerColor = color(container)) }

/** CardDefaults.cardElevation with its default mask; only the resting elevation is given. */
fun cardElevation(mask: Int, defaultElevation: Int): CardElevation =
    CardElevation(
        defaultElevation = if (mask.bit(0)) 0.dp else defaultElevation.dp,
        pressedElevation = if (mask.bit(1)) 0.dp else defaultElevation.dp,
        focusedElevation = if (mask.bit(2)) 0.dp else defaultElevation.dp,
        hoveredElevation = if (mask.bit(3)) 1.dp else defaultElevation.dp,
        draggedElevation = if (mask.bit(4)) 6.dp else defaultElevation.dp,
        disabledElevation = if (mask.bit(5)) 0.dp else defaultElevation.dp,
    )

/** ColorScheme members under the letters compiled callers read, packed. */
val ColorScheme.a: Long get() = primary.value.toLong()
/**
 * Each getter returns the scheme colour's packed bits as a Long, and the private color helper
 * above turns such a value back into a Color.
 */
val ColorScheme.b: Long get() = onPrimary.value.toLong()
val ColorScheme.d: Long get() = onPrimaryContainer.value.toLong()
val ColorScheme.p: Long get() = surface.value.toLong()
val ColorScheme.q: Long get() = onSurface.value.toLong()
val ColorScheme.r: Long get() = surfaceVariant.value.toLong()
val ColorScheme.s: Long get() = onSurfaceVariant.value.toLong()
/**
 * Without the JvmName, the getters of B and b would both compile to getB(ColorScheme) and clash.
 */
@get:JvmName("getOutlineVariantB")
val ColorScheme.B: Long get() = outlineVariant.value.toLong()
