@file:Suppress("UNCHECKED_CAST")

package i0

import androidx.compose.runtime.Composer

/** The outlined write of a node's composite key hash. */
object e_2 {
    @JvmStatic
    fun <T> s(hash: Int, composer: Composer, value: Int, setter: Function2<T, Nothing, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as T.(Int) -> Unit)
    }
}
