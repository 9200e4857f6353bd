/*
 * Exposes the result screen's error, loading and comparison cards, and its accent and muted
 * colours, as composables that pass currentComposer and zero changed flags to AppUtils. The colour
 * functions rebuild a Color by reading AppUtils' packed Long back as a ULong, while textColor
 * reads the theme directly.
 */
package app.ui

import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.util.AppUtils

/** The result screen's cards and colours as composables; each forwards to AppUtils. */
@Composable
fun showLoadError(message: String, onRetry: () -> Any?) = AppUtils.errorCard(message, onRetry, currentComposer, 0)

@Composable
fun showLoadingState() = AppUtils.loadingCard(0, currentComposer)

@Composable
fun crossfadeImages(original: Bitmap, generated: Bitmap, dividerPosition: Float, onDividerMove: (Any?) -> Any?) =
    AppUtils.comparisonCard(original, generated, dividerPosition, onDividerMove, currentComposer, 0)

@Composable
fun accentColor(): Color = Color(AppUtils.getPrimaryColor(currentComposer).toULong())

@Composable
fun mutedTextColor(): Color = Color(AppUtils.getSecondaryColor(currentComposer).toULong())

/** Text on the screen's background. */
@Composable
fun textColor(): Color = MaterialTheme.colorScheme.onBackground
