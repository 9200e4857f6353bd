/*
 * Lets a caller that holds a composer read its compound key hash and run DisposableEffect with one
 * key or a key array.
 */
@file:Suppress("NOTHING_TO_INLINE", "UNCHECKED_CAST")

package o0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** currentCompositeKeyHash, as a property. */
inline val Composer.T: Int get() = compoundKeyHash

/** DisposableEffect(key) and DisposableEffect(vararg keys) with a handed-in composer (x_2.d / x_2.e). */
internal fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) {
    // The effect is cast to DisposableEffect's scope-receiver type, and emit runs it with the
    // handed-in composer.
    composer.emit { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
}

internal fun disposableEffect(keys: Array<Any?>, effect: Function1<Any?, Any?>, composer: Composer) {
    composer.emit { DisposableEffect(*keys, effect = effect as DisposableEffectScope.() -> DisposableEffectResult) }
}
