/*
 * Gathers runtime statics for Java: the compound key hash, a node update that writes only on
 * change, changed-flag conversion, mutableStateOf, DisposableEffect and derivedStateOf.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package o0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags

/** Runtime statics that compiled callers reach under one shortened holder. */
object x_2 {
    /** currentCompositeKeyHash. */
    @JvmStatic
    fun p(composer: Composer): Int = composer.compoundKeyHash

    /** Updater.set: writes [value] into the node through [block] when it changed. */
    @JvmStatic
    fun <T, V> z(value: V, composer: Composer, block: Function2<T, Nothing, Unit>) {
        // While inserting, the write always happens; otherwise it happens only when value differs,
        // by equals, from the one remembered on the last pass.
        if (composer.inserting || composer.rememberedValue() != value) {
            // Remembering before applying means a later pass with an equal value skips the write.
            composer.updateRememberedValue(value)
            // apply queues block to run on the current node with value.
            composer.apply(value, block as T.(V) -> Unit)
        }
    }

    @JvmStatic
    fun B(flags: Int): Int = updateChangedFlags(flags)

    @JvmStatic
    fun t(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** DisposableEffect(key, effect). */
    @JvmStatic
    fun d(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) = disposableEffect(key, effect, composer)

    /** DisposableEffect(vararg keys, effect). */
    @JvmStatic
    fun e(keys: Array<Any?>, effect: Function1<Any?, Any?>, composer: Composer) = disposableEffect(keys, effect, composer)

    /** derivedStateOf. */
    @JvmStatic
    fun <T> o(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
