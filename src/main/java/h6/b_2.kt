package h6

/** Data transport's critical section (transport-runtime), under its shortened name. */
typealias b_2 = com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection<Any?>
