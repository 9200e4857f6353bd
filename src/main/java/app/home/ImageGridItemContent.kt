/*
 * Draws one cell of a lazy list of styles: it takes the StyleItem at the given index, looks up
 * that item's bitmap in the map held by selectedBitmapMap, marks it selected when selectedLanguage
 * equals the item's key, and draws a StyleCard followed by a gap of 10. The card's click action
 * wraps onItemClick and the item in an ItemClickAction cached by the composer, rebuilt only when
 * the callback or the item reports a change.
 */
package app.home

import android.graphics.Bitmap
import androidx.compose.foundation.layout.c_2
import app.history.ui.ValueUpdater as ItemClickAction
import kotlin.jvm.internal.Lambda
import o0.C
import o0.T
import o0.Y
import o0.q
import o0.N
import o0.i0
import o0.f
import o0.d
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Grid item content: draws the style card at the given index followed by a spacer.
 */
class ImageGridItemContent(
    @JvmField val items: List<*>,
    @JvmField val selectedLanguage: String?,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val selectedBitmapMap: o0.b1_2,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scope as LazyItemScope
        val position = (index as Number).toInt()
        val composer = composerArg as o0.q_2
        val changed = (changedArg as Number).toInt()
        val dirty = if ((changed and 6) == 0) {
            (if (composer.f(itemScope)) 4 else 2) or changed
        } else {
            changed
        }
        val dirtyWithIndex = if ((changed and 0x30) == 0) dirty or (if (composer.d(position)) 32 else 16) else dirty
        // 146 is 0x80, 0x10 and 0x02 with bit 0x01 clear: changed = 128 with both checks false
        // gives 128 or 2 or 16 = 146 and may skip, while a true index check gives 162, masked to
        // 130, and the cell is drawn.
        if ((dirtyWithIndex and 0x93) == 146 && composer.C()) {
            composer.T()
        } else {
            val item = items[position] as StyleItem
            composer.Y(1664601520)
            val defaultImage: g1.c_2 = HairstyleScreens.defaultImage
            val bitmap = (selectedBitmapMap.value as Map<*, *>)[item.imageRes] as Bitmap?
            val isSelected = selectedLanguage == item.key
            composer.Y(-84843546)
            val onClick = onItemClick
            val invalid = composer.f(onClick) or composer.f(item)
            var cached = composer.N()
            if (invalid || cached == o0.l_2.a) {
                cached = ItemClickAction(onClick, item, 3)
                composer.i0(cached)
            }
            val clickAction = cached as Function0<*>
            composer.q(false)
            HairstyleScreens.StyleCard(item, bitmap, isSelected, clickAction, composer, 0)
            a0.c_2.b(c_2.c(a1.n_2.a, 10f), composer)
            composer.q(false)
        }
        return Unit
    }
}
