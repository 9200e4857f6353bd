/*
 * Fills its available area with a LazyColumn whose items come from a StyleListContent built from
 * the constructor's states, callbacks and failure store. The constructor copies most parameters
 * into private fields in init. invoke then applies the incoming padding to the list and adds its
 * own 20 dp side and 36 dp bottom content padding.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import generation.diagnostics.GenerationFailureStore

class ScaffoldContent(
    context: Context,
    statusState: MutableState<Any?>,
    searchState: MutableState<Any?>,
    loadState: MutableState<Any?>,
    resultState: MutableState<Any?>,
    onAction: () -> Unit,
    onToggle: () -> Unit,
    state: GenerationFailureStore,
    private val enabled: Boolean,
    private val expanded: Boolean,
) {
    private val onAction: () -> Unit
    private val state: GenerationFailureStore
    private val statusState: MutableState<Any?>
    private val searchState: MutableState<Any?>
    private val context: Context
    private val onToggle: () -> Unit
    private val loadState: MutableState<Any?>
    private val resultState: MutableState<Any?>

    /**
     * The fields are declared without initializers, so each must be assigned here before invoke
     * can read them.
     */
    init {
        this.resultState = resultState
        this.context = context
        this.onToggle = onToggle
        this.searchState = searchState
        this.statusState = statusState
        this.state = state
        this.onAction = onAction
        this.loadState = loadState
    }

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The incoming padding shrinks the list itself. The contentPadding below only insets the
        // items, so items can still scroll into the 36 dp bottom area.
        val listModifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues)

        val contentPadding = PaddingValues(
            start = 20.dp,
            top = 0.dp,
            end = 20.dp,
            bottom = 36.dp)


        // spacedBy puts 14 dp between adjacent items only, not before the first item or after the
        // last.
        val verticalArrangement = Arrangement.spacedBy(space = 14.dp)

        // remember keeps the same StyleListContent across recompositions and builds a new one only
        // when a listed key changes. The constant false key never changes.
        val styleList = remember(
            false,
            enabled,
            onAction,
            state,
            statusState,
            searchState,
            context,
            expanded,
            onToggle
        ) { StyleListContent(context, statusState, searchState, loadState, resultState, onAction, onToggle, state, enabled, expanded) }

        // Every item registration is delegated to styleList, so the list shows whatever
        // StyleListContent adds to this LazyListScope.
        LazyColumn(
            modifier = listModifier,
            contentPadding = contentPadding,
            verticalArrangement = verticalArrangement,
            content = { styleList(this) }
        )
    }
}
