package app.compose.banner

/** Where a generation stands; the backend sends these names, in any case. */
enum class GenerationStatus { QUEUED, PROCESSING, SUCCEEDED, FAILED }

/** One generation as the backend reports it. */
data class GenerationResult(
    val id: String,
    val status: GenerationStatus,
    val progress: Int,
    val resultImageUrl: String?,
    val errorMessage: String?,
)
