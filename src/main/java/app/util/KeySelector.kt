package app.util

import app.home.Hairstyle
import app.home.StyleCollection
import app.home.StylePreset

/** A lazy list's item key: the item's id. */
class KeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is StylePreset -> item.id
        is Hairstyle -> item.id
        else -> (item as StyleCollection).id
    }
}
