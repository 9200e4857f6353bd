@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v2

import androidx.compose.ui.text.style.TextAlign

/** TextAlign in its boxed form, as compiled callers construct it: 3 is Center. */
class k(@JvmField val a: Int) {
    fun align(): TextAlign = TextAlign(a)
}
