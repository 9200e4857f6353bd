package q9

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlin.math.roundToInt

/** H is Float.roundToInt, j is Modifier.clip. */
object a_2 {
    @JvmStatic
    fun H(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun j(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
