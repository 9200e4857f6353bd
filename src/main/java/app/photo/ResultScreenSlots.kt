package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import o0.emit
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.billing2.ModerationCategory
import app.util.AppUtils
import kotlinx.coroutines.CoroutineScope

/** The result screen's composable slots under the names its content reads. */
object ResultScreenSlots {
    @JvmField val demoNotice = NOTE_CONTENT
    @JvmField val saveButtonLabel = SAVE_IMAGE_BUTTON
    @JvmField val shareButtonLabel = SHARE_BUTTON
    @JvmField val primaryButtonLabel = REGENERATE_BUTTON
    @JvmField val secondaryButtonLabel = MODIFY_HAIRSTYLE_BUTTON
    @JvmField val reportButtonLabel = REPORT_RESULT_BUTTON
    @JvmField val sliderHandle = ARROW_CONTENT
    @JvmField val originalBadge = ORIGINAL_CONTENT
    @JvmField val resultBadge = RESULT_CONTENT
}

/**
 * The screen's content as the slot a compiled caller hands to rememberComposableLambda: a
 * function of (padding, composer, flags) that runs the composable invoke.
 */
fun ResultScreenContent.asSlot(): (Any?, Composer, Int) -> Unit = { padding, composer, _ ->
    composer.emit { this(padding as PaddingValues) }
}

/** Draws the result only left of the divider at [fraction] of the width. */
fun ResultRevealClip(fraction: Float): ContentDrawScope.() -> Unit = { CONTENT_ALPHA_DRAWER(fraction) }

/** Saves [bitmap] to the gallery as [displayName]; the failure is kept in the result. */
fun saveBitmap(context: Context, displayName: String, bitmap: Bitmap): Result<Unit> =
    runCatching { AppUtils.saveToGallery(context, displayName, bitmap) }

/** Writes [bitmap] to the share cache; the content Uri, or null when it could not be written. */
class ShareCacheWriter(private val context: Context, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? =
        runCatching { AppUtils.saveToShareCache(context, bitmap) }.getOrNull()
}

/** The report reasons list (REPORT_REASONS_LIST) for the given values, as a dialog slot. */
fun ReportReasonList(
    reasons: List<Pair<ModerationCategory, Int>>,
    submitting: Boolean,
    selectedReason: ModerationCategory?,
    onReasonSelected: (Any?) -> Any?,
): @Composable () -> Unit = { REPORT_REASONS_LIST(reasons, submitting, selectedReason) { onReasonSelected(it) } }
