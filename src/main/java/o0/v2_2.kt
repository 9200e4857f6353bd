package o0

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State

/** State, the read side of a MutableState, and produceState's scope, under their shortened names. */
typealias v2_2 = State<Any?>
typealias q1_2<T> = ProduceStateScope<T>
