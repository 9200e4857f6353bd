/*
 * Same two-step adapter, but built on RestrictedContinuationImpl, which is given only a completion
 * and no context; receiver also comes before block in its constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/**
 * Runs [block] with [receiver] on the first resume, then passes the next resumed result through.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
class RestrictedCoroutine(
    completion: Continuation<Any?>?,
    private val receiver: Continuation<Any?>,
    private val block: Function2<Continuation<Any?>, Continuation<Any?>, Any?>,
) : RestrictedContinuationImpl(completion) {
    /**
     * 0 before block runs, 1 while waiting for its suspended result, 2 once that result has been
     * passed through.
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
        // If the first resume carries a failure it is rethrown here, block is skipped and label
        // stays 1.
        result.getOrThrow()
        return block.invoke(receiver, this)
    }
}
