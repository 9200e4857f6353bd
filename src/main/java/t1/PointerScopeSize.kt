@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package t1

import androidx.compose.ui.input.pointer.PointerInputScope

/** The pointer-input scope's size, packed (IntSize.packedValue is internal, so the callers read it here as y). */
val PointerInputScope.y: Long get() = size.packedValue
