package u5

/** Throwable.addSuppressed under its shortened holder. */
object k {
    @JvmStatic
    fun p(cause: Throwable, suppressed: Throwable) = cause.addSuppressed(suppressed)
}
