/*
 * Lets Java align a modifier inside a Box through one shared instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** BoxScopeInstance under its shortened name. */
class b_2 private constructor() {
    /**
     * BoxScopeInstance supplies the receiver that align needs.
     */
    fun a(modifier: Modifier, alignment: Alignment): Modifier = with(BoxScopeInstance) { modifier.align(alignment) }

    companion object {
        @JvmField
        val a = b_2()
    }
}
