package g1

import androidx.compose.ui.geometry.Rect

/** geometry.Rect under its shortened name; a to d are left, top, right, bottom. */
typealias c_2 = Rect

val Rect.a: Float get() = left
val Rect.b: Float get() = top
val Rect.c: Float get() = right
val Rect.d: Float get() = bottom
