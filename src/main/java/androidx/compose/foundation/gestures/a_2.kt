@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import androidx.compose.ui.MotionDurationScale

/** Scrollable statics as compiled callers read them: b is DefaultScrollMotionDurationScale. */
object a_2 {
    @JvmField
    val b: MotionDurationScale = DefaultScrollMotionDurationScale
}
