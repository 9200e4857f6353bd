@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package o0

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.ComposerChangeListWriter

/** The slot table's internals under their shortened names (ComposerImpl's movable-content helpers). */
typealias j2_2 = SlotReader
typealias f2_2 = SlotTable
typealias a1_2 = MovableContentStateReference
typealias a_2 = Anchor

/** ComposerImpl's private fields, as its merged helpers read and swap them. */
private fun Any.slot(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

val Composer.M: ComposerChangeListWriter get() = slot("changeListWriter").get(this) as ComposerChangeListWriter

var Composer.G: SlotTable
    get() = slot("insertTable").get(this) as SlotTable
    set(value) = slot("insertTable").set(this, value)

var Composer.o: IntArray?
    get() = slot("nodeCountOverrides").get(this) as IntArray?
    set(value) = slot("nodeCountOverrides").set(this, value)

var Composer.v: Any?
    get() = slot("providerUpdates").get(this)
    set(value) = slot("providerUpdates").set(this, value)

/** The change list being written to, and whether a root group is started implicitly. */
var ComposerChangeListWriter.b: ChangeList
    get() = slot("changeList").get(this) as ChangeList
    set(value) = slot("changeList").set(this, value)

var ComposerChangeListWriter.e: Boolean
    get() = slot("implicitRootStart").get(this) as Boolean
    set(value) = slot("implicitRootStart").set(this, value)

/** SlotReader: a = reposition, c = the index of an anchor, t_3 = the current parent group. */
fun SlotReader.a(index: Int) = reposition(index)
fun SlotReader.c(anchor: Anchor): Int = anchor.toIndexFor(table)
val SlotReader.t_3: Int get() = parent
