/*
 * Runs a content report as a suspend step. It raises invalidModelResponse while
 * ContentReportSender.send() runs on Dispatchers.IO, and wraps that call in runCatching so a
 * thrown error becomes a failed Result instead of escaping. It then lowers invalidModelResponse
 * and outputModeration and sets modelMessage.
 */
package app.photo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.billing2.ContentReportSender
import app.billing2.ContentReportConfig
import app.billing2.ModerationCategory

class RequestResultCoroutine(
    val uRITooLarge: String,
    val uRITooSmall: String,
    val invalidModelResponse: MutableState<Boolean>,
    val generationEnqueuer: ContentReportConfig,
    val modelErrorDetail: String,
    val generationInput: ModerationCategory,
    val outputModeration: MutableState<Boolean>,
    val modelMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        invalidModelResponse.value = true
        val result = runCatching {
            withContext(Dispatchers.IO) {
                ContentReportSender(generationEnqueuer, modelErrorDetail, generationInput).send()
            }
        }
        invalidModelResponse.value = false
        outputModeration.value = false
        // A send that returns normally shows uRITooLarge; any exception thrown by the send shows
        // uRITooSmall instead.
        modelMessage.value = if (result.isSuccess) uRITooLarge else uRITooSmall
    }
}
