package v

import androidx.compose.animation.core.AnimationVector4D

/** animation-core's AnimationVector4D under its shortened name. */
typealias p_2 = AnimationVector4D
