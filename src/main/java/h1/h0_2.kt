package h1

import androidx.compose.ui.graphics.Shadow

/** Shadow under its shortened name: a = color, b = offset (both packed), c = blur radius; Companion.d = None. */
typealias h0_2 = Shadow

val Shadow.a: Long get() = color.value.toLong()
val Shadow.b: Long get() = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xffffffffL)
val Shadow.c: Float get() = blurRadius
val Shadow.Companion.d: Shadow get() = Shadow.None
