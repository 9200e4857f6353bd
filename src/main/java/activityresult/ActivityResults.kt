package activityresult

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/** OnBackPressedDispatcher.addCallback's callback: enabled, it hands itself to [onBackPressed]. */
class BackCallback(private val onBackPressed: (Any?) -> Any?) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        onBackPressed(this)
    }
}

/** Activity-result contracts by the kind number of their merged class: 3 is RequestPermission. */
@Suppress("UNCHECKED_CAST")
fun PermissionContract(kind: Int): ActivityResultContract<Any?, Any?> = when (kind) {
    3 -> ActivityResultContracts.RequestPermission() as ActivityResultContract<Any?, Any?>
    else -> throw IllegalArgumentException("kind $kind")
}
