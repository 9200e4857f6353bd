package app.tasks

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import d.h_2

/**
 * Back callback that dispatches on [kind]: 0 hands the press to a [Controller], 1 runs the
 * callback lambda it was built with and 2 runs the action stored in a [h_2] holder.
 */
internal class PendingAction : OnBackPressedCallback {
    val kind: Int
    val payload: Any

    /**
     * Built with the callback flag false; the lambda constructor passes true.
     */
    constructor(payload: Any, kind: Int) : super(false) {
        this.kind = kind
        this.payload = payload
    }

    constructor(onBack: (OnBackPressedCallback) -> Unit) : super(true) {
        kind = 1
        payload = onBack
    }

    override fun handleOnBackCancelled() {
        if (kind == 2) {
            payload as h_2
        }
    }

    override fun handleOnBackPressed() {
        if (kind == 0) {
            val action = payload as Controller
            // Pending actions run first because they can change whether the back callback is still
            // enabled.
            action.executePendingActions(true)
            if (action.backCallback.enabled) {
                action.popBackStackImmediate()
            } else {
                // With the callback disabled, the press is handed on to the host dispatcher
                // instead of popping.
                action.host.dispatcher().onBackPressed()
            }
        } else if (kind == 1) {
            (payload as (OnBackPressedCallback) -> Unit).invoke(this)
        } else {
            (payload as h_2).c.invoke()
        }
    }

    override fun handleOnBackProgressed(backEvent: BackEventCompat) {
        if (kind == 2) {
            payload as h_2
        }
    }

    override fun handleOnBackStarted(backEvent: BackEventCompat) {
        if (kind == 2) {
            payload as h_2
        }
    }
}
