package app.images

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.max

/** Decodes drawable resources into small bitmaps for the style cards. */
object ThumbnailDecoder {
    /**
     * Decodes [resId] so that its longer side is at most [maxSidePx], keeping the aspect ratio.
     * Returns null when the resource can't be decoded.
     */
    fun decodeResource(context: Context, resId: Int, maxSidePx: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(context.resources, resId, bounds)
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSidePx) sample *= 2
        val decoded = BitmapFactory.decodeResource(context.resources, resId, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return null
        val longest = max(decoded.width, decoded.height)
        if (longest <= maxSidePx) return decoded
        val scale = maxSidePx.toFloat() / longest
        return Bitmap.createScaledBitmap(decoded, max(1, (decoded.width * scale).toInt()), max(1, (decoded.height * scale).toInt()), true)
    }
}
