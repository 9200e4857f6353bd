package c6

/** Data transport's reason for a dropped log event (transport-runtime), under its shortened name. */
typealias c_2 = com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason
