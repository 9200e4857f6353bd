/*
 * Extends TextPaint with a record of the last shadow, decoration, draw style, color, brush, size
 * and blend mode applied, so each apply method changes the underlying paint only when its input
 * differs from that record. Colors and shaders exclude each other: applyColor clears brush, size
 * and shader, a ShaderBrush clears color, and a SolidColor brush goes through applyColor.
 * nativePaint is built on first use from this paint and is then reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.lifecycle.o0_2
import ca.z0_2
import h1.f0_2
import h1.h0_2
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import h1.q_2
import androidx.compose.runtime.State
import o0.x_2
import androidx.compose.ui.text.style.TextDecoration
import ca.b
import ca.d
import ca.h
import ca.i
import ca.j
import ca.k
import ca.l
import g1.a
import h1.a
import h1.b
import h1.c
import h1.d
import j1.a
import j1.b
import j1.c
import j1.d

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    /**
     * Starts at 0, so a first applyBlendMode(0) changes nothing.
     */
    var blendMode: Int = 0
    var shadow: h0_2? = null
    var textDecoration: TextDecoration? = null
    var color: q_2? = null
    var brush: Brush? = null
    var shaderState: State<*>? = null
    var nativePaintOrNull: z0_2? = null
    /**
     * Created on first access and kept, so every later call works on the same instance.
     */
    val nativePaint: z0_2
        get() {
            if (nativePaintOrNull == null) {
                nativePaintOrNull = z0_2(this)
            }
            return nativePaintOrNull!!
        }
    var size: g1.e_2? = null
    var drawStyle: j1.e_2? = null
    fun applyDrawStyle(style: j1.e_2?) {
        if (style == null || drawStyle == style) {
            return
        }
        drawStyle = style
        // Only these two style kinds are handled; any other throws NoWhenBranchMatchedException
        // after drawStyle has already been stored.
        when (style) {
            j1.g_2.a -> {
                setStyle(Paint.Style.FILL)
            }
            is j1.h_2 -> {
                val nativePaint = nativePaint
                nativePaint.l(1)
                nativePaint.k(style.a)
                (nativePaint.b as Paint).setStrokeMiter(style.b)
                nativePaint.j(style.d)
                nativePaint.i(style.c)
                (nativePaint.b as Paint).setPathEffect(null)
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
    fun applyShadow(shadow: h0_2?) {
        if (shadow == null || this.shadow == shadow) {
            return
        }
        this.shadow = shadow
        if (shadow.equals(h0_2.d)) {
            clearShadowLayer()
        } else {
            // A zero blur becomes Float.MIN_VALUE because Paint.setShadowLayer removes the shadow
            // when the radius is 0; offset bits 0x3F800000_40000000 give an x of 1.0 and a y of
            // 2.0.
            val shadowBlurRadius = shadow.c
            // The offset packs x in the high and y in the low 32 bits.
            setShadowLayer(
                if (shadowBlurRadius == 0.0f) Float.MIN_VALUE else shadowBlurRadius,
                Float.fromBits((shadow.b shr 32).toInt()),
                Float.fromBits((shadow.b and 0xffffffffL).toInt()),
                f0_2.v(shadow.a)
            )
        }
    }
    fun applyTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null || this.textDecoration == textDecoration) {
            return
        }
        this.textDecoration = textDecoration
        // Bit 1 marks underline, bit 2 line-through.
        val mask = textDecoration.mask
        // A bit is set when OR-ing it in leaves the mask unchanged: mask 3 turns on both underline
        // and strike-through, and mask 2 turns on only strike-through.
        setUnderlineText((mask or 1) == mask)
        val currentMask = this.textDecoration!!.mask
        isStrikeThruText = (currentMask or 2) == currentMask
    }
    fun applyBrush(toApply: Brush?, size: Long, alpha: Float) {
        if (toApply == null) {
            shaderState = null
            brush = null
            this.size = null
            setShader(null)
        } else if (toApply is SolidColor) {
            applyColor(color = v6.d_2.m0(alpha, toApply.value.value.toLong()))
        } else if (toApply is ShaderBrush) {
            // The shader is rebuilt only when the brush differs or g1.e_2.a rejects the stored
            // size against the new one; otherwise the existing shaderState is reused.
            val isBrushChanged = !(brush == toApply && this.size?.let { g1.e_2.a(it.a, size) } == true)
            // Sizes whose packed halves are both NaN get no new shader.
            if (isBrushChanged && size != 9205357640488583168L) {
                brush = toApply
                this.size = g1.e_2(size)
                shaderState = x_2.o(o0_2(toApply, size))
            }
            val shader = shaderState?.value as Shader?
            nativePaint.h(shader)
            // With color cleared, the next applyColor sets the paint color again even when it
            // equals the earlier one.
            color = null
            applyAlpha(alpha)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }
    fun applyColor(color: Long) {
        val current = this.color
        // Skipped when the color matches the cached one or equals 16L; otherwise the new color
        // replaces any shader, so a later ShaderBrush has to rebuild its shader.
        if ((current == null || !q_2.c(current.a, color)) && color != 16L) {
            this.color = q_2(color)
            setColor(f0_2.v(color))
            shaderState = null
            brush = null
            this.size = null
            setShader(null)
        }
    }
    fun applyBlendMode(blendMode: Int) {
        if (blendMode != this.blendMode) {
            nativePaint.d(blendMode)
            this.blendMode = blendMode
        }
    }
}
