@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

package app.compose.banner

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/** Compose's Popup host and its parameters under the names the copy in Banner.kt uses. */
typealias BannerLayout = PopupLayout
typealias BannerPositionProvider = PopupPositionProvider
typealias BannerProperties = PopupProperties

/** Shows the host (first time) and applies the latest parameters. */
fun PopupLayout.update(onDismissRequest: (() -> Unit)?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) {
    if (parent == null) show()
    updateParameters(onDismissRequest, properties, testTag, layoutDirection)
}

/** Disposes the host's composition and removes its window. */
fun PopupLayout.dispose() {
    disposeComposition()
    dismiss()
}

fun PopupLayout.updateParentCoordinates(coordinates: LayoutCoordinates) = updateParentLayoutCoordinates(coordinates)

/** Follows the anchor: checks its position on screen every frame while the caller runs. */
suspend fun PopupLayout.awaitPositionChanges() {
    while (currentCoroutineContext().isActive) {
        withInfiniteAnimationFrameNanos {}
        pollForLocationOnScreenChange()
    }
}
