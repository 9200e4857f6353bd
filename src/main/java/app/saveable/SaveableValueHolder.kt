/*
 * Gives rememberSaveable's holder its private fields as read-write extension properties and its
 * private register() as a function, each reaching the member by name through Reflect. Each getter
 * except value casts what Reflect returns, so a field of another type fails at that cast rather
 * than later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "UNCHECKED_CAST")

package app.saveable

import androidx.compose.runtime.saveable.SaveableHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.Saver
import internals.Reflect

/**
 * rememberSaveable's holder (runtime-saveable's SaveableHolder) under the names BannerLifecycleAction's kind 2,
 * its update, uses. Its fields and register() are private in the served library, so they are reached by name.
 */
typealias SaveableValueHolder = SaveableHolder<Any?>
typealias SaveableRegistry = SaveableStateRegistry
typealias ValueSaver = Saver<Any?, Any>

/**
 * The cast is unchecked: generics are erased at runtime, so only the raw Saver type is checked,
 * not its type arguments.
 */
var SaveableHolder<Any?>.saver: Saver<Any?, Any>
    get() = Reflect.get(this, "saver") as Saver<Any?, Any>
    set(value) = Reflect.set(this, "saver", value)

var SaveableHolder<Any?>.registry: SaveableStateRegistry?
    get() = Reflect.get(this, "registry") as SaveableStateRegistry?
    set(value) = Reflect.set(this, "registry", value)

var SaveableHolder<Any?>.key: String
    get() = Reflect.get(this, "key") as String
    set(value) = Reflect.set(this, "key", value)

/**
 * No cast here, so whatever the holder stores, null included, passes through unchanged.
 */
var SaveableHolder<Any?>.value: Any?
    get() = Reflect.get(this, "value")
    set(value) = Reflect.set(this, "value", value)

var SaveableHolder<Any?>.inputs: Array<Any?>
    get() = Reflect.get(this, "inputs") as Array<Any?>
    set(value) = Reflect.set(this, "inputs", value)

var SaveableHolder<Any?>.entry: SaveableStateRegistry.Entry?
    get() = Reflect.get(this, "entry") as SaveableStateRegistry.Entry?
    set(value) = Reflect.set(this, "entry", value)

/**
 * Calls the holder's private register with no arguments, by name.
 */
fun SaveableHolder<Any?>.register() {
    Reflect.call(this, "register")
}
