package app.photo

/**
 * Data class to hold result images
 */
data class ResultImages(
    val source: android.graphics.Bitmap? = null,
    val result: android.graphics.Bitmap? = null,
    val errorMessage: String? = null
)
