package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.KeyframesSpec

/** A keyframe entry: a keyframes config's entry for [value], eased with [easing]. */
typealias RenderEntry = KeyframesSpec.KeyframeEntity<Any?>

fun RenderEntry(value: Any?, easing: Easing): KeyframesSpec.KeyframeEntity<Any?> {
    return with(KeyframesSpec.KeyframesSpecConfig<Any?>()) { (value at 0).also { it with easing } }
}
