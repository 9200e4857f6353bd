package util

import androidx.compose.runtime.Composer

/** Code that R8 outlined from several call sites. */
object Outlined {
    /** Writes a node's composite key hash. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) =
        i0.e_2.s(hash, composer, value, setter as Function2<Any?, Nothing, Unit>)

    /** Ends the current replace group, starts the next one under [key] and reads its first slot. */
    @JvmStatic
    fun nextGroupValue(composer: Composer, node: Boolean, key: Int): Any? {
        if (node) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    @JvmStatic
    fun rangeMessage(a: String, first: Int, b: String, second: Int, c: String): StringBuilder =
        StringBuilder(a).append(first).append(b).append(second).append(c)
}
