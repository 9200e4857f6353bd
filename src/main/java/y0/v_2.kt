/*
 * Gives snapshot-system internals short names and reaches their private fields, methods and
 * SnapshotKt statics through Reflect by declared name, so each name must match the Compose runtime
 * on the classpath. The accessors act on live objects: l_2.d replaces the global open-snapshot
 * set, the c property swaps a scope map's current reads, and c(...) calls recordRead directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package y0

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import internals.Reflect

/** Compose's snapshot internals under their shortened names, private members reached by name. */
typealias v_2 = StateObjectImpl
typealias j_2 = SnapshotIdSet
typealias f_2 = Snapshot
typealias s_2 = SnapshotStateObserver
typealias r_2 = SnapshotStateObserver.ObservedScopeMap

/** StateObjectImpl.recordReadIn(ReaderKind(kind)). */
fun StateObjectImpl.f(kind: Int) = recordReadIn(ReaderKind(kind))

/**
 * Snapshot.g gives the snapshot's id, which SnapshotIdSet.g can add to a set.
 */
fun Snapshot.g(): Int = id

/**
 * SnapshotIdSet is immutable, so set returns a new set and the result must be stored, for example
 * back through l_2.d.
 */
fun SnapshotIdSet.g(id: Int): SnapshotIdSet = set(id)

/** SnapshotKt's lock (c) and open snapshots (d). */
object l_2 {
    private const val SNAPSHOT_KT = "androidx.compose.runtime.snapshots.SnapshotKt"

    // The !! throws if the static field reads as null.
    val c: Any get() = Reflect.getStatic(SNAPSHOT_KT, "lock")!!

    // SnapshotKt reads and writes openSnapshots under its lock, so writes through d belong inside
    // synchronized on c.
    var d: SnapshotIdSet
        get() = Reflect.getStatic(SNAPSHOT_KT, "openSnapshots") as SnapshotIdSet
        set(value) = Reflect.setStatic(SNAPSHOT_KT, "openSnapshots", value)
}

/** SnapshotStateObserver: g is its scope maps (the lock), i the current scope map. */
val SnapshotStateObserver.g: Any get() = Reflect.get(this, "observedScopeMaps")!!
val SnapshotStateObserver.i: SnapshotStateObserver.ObservedScopeMap? get() = Reflect.get(this, "currentMap") as SnapshotStateObserver.ObservedScopeMap?

/** SnapshotStateObserver.ObservedScopeMap: b scope, c its reads, d token, f reads by scope; c(...) records one. */
val SnapshotStateObserver.ObservedScopeMap.b: Any? get() = Reflect.get(this, "currentScope")
var SnapshotStateObserver.ObservedScopeMap.c: MutableObjectIntMap<Any?>?
    get() = Reflect.get(this, "currentScopeReads") as MutableObjectIntMap<Any?>?
    set(value) = Reflect.set(this, "currentScopeReads", value)
/**
 * The field value is boxed and unboxed by this cast.
 */
val SnapshotStateObserver.ObservedScopeMap.d: Int get() = Reflect.get(this, "currentToken") as Int
val SnapshotStateObserver.ObservedScopeMap.f: MutableScatterMap<Any?, Any?> get() = Reflect.get(this, "scopeToValues") as MutableScatterMap<Any?, Any?>

fun SnapshotStateObserver.ObservedScopeMap.c(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any?>) {
    Reflect.call(this, "recordRead", value, token, scope, reads)
}
