package generation.history

/** A saved image generation with private copies of its source and result photos. */
data class GenerationHistoryEntry(
    val id: String,
    val taskId: String,
    val styleId: String,
    val styleName: String,
    val sourcePhotoUri: String,
    val resultPhotoUri: String,
    val createdAtMillis: Long,
)
