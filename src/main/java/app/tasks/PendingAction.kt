package app.tasks

import c.a_2
import c.b0_2
import d.h_2

/**
 * Back callback that dispatches on [kind]: 0 hands the press to a [Controller], 1 runs the
 * callback lambda it was built with and 2 runs the action stored in a [h_2] holder.
 */
internal class PendingAction : b0_2 {
    val kind: Int
    val payload: Any

    /**
     * Built with the callback flag false; the lambda constructor passes true.
     */
    constructor(payload: Any, kind: Int) : super(false) {
        this.kind = kind
        this.payload = payload
    }

    constructor(onBack: (b0_2) -> Unit) : super(true) {
        kind = 1
        payload = onBack
    }

    override fun a() {
        if (kind == 2) {
            payload as h_2
        }
    }

    override fun b() {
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
            (payload as (b0_2) -> Unit).invoke(this)
        } else {
            (payload as h_2).c.invoke()
        }
    }

    override fun c(event: a_2) {
        if (kind == 2) {
            payload as h_2
        }
    }

    override fun d(event: a_2) {
        if (kind == 2) {
            payload as h_2
        }
    }
}
