/*
 * Runs the worker's doWork and completes its future with either the result or any error thrown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.work

import androidx.work.CoroutineWorker

/**
 * Bridge coroutine for [androidx.work.CoroutineWorker.doWork].
 */
suspend fun doWorkCoroutine(worker: CoroutineWorker) {
    val result = try {
        worker.doWork()
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
        return
    }
    // Setting the result can itself throw, and that error also goes to the future.
    try {
        worker.future.set(result)
    } catch (throwable: Throwable) {
        worker.future.setException(throwable)
    }
}
