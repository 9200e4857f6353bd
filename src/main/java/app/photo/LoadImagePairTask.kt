package app.photo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import app.image.overlayBitmap
import app.util.loadBitmap
import com.lythe.newyouai.website.R
import java.io.IOException

internal class LoadImagePairTask(
    private val context: Context,
    private val uri: Uri,
    private val resultUrl: String?,
    private val applyOverlay: Boolean,
) {
    suspend fun load(): ResultImages {
        val finished = kotlin.runCatching {
            val stream = context.contentResolver.openInputStream(uri)
            val original = stream?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException(context.getString(R.string.cannot_read_original_photo))
            // Checked only after the original is decoded; a blank URL is treated the same as null.
            if (resultUrl == null || resultUrl.isBlank()) {
                throw IOException(context.getString(R.string.no_result_url))
            }
            val generated = if (resultUrl.startsWith("demo://")) {
                associatedBitmap(original)
            } else {
                loadBitmap(context, resultUrl)
                    ?: throw IOException(context.getString(R.string.cannot_read_generated_result))
            }
            ResultImages(source = original, result = processOverlay(generated))
        }
        // A null stream, failed decode, missing URL or failed fetch all end here as an
        // errorMessage-only ResultImages; the generic string is used only when the exception has
        // no message.
        return finished.getOrElse { ex -> ResultImages(errorMessage = ex.message ?: context.getString(R.string.result_load_failed)) }
    }

    // Demo results are a tinted copy of the original; falls back to the original if it can't be copied.
    private fun associatedBitmap(
        original: Bitmap,
    ): Bitmap =
        original.copy(Bitmap.Config.ARGB_8888, true)
            ?.apply { Canvas(this).drawColor(Color.argb(38, 109, 62, 113), PorterDuff.Mode.SRC_ATOP) } ?: original

    /**
     * The overlay is applied to the generated image only, never to the original.
     */
    private fun processOverlay(
        bitmap: Bitmap,
    ): Bitmap = if (applyOverlay) overlayBitmap(context, bitmap) else bitmap
}
