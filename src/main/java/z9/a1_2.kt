package z9

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** kotlinx.coroutines' Job under its shortened name: a is cancel, e is invokeOnCompletion. */
typealias a1_2 = Job

fun Job.a(cause: CancellationException?) = cancel(cause)

@Suppress("UNCHECKED_CAST")
fun Job.e(handler: Function1<Any?, Any?>): DisposableHandle = invokeOnCompletion(handler as (Throwable?) -> Unit)
