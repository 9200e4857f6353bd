package app.image

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import imaging.BitmapFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

/** Small bitmaps of photos (history thumbnails, the photo card). */
object BitmapLoader {
    /** [uri] decoded with its longest side at most [maxSide], or null when it can't be read. */
    suspend fun load(context: Context, uri: Uri, maxSide: Int): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            val bitmap = BitmapFiles.loadBitmap(context, uri)
            val longest = max(bitmap.width, bitmap.height)
            if (longest <= maxSide) {
                bitmap
            } else {
                val scale = maxSide.toFloat() / longest
                Bitmap.createScaledBitmap(
                    bitmap, max(1, (bitmap.width * scale).toInt()), max(1, (bitmap.height * scale).toInt()), true,
                )
            }
        }.getOrNull()
    }
}

/** The same decode under the name the photo card's loader uses. */
object BitmapDecoder {
    suspend fun decodeImage(context: Context, uri: Uri, maxSide: Int): Bitmap? = BitmapLoader.load(context, uri, maxSide)
}
