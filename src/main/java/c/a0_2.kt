@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_SUPER_INTERFACE")

package c

import androidx.activity.Cancellable
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import internals.Reflect

/** androidx.activity's dispatcher owner under its shortened name; b() is its dispatcher. */
typealias g0_2 = OnBackPressedDispatcherOwner

/** A back callback's (private) list of cancellables. */
@Suppress("UNCHECKED_CAST")
val OnBackPressedCallback.a: MutableList<Cancellable> get() = Reflect.get(this, "cancellables") as MutableList<Cancellable>

fun OnBackPressedDispatcherOwner.b(): OnBackPressedDispatcher = onBackPressedDispatcher

/** The dispatcher's (private) queue of callbacks. */
val OnBackPressedDispatcher.c: Any? get() = Reflect.get(this, "onBackPressedCallbacks")

/** Removes [callback] from its dispatcher when cancelled; [owner] is what it was registered for, if anything. */
class c0_2(@JvmField val owner: Any?, @JvmField val callback: OnBackPressedCallback) : Cancellable {
    override fun cancel() = callback.remove()
}

/** A callback's cancellable that also drops itself from the callback's list. */
class a0_2(@JvmField val callback: OnBackPressedCallback, @JvmField val handle: Cancellable) : Cancellable {
    override fun cancel() {
        callback.a.remove(this)
        handle.cancel()
    }
}
