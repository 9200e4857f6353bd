package b0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** LazyListScope's compiled `item$default`: `a(scope, content)` adds one item drawn by a composable lambda instance. */
object g_2 {
    @JvmStatic
    fun a(scope: LazyListScope, content: Any) {
        scope.item {
            if (content is ComposableLambda) {
                content.invoke(this, currentComposer, 0)
            } else {
                @Suppress("UNCHECKED_CAST")
                (content as Function3<Any?, Any?, Any?, Any?>)(this, currentComposer, 0)
            }
        }
    }
}
