package keyevents

import android.view.KeyEvent
import android.view.View
import app.util.AppUtils
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * The state of ViewCompat's unhandled-key manager (package-private in core): views that hold
 * listeners, keys captured on key down, and the last event dispatched before the hierarchy.
 */
class KeyEventTracker {
    @JvmField
    var viewsWithListeners: WeakHashMap<View, Boolean>? = null

    @JvmField
    var capturedKeys: android.util.SparseArray<WeakReference<View>>? = null

    @JvmField
    var lastDispatchedEvent: WeakReference<KeyEvent>? = null
}

object ViewKeyEvents {
    /** ViewCompat.dispatchUnhandledKeyEventBeforeHierarchy, package-private in core; AppUtils holds its body. */
    @JvmStatic
    fun dispatchBeforeHierarchy(view: View, event: KeyEvent): Boolean = AppUtils.dispatchUnhandledBeforeHierarchy(view, event)
}
