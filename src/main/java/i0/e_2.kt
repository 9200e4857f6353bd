@file:Suppress("UNCHECKED_CAST")

package i0

import androidx.compose.runtime.Composer

/** Outlined composer sequences: s writes a node's composite key hash, g moves to the next replace group. */
object e_2 {
    /** Ends the open replace group, starts the one with [key] and returns its remembered value. */
    @JvmStatic
    fun g(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun <T> s(hash: Int, composer: Composer, value: Int, setter: Function2<T, Nothing, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as T.(Int) -> Unit)
    }
}
