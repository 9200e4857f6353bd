@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package o0

import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import internals.Reflect

/**
 * The Recomposer under its shortened name: b its state lock, c its runner job, d its close cause, q its work
 * continuation, t its state flow (all private in the served runtime).
 */
typealias a2_2 = Recomposer
typealias u1_2 = Recomposer.State

val Recomposer.b: Any get() = Reflect.get(this, "stateLock")!!
val Recomposer.c: Job? get() = Reflect.get(this, "runnerJob") as Job?
var Recomposer.d: Throwable?
    get() = Reflect.get(this, "closeCause") as Throwable?
    set(value) = Reflect.set(this, "closeCause", value)
var Recomposer.q: Any?
    get() = Reflect.get(this, "workContinuation")
    set(value) = Reflect.set(this, "workContinuation", value)
val Recomposer.t: MutableStateFlow<Any?> get() = Reflect.get(this, "_state") as MutableStateFlow<Any?>

/** A composition under its shortened name: y records a read, z a write. */
typealias w_2 = CompositionImpl

fun CompositionImpl.y(value: Any?) = recordReadOf(value!!)

fun CompositionImpl.z(value: Any?) = recordWriteOf(value!!)

/** MutableFloatState; h sets it. */
typealias g1_2 = MutableFloatState

fun MutableFloatState.h(value: Float) {
    floatValue = value
}

typealias k1_2 = MutableState<Any?>

/** MutableState's value as compiled callers read and write it. */
fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}

/** The scope endRestartGroup returns; setting d installs the restart block. */
typealias t1_2 = ScopeUpdateScope

var ScopeUpdateScope.d: Function2<Any?, Any?, Any?>?
    get() = null
    set(value) {
        if (value != null) updateScope(value as (androidx.compose.runtime.Composer, Int) -> Unit)
    }

/** Composer.Empty's type. */
typealias x0_2 = Any

/** A DisposableEffect's result as compiled callers implement it: a() disposes. */
interface i0_2 : DisposableEffectResult {
    fun a()

    override fun dispose() = a()
}
