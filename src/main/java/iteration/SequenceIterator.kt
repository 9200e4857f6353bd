/*
 * Runs a suspending sequence builder one element at a time. hasNext resumes the continuation kept
 * in nextStep, and the builder then runs until either yield stores a value, saves its own
 * continuation back in nextStep and suspends, or the builder ends and resumeWith sets done.
 * nextStep must hold the builder's first step before hasNext is first called.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package iteration

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The iterator of a sequence { } builder (the library's own is private to its file): each
 * hasNext() resumes the builder until it yields a value or ends.
 */
class SequenceIterator : SequenceScope<Any?>(), Iterator<Any?>, Continuation<Unit> {
    @JvmField
    var nextStep: Continuation<Unit>? = null
    private var ready = false
    private var done = false
    private var nextValue: Any? = null

    override val context: CoroutineContext get() = EmptyCoroutineContext

    override fun hasNext(): Boolean {
        while (!ready && !done) {
            val step = nextStep ?: throw IllegalStateException("No step")
            nextStep = null
            // nextStep is cleared before resuming so each continuation runs once; yield stores the
            // next one.
            step.resumeWith(Result.success(Unit))
        }
        return ready
    }

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        ready = false
        return nextValue.also { nextValue = null }
    }

    override suspend fun yield(value: Any?) {
        nextValue = value
        ready = true
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override suspend fun yieldAll(iterator: Iterator<Any?>) {
        for (value in iterator) yield(value)
    }

    override fun resumeWith(result: Result<Unit>) {
        // A failure inside the builder is rethrown from the hasNext that resumed it, and done
        // stays false.
        result.getOrThrow()
        done = true
    }
}
