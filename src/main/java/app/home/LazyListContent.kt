package app.home

import androidx.compose.foundation.lazy.LazyListScope

class LazyListContent(
    private val titleContent: () -> Unit,
    private val selected: Boolean,
    private val subtitleContent: () -> Unit,
    private val trailingContent: () -> Unit,
    private val itemContent: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly one item to the list, built from the constructor values.
     */
    override fun invoke(scope: LazyListScope) {
        val trailingContent_2 = trailingContent
        val itemContent_2 = itemContent
        val titleContent_2 = titleContent
        val selected_2 = selected
        val subtitleContent_2 = subtitleContent
        // The trailing 0 is passed through unchanged to HomeListContent.
        val content = HomeListContent(
            titleContent_2,
            selected_2,
            subtitleContent_2,
            trailingContent_2,
            itemContent_2,
            0
        )

        scope.item { content(this) }
    }
}
