@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NOTHING_TO_INLINE", "UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

/** Compose's Composer under the name AppUtils gives it. */
typealias TreeComposer = Composer

/** end(false) closes a replace group, end(true) a node. */
inline fun Composer.end(node: Boolean) = if (node) endNode() else endReplaceGroup()

/** The restart lambda of a restart group; only ever written. */
var ScopeUpdateScope.updateBlock: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block as (Composer, Int) -> Unit)
