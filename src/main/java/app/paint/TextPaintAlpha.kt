@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paint

import android.text.TextPaint
import androidx.compose.ui.text.platform.setAlpha

/** ui-text's TextPaint.setAlpha: a brush alpha in 0..1; NaN keeps the paint's alpha. */
fun TextPaint.applyAlpha(alpha: Float) = setAlpha(alpha)
