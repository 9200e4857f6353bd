@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer-input scope under its shortened names; y is its size, packed. */
typealias v_2 = PointerInputScope
typealias i0_2 = PointerInputScope

val PointerInputScope.y: Long get() = size.packedValue
