/*
 * Holds two empty composable lambdas usable as placeholder content.
 */
package app.compose.banner

import androidx.compose.runtime.Composable

object EmptyComposable {
    val noOpContent: @Composable () -> Unit = { }
    val noOpContentFlagged: @Composable () -> Unit = { }
}
