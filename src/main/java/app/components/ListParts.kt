package app.components

import app.home.StyleCollection

/** The banner's state, as the picker list builders name it. */
typealias AdLoader = app.ads.banner.AdState

/** The feature list's key (kind 5: the feature's id) and content type (other kinds: one for every feature card). */
class ListKeys(val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        5 -> (item as StyleCollection).id
        else -> StyleCollection::class.java.name
    }
}
