package d

import app.tasks.PendingAction
import androidx.activity.OnBackPressedCallback

/**
 * A back-handling entry: c is the action it runs when back is pressed, a its back callback (a PendingAction of
 * kind 2, which runs c), b the handle it is registered under once MultiActionFunction's kind 2 has added it.
 */
class h_2(@JvmField val c: () -> Unit) {
    @JvmField val a: OnBackPressedCallback = PendingAction(this, 2)
    @JvmField var b: Any? = null
}
