/*
 * Renders the lazy-list item at the given index. It merges composer checks into dirty flags,
 * remembers a click handler for the StyleOption at that index, and passes both, with the selection
 * state, to HairstyleScreens.StyleCard, followed by a0.c_2.b.
 */
package app.home

import app.history.ui.ValueUpdater as SelectCallback
import o0.C
import o0.T
import o0.Y
import o0.q
import o0.N
import o0.i0
import o0.f
import o0.d
import androidx.compose.foundation.lazy.LazyItemScope

class HairstyleItemContent(
    val styles: List<*>,
    val lazyItems: h1.f_2,
    val listState: ListState,
    val selectedId: String?,
    val onSelect: Function1<*, *>,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3 as o0.q_2
        val changed = (p4 as Number).toInt()
        var dirty: Int
        // Example: changed = 0, composer.f(scope) true and composer.d(index) false give dirty = 4
        // or 16 = 20. Since 20 and 0x93 is 16, not 146, the card is emitted.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(scope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.C()) {
            composer.T()
        } else {
            val element = styles[index]
            // With dirty = 20, itemFlags is 20, and (20 shl 3) and 0x380 passes 128 to StyleCard.
            val itemFlags = dirty and 0x7e
            val item = element as StyleOption
            composer.Y(1504180400)
            val state = listState
            // Selection is a plain key comparison, so a null selectedId marks no card unless an
            // item key is itself null.
            val selected = item.key == selectedId
            composer.Y(-1336939264)
            val callback = onSelect
            val invalid = composer.f(callback) or composer.f(item)
            var cached = composer.N()
            // Reuses the remembered click handler unless its inputs changed.
            if (invalid || cached === o0.l_2.a) {
                cached = SelectCallback(callback, item, 2)
                composer.i0(cached)
            }
            val onClick = cached as (() -> Unit)?
            composer.q(false)
            HairstyleScreens.StyleCard(item, lazyItems, index, state.itemAnimator, state.itemSize, selected, onClick, composer, itemFlags shl 3 and 0x380)
            a0.c_2.b(androidx.compose.foundation.layout.c_2.c(a1.n_2.a, 10f), composer)
            composer.q(false)
        }
        return Unit
    }
}
