package ha

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' Mutex under its shortened name; e(owner) is unlock. */
typealias d_2 = Mutex

fun Mutex.e(owner: Any?) = unlock(owner)
