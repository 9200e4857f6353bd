package o0

import androidx.compose.runtime.Composer

/** The composer's compound key hash, which newer Compose keeps as a Long. */
val Composer.T: Long get() = compoundKeyHash.toLong()
