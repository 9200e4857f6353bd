@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.work

import androidx.work.CoroutineWorker

/**
 * Bridge coroutine for [androidx.work.CoroutineWorker.getForegroundInfo].
 */
suspend fun foregroundInfoCoroutine(
    completer: ResultFuture,
    worker: CoroutineWorker,
) {
    val foregroundInfo = try {
        worker.getForegroundInfo()
    } catch (throwable: Throwable) {
        // A failed lookup fails the future, so no one waiting on it waits forever.
        completer.future.setException(throwable)
        return
    }
    completer.future.set(foregroundInfo)
}
