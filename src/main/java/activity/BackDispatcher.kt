package activity

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/** addCallback with an optional owner: without one the callback is added unscoped. */
fun OnBackPressedDispatcher.addCallback(owner: LifecycleOwner?, callback: OnBackPressedCallback) {
    if (owner != null) addCallback(owner, callback) else addCallback(callback)
}
