/*
 * Adapts five stored values into a LazyListScope builder. When invoked, it packs them into a
 * HomeListContent and registers that as a list item, which calls it with the item scope, the
 * current composer and 0.
 */
package app.home

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class LazyListContent(
    private val titleContent: () -> Any?,
    private val selected: Boolean,
    private val subtitleContent: () -> Any?,
    private val trailingContent: () -> Any?,
    private val itemContent: (Any?) -> Any?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val trailingContent_2 = trailingContent
        val itemContent_2 = itemContent
        val titleContent_2 = titleContent
        val selected_2 = selected
        val subtitleContent_2 = subtitleContent
        val content = HomeListContent(
            titleContent_2,
            selected_2,
            subtitleContent_2,
            trailingContent_2,
            itemContent_2,
            0
        )

        // Each invoke adds exactly one item, so the packed content appears once per call in the
        // list.
        scope.item { content(this, currentComposer, 0) }
    }
}
