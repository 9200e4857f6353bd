@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package x0

import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateRegistry
import internals.Reflect

/**
 * Compose's SaveableStateHolderImpl under its shortened name: a is its saved states, b its registries by key,
 * c the parent registry (all private in the served runtime-saveable).
 */
typealias c_2 = SaveableStateHolderImpl

val SaveableStateHolderImpl.a: MutableMap<Any?, Any?> get() = Reflect.get(this, "savedStates") as MutableMap<Any?, Any?>
val SaveableStateHolderImpl.b: MutableMap<Any?, Any?> get() = Reflect.get(this, "registryHolders") as MutableMap<Any?, Any?>
val SaveableStateHolderImpl.c: SaveableStateRegistry? get() = Reflect.get(this, "parentSaveableStateRegistry") as SaveableStateRegistry?

/** A saveable state registry; a is canBeSaved, b() is performSave. */
typealias h_2 = SaveableStateRegistry

fun SaveableStateRegistry.a(value: Any?): Boolean = canBeSaved(value!!)

fun SaveableStateRegistry.b(): Map<String, List<Any?>> = performSave()
