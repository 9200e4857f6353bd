package b0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

/** The lazy list's scopes under their shortened names. */
typealias c_2 = LazyItemScope

/** LazyListScope's compiled `item$default`: `a(scope, content)` adds one item drawn by a composable lambda instance. */
object g_2 {
    @JvmStatic
    fun a(scope: LazyListScope, content: Any) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<Any?, Any?, Any?, Any?>
        scope.item { body(this, currentComposer, 0) }
    }
}
