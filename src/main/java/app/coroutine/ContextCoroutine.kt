/*
 * Wraps a two-argument function as one resumable continuation step with its own context: the first
 * resume calls block with receiver and this object as completion, and if block suspends, the
 * second resume returns the value it is resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Runs [block] with [receiver] on the first resume, then passes the next resumed result through.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
class ContextCoroutine(
    completion: Continuation<Any?>?,
    context: CoroutineContext?,
    private val block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
    private val receiver: Continuation<Any?>,
) : ContinuationImpl(completion, context) {
    /**
     * Goes 0 to 1 on the first resume and 1 to 2 on the second; any later resume throws.
     */
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("This coroutine had already completed")
            }
            label = 2
            return result.getOrThrow()
        }
        label = 1
        // A failed first resume rethrows here, so block never runs.
        result.getOrThrow()
        return block.invoke(receiver, this)
    }
}
