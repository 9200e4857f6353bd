package app.tasks

import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.FragmentManager

/**
 * Stand-in for fragment 1.5.4's FragmentManager back handling, which PendingAction kind 0 drives:
 * its execPendingActions, mOnBackPressedCallback and mHost are package-private there. Pending work
 * and pops go to the real [manager].
 */
class Controller(
    private val manager: FragmentManager,
    val backCallback: BackCallback,
    val host: Host,
) {
    class BackCallback(var enabled: Boolean)

    class Host(private val dispatcher: OnBackPressedDispatcher) {
        fun dispatcher(): OnBackPressedDispatcher = dispatcher
    }

    fun executePendingActions(allowStateLoss: Boolean): Boolean = manager.executePendingTransactions()

    fun popBackStackImmediate(): Boolean = manager.popBackStackImmediate()
}
