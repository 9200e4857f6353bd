package w5

/** Data transport's event priority (transport-api), under its shortened name. */
typealias c_2 = com.google.android.datatransport.Priority
