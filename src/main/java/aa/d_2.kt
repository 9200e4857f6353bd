@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package aa

import android.os.Handler
import kotlinx.coroutines.android.HandlerContext

/** kotlinx.coroutines' main-thread dispatcher under its shortened name; b is its (private) handler. */
typealias d_2 = HandlerContext

val HandlerContext.b: Handler get() = internals.Reflect.get(this, "handler") as Handler
