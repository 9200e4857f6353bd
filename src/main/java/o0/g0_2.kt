package o0

import androidx.compose.runtime.State

/** Compose's read-only State under its shortened name. */
typealias g0_2<T> = State<T>
