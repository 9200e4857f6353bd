@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ca

import android.graphics.Paint
import android.graphics.Shader
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/** ui-graphics' AndroidPaint under its shortened name; the extensions are its setters as compiled callers name them. */
typealias z0_2 = AndroidPaint

/** The framework paint it wraps. */
val AndroidPaint.b: Paint get() = asFrameworkPaint()

fun AndroidPaint.d(blendMode: Int) {
    this.blendMode = BlendMode(blendMode)
}

fun AndroidPaint.h(shader: Shader?) {
    this.shader = shader
}

fun AndroidPaint.i(cap: Int) {
    strokeCap = StrokeCap(cap)
}

fun AndroidPaint.j(join: Int) {
    strokeJoin = StrokeJoin(join)
}

fun AndroidPaint.k(width: Float) {
    strokeWidth = width
}

fun AndroidPaint.l(style: Int) {
    this.style = PaintingStyle(style)
}
