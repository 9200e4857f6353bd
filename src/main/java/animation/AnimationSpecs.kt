package animation

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/** animation-core's spec builders as compiled callers call them, honouring the defaults mask at the real parameter positions. */
object AnimationSpecs {
    /** tween(durationMillis, delayMillis, easing): mask bit 0 defaults the duration, bit 2 the easing; the delay stays 0. */
    @JvmStatic
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tween(
        durationMillis = if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
        easing = if (mask and 4 != 0) FastOutSlowInEasing else easing,
    )

    /** spring(dampingRatio, stiffness, visibilityThreshold) with the default ratio and stiffness; mask bit 2 defaults the threshold. */
    @JvmStatic
    fun spring(mask: Int, visibilityThreshold: Float?): SpringSpec<Float> =
        spring(visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold)
}
