package s

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet

/** androidx.collection's containers under their shortened names. */
typealias j0_2 = MutableScatterSet<Any?>
typealias b0_2 = MutableObjectIntMap<Any?>

/** A map from keys to registries (SaveableStateHolderImpl's); k(key) is remove. */
typealias i0_2 = MutableMap<Any?, Any?>

fun MutableScatterSet<Any?>.a(element: Any?): Boolean = add(element)

fun MutableScatterMap<Any?, Any?>.m(key: Any?, value: Any?) = set(key, value)

fun MutableMap<Any?, Any?>.k(key: Any?): Any? = remove(key)
