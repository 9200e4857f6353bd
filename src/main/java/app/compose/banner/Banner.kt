/*
 * Shows composable content in a separate BannerLayout, which positions itself relative to where
 * this composable sits in its parent. The content is set once, with the parent composition, and
 * read through rememberUpdatedState, so new content renders without rebuilding the layout. Effects
 * keep the layout in sync: it is updated on creation and after every recomposition, gets a new
 * position provider when that changes, waits for position changes in a coroutine, and is disposed
 * when this composable leaves. The composable itself measures to zero size and only reports its
 * coordinates and layout direction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.banner

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import java.util.UUID

/**
 * Its value is passed to BannerLayout as the test tag and defaults to empty.
 */
val LocalBannerState = staticCompositionLocalOf<String> { "" }

@Composable
fun LevelPlayBanner(
    positionProvider: BannerPositionProvider,
    onDismissRequest: (() -> Unit)? = null,
    properties: BannerProperties,
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val testTag = LocalBannerState.current
    val layoutDirection = LocalLayoutDirection.current
    val parentComposition = rememberCompositionContext()
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id across saved-state restoration.
    val bannerId = rememberSaveable { UUID.randomUUID() }

    // The host view is created once and renders the content in its own composition.
    val bannerLayout = remember {
        BannerLayout(onDismissRequest, properties, testTag, view, density, positionProvider, bannerId).apply {
            setContent(parentComposition) {
                currentContent()
            }
        }
    }

    DisposableEffect(bannerLayout) {
        bannerLayout.update(onDismissRequest, properties, testTag, layoutDirection)
        onDispose {
            bannerLayout.dispose()
        }
    }

    // Runs after every successful recomposition, so new callbacks, properties, test tag or
    // direction reach the layout, which was built only once.
    SideEffect {
        bannerLayout.update(onDismissRequest, properties, testTag, layoutDirection)
    }

    // Keyed on positionProvider, so the reassignment happens only when the provider changes, and
    // there is nothing to undo on dispose.
    DisposableEffect(positionProvider) {
        bannerLayout.positionProvider = positionProvider
        onDispose {}
    }

    // The coroutine is cancelled when this composable leaves or bannerLayout changes.
    LaunchedEffect(bannerLayout) {
        bannerLayout.awaitPositionChanges()
    }

    val layoutModifier = Modifier.onGloballyPositioned { coordinates ->
        bannerLayout.updateParentCoordinates(coordinates)
    }

    val measurePolicy = remember(bannerLayout, layoutDirection) {
        // Lays out at 0×0 so nothing takes space in the parent, and uses the measure pass to push
        // the current layout direction.
        MeasurePolicy { _, _ ->
            bannerLayout.parentLayoutDirection = layoutDirection
            layout(0, 0) {}
        }
    }

    Layout(modifier = layoutModifier, measurePolicy = measurePolicy)
}

// True when the root window of this view has FLAG_SECURE set.
fun View.isSecureWindow(): Boolean {
    // If the root view's params are not WindowManager.LayoutParams, the safe cast gives null and
    // the result is false.
    val params = rootView.layoutParams as? WindowManager.LayoutParams
    return params != null && (params.flags and WindowManager.LayoutParams.FLAG_SECURE) != 0
}
