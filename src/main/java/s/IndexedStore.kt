package s

import androidx.collection.IntObjectMap
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap

/** androidx.collection's MutableIntObjectMap, as the keyframes config keeps its entries. */
typealias IndexedStore = MutableIntObjectMap<Any?>

object StoreDefaults {
    @JvmField
    val EMPTY: IntObjectMap<Any?> = emptyIntObjectMap()
}
