@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package g1

import androidx.compose.ui.geometry.Offset

/** Offset under its shortened name; a is its packed value. */
typealias b_2 = Offset

val Offset.a: Long get() = packedValue
