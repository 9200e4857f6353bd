package activityresult

import androidx.activity.OnBackPressedCallback

/** OnBackPressedDispatcher.addCallback's callback: enabled, it hands itself to [onBackPressed]. */
class BackCallback(private val onBackPressed: (Any?) -> Any?) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}
