/*
 * Binds navigateBack on HomeScreenKt to one back stack as a zero-argument function reference;
 * invoke passes backStack to navigateBack for every variant value and returns Unit, so the variant
 * does not change what happens.
 */
package app.home

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.HomeScreens as HomeScreenKt

/**
 * Function reference to HomeScreen's navigateBack for the given back stack.
 */
class NavigateBackReference(
    @JvmField val backStack: SnapshotStateList<Any?>,
    @JvmField val variant: Int,
) : FunctionReferenceImpl(
    0,
    HomeScreenKt::class.java,
    "navigateBack",
    "HomeScreen\$navigateBack(Landroidx/compose/runtime/snapshots/SnapshotStateList;)V",
    0,
), Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> HomeScreenKt.navigateBack(backStack)
            1 -> HomeScreenKt.navigateBack(backStack)
            2 -> HomeScreenKt.navigateBack(backStack)
            else -> HomeScreenKt.navigateBack(backStack)
        }
        return Unit
    }
}
