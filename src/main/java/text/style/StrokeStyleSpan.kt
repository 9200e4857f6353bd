/*
 * Sets a TextPaint to fill or stroke according to its style, and for a stroke copies the width,
 * miter, join and cap values into the paint.
 */
package text.style

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import j1.e_2
import j1.g_2
import j1.h_2
import j1.a
import j1.b
import j1.c
import j1.d

/**
 * A custom span that applies a fill or stroke draw style to a [TextPaint].
 */
class StrokeStyleSpan(private val style: e_2) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        // A null paint leaves nothing to update.
        paint ?: return

        when (style) {
            g_2.a -> {
                // Only the draw style changes, and any stroke width, join or cap already on the
                // paint stays as it was.
                paint.style = Paint.Style.FILL
            }
            is h_2 -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = style.a
                paint.strokeMiter = style.b
                // The codes 0, 1 and 2 pick miter, round and bevel, and any other number, such as
                // 7, falls back to MITER.
                paint.strokeJoin = when (style.d) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                // Cap codes follow the same scheme, with BUTT as the fallback.
                paint.strokeCap = when (style.c) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // This clears any path effect set on the paint earlier.
                paint.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
