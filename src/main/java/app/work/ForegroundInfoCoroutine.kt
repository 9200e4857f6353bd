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
    // The future is completed only after getForegroundInfo returns.
    val foregroundInfo = worker.getForegroundInfo()
    completer.future.set(foregroundInfo)
}
