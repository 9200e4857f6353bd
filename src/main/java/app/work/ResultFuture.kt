@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.work

import androidx.work.ForegroundInfo
import androidx.work.JobListenableFuture
import androidx.work.impl.utils.futures.SettableFuture

/** work-runtime's JobListenableFuture (CoroutineWorker.getForegroundInfoAsync's future). */
typealias ResultFuture = JobListenableFuture<ForegroundInfo>

/** The future to complete; its underlying SettableFuture is private, so set goes through complete. */
val <R> JobListenableFuture<R>.future: JobListenableFuture<R> get() = this

fun <R> JobListenableFuture<R>.set(value: R) = complete(value)

/** Fails the future through its underlying SettableFuture, which the library keeps private. */
fun JobListenableFuture<*>.setException(error: Throwable) {
    val underlying = JobListenableFuture::class.java.getDeclaredField("underlying").apply { isAccessible = true }
    (underlying.get(this) as SettableFuture<*>).setException(error)
}
