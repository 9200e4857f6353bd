package app.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/** Writes what it is given into [state]; the crop view's onCropChange. */
class StateSetterAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** Kind 0 turns the photo a quarter (degrees 0, 90, 180, 270); any other kind counts one up (a retry). */
class IntStateAction(
    @JvmField val state: MutableIntState,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> state.intValue = (state.intValue + 90) % 360
            else -> state.intValue = state.intValue + 1
        }
        return Unit
    }
}

typealias ImageRotationAction = IntStateAction

/** The names the compiled callers give the feature data. */
typealias StyleItem = Hairstyle
typealias HairstyleOption = Hairstyle
typealias StyleOption = StylePreset
typealias ListState = StyleCollection

/** A feature's sheet grid, as HairstyleItemContent names it. */
val StyleCollection.itemAnimator: Int get() = columns
val StyleCollection.itemSize: Int get() = rows

typealias HairstyleRoute = HomeRoute
typealias SessionStep = HomeRoute
