package o0

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf

/** Snapshot state holders under their shortened names. */
typealias b1_2 = MutableState<Any?>
typealias h1_2 = MutableIntState

/** mutableIntStateOf, as compiled callers construct it. */
fun h1_2(value: Int): MutableIntState = mutableIntStateOf(value)

fun MutableIntState.h(value: Int) {
    intValue = value
}

fun MutableIntState.g(): Int = intValue
