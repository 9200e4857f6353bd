@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NOTHING_TO_INLINE", "UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope

/** Compose's Composer and state holders under the names AppUtils gives them. */
typealias TreeComposer = Composer
typealias MutableValue = MutableState<Any?>
typealias IntValue = MutableIntState
typealias SavedValue = MutableFloatState

inline fun Composer.isSkipping(): Boolean = skipping

/** end(false) closes a replace group, end(true) a node. */
inline fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

inline fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

inline fun MutableIntState.intValue(): Int = intValue

/** The restart lambda of a restart group; only ever written. */
var ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** Composer.Empty, the value of a slot that holds nothing yet. */
object Markers {
    @JvmField
    val empty: Any = Composer.Empty
}
