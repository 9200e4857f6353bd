package o6

/** Play services' Preconditions. */
typealias Preconditions = com.google.android.gms.common.internal.Preconditions
