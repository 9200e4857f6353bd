package app.ads

import android.app.Application
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.billing2.GenerationApi
import app.compose.banner.GenerationResult
import app.compose.banner.GenerationStatus
import com.lythe.newyouai.website.R
import generation.diagnostics.GenerationFailureStore
import java.util.UUID
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one generation: creates it from the photo, polls its status, and records a failure in the
 * failure log. Leaving the generating screen cancels [generationJob].
 */
class GenerationViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var generationJob: Job? = null

    /** The running generation's progress, 0 to 100. */
    var progress by mutableIntStateOf(0)
        private set

    /** The app's message for the failed generation; null while none failed. */
    var error by mutableStateOf<String?>(null)
        private set

    /**
     * Starts a generation of [styleId] on [photo] with a fresh idempotency key; [onSucceeded] gets
     * the finished generation.
     */
    fun generate(
        api: GenerationApi,
        photo: Uri,
        styleId: String,
        styleName: String,
        rewardSessionId: String?,
        onSucceeded: suspend (GenerationResult) -> Unit,
    ) {
        generationJob?.cancel()
        progress = 0
        error = null
        val requestId = UUID.randomUUID().toString()
        generationJob = viewModelScope.launch {
            var taskId: String? = null
            var phase = "create"
            try {
                var result = api.createGeneration(photo, null, styleId, styleName, requestId, rewardSessionId)
                taskId = result.id
                phase = "poll"
                var failedPolls = 0
                while (result.status != GenerationStatus.SUCCEEDED && result.status != GenerationStatus.FAILED) {
                    progress = result.progress
                    delay(POLL_INTERVAL_MS)
                    // A poll that fails is tried again; the host counts as unreachable after a run of them.
                    val polled = api.fetchStatus(result.id)
                    if (polled == null) {
                        if (++failedPolls == MAX_FAILED_POLLS) {
                            throw java.io.IOException(getApplication<Application>().getString(R.string.service_host_unavailable))
                        }
                    } else {
                        failedPolls = 0
                        result = polled
                    }
                }
                if (result.status == GenerationStatus.FAILED) {
                    fail(requestId, taskId, styleId, phase, "GENERATION_FAILED",
                        result.errorMessage ?: getApplication<Application>().getString(R.string.generation_failed))
                } else {
                    progress = 100
                    onSucceeded(result)
                }
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (thrown: Exception) {
                fail(requestId, taskId, styleId, phase, thrown.javaClass.simpleName,
                    thrown.message ?: getApplication<Application>().getString(R.string.generation_failed))
            }
        }
    }

    private fun fail(requestId: String, taskId: String?, styleId: String, phase: String, type: String, message: String) {
        error = message
        GenerationFailureStore(getApplication()).record(requestId, taskId, styleId, phase, type, message)
    }

    private companion object {
        const val POLL_INTERVAL_MS = 1_000L
        const val MAX_FAILED_POLLS = 10
    }
}
