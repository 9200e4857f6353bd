@file:OptIn(ExperimentalFoundationApi::class)

package app.motion

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec

/** foundation's BringIntoViewSpec, with its distance calculation and animation spec as the copies name them. */
interface ScrollOffsetSpec : BringIntoViewSpec {
    fun computeFling(offset: Float, size: Float, containerSize: Float): Float

    fun getEasing(): AnimationSpec<Float>

    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float =
        computeFling(offset, size, containerSize)

    override val scrollAnimationSpec: AnimationSpec<Float>
        get() = getEasing()
}
