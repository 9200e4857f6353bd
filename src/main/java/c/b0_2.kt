package c

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback

/**
 * activity's OnBackPressedCallback with its handlers as compiled subclasses name them: a = cancelled,
 * b = pressed, c = progressed, d = started.
 */
abstract class b0_2(enabled: Boolean) : OnBackPressedCallback(enabled) {
    open fun a() {}

    abstract fun b()

    open fun c(event: BackEventCompat) {}

    open fun d(event: BackEventCompat) {}

    final override fun handleOnBackCancelled() = a()

    final override fun handleOnBackPressed() = b()

    final override fun handleOnBackProgressed(backEvent: BackEventCompat) = c(backEvent)

    final override fun handleOnBackStarted(backEvent: BackEventCompat) = d(backEvent)
}
