/*
 * Wraps a produceState producer as a suspend function of a CoroutineScope. Each invoke builds a
 * StateProducerScope from the shared MutableState and the caller's coroutine context, then runs
 * the producer in it, so values the producer sets go straight into that state by delegation.
 */
@file:Suppress("UNCHECKED_CAST")

package runtime

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * produceState's effect: runs [producer] with a ProduceStateScope that writes [state] (the
 * continuation argument of the compiled form is unused).
 */
class ProduceStateTask(
    private val producer: Function2<*, *, *>,
    private val state: MutableState<Any?>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Reusing the caller's context means cancelling the launching coroutine also cancels any
     * awaitDispose inside the producer.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (producer as suspend (ProduceStateScope<Any?>) -> Unit).invoke(StateProducerScope(state, scope.coroutineContext))
    }
}

private class StateProducerScope(
    state: MutableState<Any?>,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<Any?>, MutableState<Any?> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing =
        try {
            // The block never resumes, so only cancellation leaves it.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            // onDispose runs before the CancellationException propagates.
            onDispose()
        }
}
