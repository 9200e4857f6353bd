/*
 * Supplies the result screen's parts as plain classes and lambda factories: the producer that
 * fills ResultImages state, the report dialog's Submit button and action, the before/after
 * comparison content, and restart lambdas. Each restart class keeps every argument of one AppUtils
 * composable call plus its changed flags, and replays that call with the composer the runtime
 * passes in. SubmitReport reads the chosen reason from shared MutableState and launches
 * RequestResultCoroutine, handing it the submitting, showReport and status states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package result

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import app.billing2.ContentReportConfig
import app.billing2.ModerationCategory
import app.photo.LoadResultAction
import app.photo.REPORT_TITLE_CONTENT
import app.photo.RETRY_BUTTON
import app.photo.RequestResultCoroutine
import app.photo.ResultComparisonContent
import app.photo.ResultImages
import app.photo.SUBMIT_BUTTON_CONTENT
import app.ui.accentColor
import app.util.AppUtils
import com.lythe.newyouai.website.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The result screen's composable labels under the names AppUtils reads. */
object ResultComposables {
    @JvmField
    val reportTitle = REPORT_TITLE_CONTENT

    @JvmField
    val retryButtonLabel = RETRY_BUTTON
}

/** ResultImages with its default mask: bit 0 source, bit 1 result, bit 2 errorMessage. */
fun ResultLoadState(source: Bitmap?, result: Bitmap?, errorMessage: String?, defaults: Int): ResultImages =
    ResultImages(
        if (defaults and 1 != 0) null else source,
        if (defaults and 2 != 0) null else result,
        if (defaults and 4 != 0) null else errorMessage,
    )

/**
 * The result screen's produceState producer: app.photo.LoadResultAction for the photo and the
 * result URL. Without a photo the state reports the original as unreadable.
 */
class ResultLoader(
    private val context: Context,
    private val uri: Uri?,
    private val resultUrl: String?,
    private val applyOverlay: Boolean,
    continuation: Any?,
) : suspend (ProduceStateScope<ResultImages>) -> Unit {
    // Runs in produceState's coroutine; each value set on scope.value becomes the screen's
    // ResultImages state.
    override suspend fun invoke(scope: ProduceStateScope<ResultImages>) {
        // Without a uri nothing loads: the state gets only the error message, and the other fields
        // keep ResultImages' defaults.
        if (uri == null) {
            scope.value = ResultImages(errorMessage = context.getString(R.string.cannot_read_original_photo))
            return
        }
        // The scope goes to load as ProduceStateScope<ResultImages?>; the generic cast changes no
        // object, and applyOverlay passes through unchanged.
        LoadResultAction(context, uri, resultUrl, applyOverlay).load(scope as ProduceStateScope<ResultImages?>)
    }
}

/** The report dialog's Submit: enabled once a reason is chosen and while nothing is being sent. */
fun ReportConfirmButton(onSubmit: () -> Any?, selectedReason: ModerationCategory?, submitting: Boolean): @Composable () -> Unit = {
    Button(
        onClick = { onSubmit() },
        enabled = selectedReason != null && !submitting,
        colors = ButtonDefaults.buttonColors(containerColor = accentColor(), contentColor = Color.White),
    ) {
        // The label gets submitting, the flag that also disables the button: with a reason chosen,
        // submitting false enables it and true disables it.
        SUBMIT_BUTTON_CONTENT(submitting)
    }
}

/**
 * Sends the report when a reason is chosen and there is a task and a client: launches
 * RequestResultCoroutine in [scope].
 */
class SubmitReport(
    private val requestId: String?,
    private val client: ContentReportConfig?,
    private val scope: CoroutineScope,
    private val reason: MutableState<Any?>,
    private val successMessage: String,
    private val failureMessage: String,
    private val submitting: MutableState<Any?>,
    private val showReport: MutableState<Any?>,
    private val status: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        // The reason is read when Submit is clicked, so the latest selection counts; a non-null
        // value of another type throws ClassCastException.
        val category = reason.value as ModerationCategory?
        if (category != null && requestId != null && client != null) {
            // If reason, requestId or client is null, nothing is launched and no state changes.
            // launch does not wait, so invoke returns at once; the typed casts on the shared
            // states are unchecked.
            scope.launch(
                block = RequestResultCoroutine(
                    successMessage, failureMessage, submitting as MutableState<Boolean>, client, requestId, category,
                    showReport as MutableState<Boolean>, status as MutableState<String?>,
                ),
            )
        }
        return Unit
    }
}

/**
 * The comparison card's content: the before/after view, 0.82 wide per high like the loading card,
 * with the divider following a drag or a tap (kept within the image).
 */
fun ComparisonContent(onDividerMove: (Any?) -> Any?, original: Bitmap?, generated: Bitmap?, position: Float): @Composable () -> Unit = {
    val onMove by rememberUpdatedState(onDividerMove)
    BoxWithConstraints(
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.82f)
            .pointerInput(Unit) {
                // pointerInput(Unit) keeps its gesture coroutine across recompositions, so
                // callbacks go through onMove, which rememberUpdatedState keeps current. A tap at
                // x 100 on a box 400 px wide (about 488 px high at 0.82) gives 0.25.
                detectTapGestures { onMove((it.x / size.width).coerceIn(0f, 1f)) }
            }
            .pointerInput(Unit) {
                // Each drag change is consumed, marking it handled for other pointer handlers, and
                // then its x maps the same way.
                detectDragGestures { change, _ ->
                    change.consume()
                    // A drag to x 450 on that 400 px box gives 1.125, clamped to 1; x -20 gives 0.
                    onMove((change.position.x / size.width).coerceIn(0f, 1f))
                }
            },
    ) {
        // Until both bitmaps exist, the box keeps its size and stays empty, while gestures still
        // move the divider.
        if (original != null && generated != null) {
            // The returned content runs with this BoxWithConstraints scope, so it can read the
            // box's constraints.
            ResultComparisonContent(original, generated, position).invoke(this)
        }
    }
}

/** Restart lambda of AppUtils.comparisonCard. */
class ComparisonRestart(
    private val original: Bitmap?,
    private val generated: Bitmap?,
    private val position: Float,
    private val onDividerMove: (Any?) -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // changed or 1 sets bit 0, and updateChangedFlags adjusts the saved flags; the four saved
        // arguments and the passed composer complete the call.
        AppUtils.comparisonCard(original, generated, position, onDividerMove, composer as Composer, updateChangedFlags(changed or 1))
        // Unit is returned because the function type's result is Any?.
        return Unit
    }
}

/** Restart lambda of AppUtils.reportDialog. */
class ReportDialogRestart(
    private val selectedReason: ModerationCategory?,
    private val submitting: Boolean,
    private val onReasonSelected: (Any?) -> Any?,
    private val onDismiss: () -> Any?,
    private val onSubmit: () -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Same replay for reportDialog with its five saved arguments.
        AppUtils.reportDialog(
            selectedReason, submitting, onReasonSelected, onDismiss, onSubmit, composer as Composer,
            updateChangedFlags(changed or 1),
        )
        return Unit
    }
}

/** Restart lambda of AppUtils.resultScreen. */
class ResultScreenRestart(
    private val uri: Uri?,
    private val resultUrl: String?,
    private val requestId: String?,
    private val description: String?,
    private val generationApiBaseUrl: String,
    private val previewOnly: Boolean,
    private val onBack: () -> Any?,
    private val onRegenerate: () -> Any?,
    private val onModifyParameters: () -> Any?,
    private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        // Same replay for resultScreen with its nine saved arguments.
        AppUtils.resultScreen(
            uri, resultUrl, requestId, description, generationApiBaseUrl, previewOnly, onBack, onRegenerate,
            onModifyParameters, composer as Composer, updateChangedFlags(changed or 1),
        )
        return Unit
    }
}
