package app.settings

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.billing2.DiagnosticReportConfig
import app.billing2.DiagnosticReportSender
import app.config.AppConfigLoader
import app.history.ui.TextFieldContent
import app.home.ContentSurface
import app.home.HomeButtonsContent
import app.home.ResetSuspendAction
import app.home.SectionContent
import com.lythe.newyouai.website.R
import generation.diagnostics.GenerationFailureStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The feedback ("Report a problem") dialog. Its four states, always handed on in this order:
 * open (Boolean: shown), message (String, at most 500 characters), sending (Boolean) and outcome
 * (null before a send, else the send's Result holding the failure logs it carried).
 */

/**
 * Opens the feedback dialog for a fresh attempt (a send cut off by closing the dialog is over); a
 * draft message stays. The dialog reads [store] when it sends.
 */
fun openFeedback(
    store: GenerationFailureStore, open: MutableState<Any?>, message: MutableState<Any?>,
    sending: MutableState<Any?>, outcome: MutableState<Any?>,
) {
    sending.value = false
    outcome.value = null
    open.value = true
}

/**
 * The feedback dialog, shown while [open] is true: the message with its N/500 counter, Send
 * (disabled while sending) and Cancel, then the outcome with Done (or Send again after a failure).
 * Send posts the message and [store]'s failure logs to the backend's diagnostic reports. Once a
 * sent report's dialog is closed, those logs leave the store, the states start over and [onSent]
 * runs.
 */
@Composable
fun FeedbackDialog(
    store: GenerationFailureStore, open: MutableState<Any?>, message: MutableState<Any?>,
    sending: MutableState<Any?>, outcome: MutableState<Any?>, onSent: () -> Unit = {},
) {
    val result = outcome.value as Result<*>?
    val sentAndClosed = open.value != true && result?.isSuccess == true
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(sentAndClosed, block = ResetSuspendAction(
        sentAndClosed, { onSent() }, store, open, message, sending, outcome, null,
    ) as suspend CoroutineScope.() -> Unit)
    if (open.value != true) return

    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val isSending = sending.value == true
    val sent = result?.isSuccess == true
    val close = { open.value = false }
    AlertDialog(
        onDismissRequest = close,
        title = { SectionContent.REPORT_PROBLEM() },
        text = {
            Column {
                OutlinedTextField(
                    value = message.value as String,
                    onValueChange = { message.value = it.take(500) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !isSending && !sent,
                    label = { SectionContent.FEEDBACK_LABEL() },
                    placeholder = { SectionContent.FEEDBACK_HINT() },
                    supportingText = { TextFieldContent(message, 1).invoke(currentComposer, 0) },
                    minLines = 3,
                )
                if (result != null) {
                    val text = if (sent) {
                        context.getString(R.string.report_success)
                    } else {
                        val error = result.exceptionOrNull()
                        context.getString(R.string.feedback_failed_format, error?.message ?: error.toString())
                    }
                    ContentSurface(sent, text).invoke(currentComposer, 0)
                }
            }
        },
        confirmButton = {
            if (sent) {
                TextButton(onClick = close) { HomeButtonsContent.DONE_BUTTON.invoke(this, currentComposer, 0) }
            } else {
                ContentSurface(isSending, {
                    scope.launch { sendFeedback(context, store, message, sending, outcome) }
                }).invoke(currentComposer, 0)
            }
        },
        dismissButton = if (sent) null else {
            { TextButton(onClick = close) { HomeButtonsContent.CANCEL_BUTTON.invoke(this, currentComposer, 0) } }
        },
    )
}

/**
 * Sends the message with the store's failure logs on the IO dispatcher; the outcome keeps the logs
 * sent. Closing the dialog cancels the wait, and no outcome is kept.
 */
private suspend fun sendFeedback(
    context: Context, store: GenerationFailureStore, message: MutableState<Any?>,
    sending: MutableState<Any?>, outcome: MutableState<Any?>,
) {
    sending.value = true
    val text = message.value as String
    val baseUrl = AppConfigLoader.load(context).generationApiBaseUrl
    outcome.value = runCatching {
        withContext(Dispatchers.IO) {
            val logs = store.loadEntries()
            DiagnosticReportSender(text, logs, DiagnosticReportConfig(context, baseUrl)).send()
            logs
        }
    }.onFailure { if (it is CancellationException) throw it }
    sending.value = false
}
