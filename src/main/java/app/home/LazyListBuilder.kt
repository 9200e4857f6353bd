/*
 * Two lazy-list content builders. Each emits one header item and then one item per entry: a
 * StyleCard for each style of a single group, or a CategoryCard for each group. Both pass the ad
 * holder, ad loader, Uri and start/end callbacks unchanged to their header composable.
 */
package app.home

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import app.ads.banner.AdHolder
import app.components.AdLoader
import app.components.ListKeys
import app.util.KeySelector

internal class LazyListBuilder(
    private val items: StyleGroup,
    private val adapter: AdHolder,
    private val listState: AdLoader,
    private val uri: Uri,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
    private val label: String,
    private val valueState: ImageBitmap,
    private val selectedState: String?,
    private val onSelect: (String) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.item {
            // The header is added before the styles, so it always occupies index 0 of the list.
            StyleListHeader(adapter, listState, uri, onStart, onEnd, items, label)
        }

        val styles = items.styles

        // Keys come from KeySelector(1). Compose lazy lists reject duplicate keys, so every style
        // must map to a distinct key.
        p1.items(styles, key = KeySelector(1)) { style ->
            StyleCard(style, valueState, items, selectedState, onSelect)
        }
    }
}

/**
 * Unlike LazyListBuilder, this builder receives the selection and value as MutableState. The
 * header and cards then read the current values during composition instead of a fixed snapshot.
 */
internal class CategoryListBuilder(
    private val items: List<StyleGroup>,
    private val adapter: AdHolder,
    private val listState: AdLoader,
    private val uri: Uri,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
    private val selectedState: MutableState<Any?>,
    private val onSelect: (String) -> Unit,
    private val label: String,
    private val valueState: MutableState<Any?>
) : (LazyListScope) -> Unit {

    override fun invoke(p1: LazyListScope) {
        p1.item {
            CategoryListHeader(adapter, listState, uri, onStart, onEnd, selectedState, onSelect)
        }

        // ListKeys supplies both keys and content types, with different arguments. The content
        // type lets Compose reuse compositions between items of the same type.
        p1.items(items, key = ListKeys(5), contentType = ListKeys(6)) { category ->
            CategoryCard(category, label, onSelect, valueState)
        }
    }
}
