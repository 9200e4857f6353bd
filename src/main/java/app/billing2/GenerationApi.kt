package app.billing2

import android.net.Uri
import app.compose.banner.GenerationResult

/** The generation backend: create a generation from an uploaded photo, then read its status. */
interface GenerationApi {
    suspend fun createGeneration(
        imageUri: Uri,
        maskUri: Uri?,
        styleId: String,
        styleName: String,
        idempotencyKey: String,
        rewardAdSessionId: String?,
    ): GenerationResult

    suspend fun fetchStatus(generationId: String): GenerationResult?
}
