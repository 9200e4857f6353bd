package app.motion

import kotlinx.coroutines.CompletableDeferred

/**
 * Stand-in for foundation's PressGestureScopeImpl (TapGestureDetector.kt), whose released and
 * canceled flags and release signal are private there.
 */
class GestureState {
    @JvmField
    var released = false

    @JvmField
    var cancelled = false

    /** Completed once the press is released or cancelled; waiters suspend on it. */
    @JvmField
    val signal = CompletableDeferred<Unit?>()
}
