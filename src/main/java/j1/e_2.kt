package j1

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/** DrawStyle and Stroke under their shortened names; g_2.a is Fill. */
typealias e_2 = DrawStyle
typealias h_2 = Stroke

object g_2 {
    @JvmField
    val a: Fill = Fill
}

/** Stroke's width, miter, cap (0 butt, 1 round, 2 square) and join (0 miter, 1 round, 2 bevel). */
val Stroke.a: Float get() = width
val Stroke.b: Float get() = miter
val Stroke.c: Int
    get() = when (cap) {
        StrokeCap.Round -> 1
        StrokeCap.Square -> 2
        else -> 0
    }
val Stroke.d: Int
    get() = when (join) {
        StrokeJoin.Round -> 1
        StrokeJoin.Bevel -> 2
        else -> 0
    }
