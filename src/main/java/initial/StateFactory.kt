package initial

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf

/**
 * Initial-state lambdas of the result screen's saveable states: kind 23 makes the reload counter
 * (0), kind 24 the comparison divider's position (the middle of the card).
 */
class StateFactory(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> mutableIntStateOf(0)
        24 -> mutableFloatStateOf(0.5f)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
