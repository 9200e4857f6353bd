package ca

import kotlinx.coroutines.flow.MutableStateFlow

/** A MutableStateFlow under its shortened name; j(expected, value) is its update (null expected: set). */
typealias j1_2 = MutableStateFlow<Any?>

fun MutableStateFlow<Any?>.j(expected: Any?, value: Any?): Boolean =
    if (expected == null) { this.value = value; true } else compareAndSet(expected, value)
