package g1

import androidx.compose.ui.geometry.Size

/** geometry.Size under its shortened name; a is the packed value (width high, height low 32 bits). */
typealias e_2 = Size

val Size.a: Long get() = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)

/** Equality of two packed sizes. */
fun Size.Companion.a(first: Long, second: Long): Boolean = first == second
