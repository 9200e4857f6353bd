package h1

import androidx.compose.ui.graphics.SolidColor

/** SolidColor under its shortened name; a is its packed colour. */
typealias k0_2 = SolidColor

val SolidColor.a: Long get() = value.value.toLong()
