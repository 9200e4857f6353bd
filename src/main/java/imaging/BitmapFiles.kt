package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlin.math.max

/** Reads a chosen photo for the crop step and keeps the cropped photo in the app's files. */
object BitmapFiles {
    /** The longest side a photo is read at. */
    const val MAX_SIDE_PX = 1600

    /** Decodes [uri], its longest side at most [MAX_SIDE_PX]; throws IOException when it can't be read. */
    @JvmStatic
    fun loadBitmap(context: Context, uri: Uri): Bitmap {
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).use {
            BitmapFactory.decodeStream(it, null, bounds)
        }
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE_PX) sample *= 2
        val decoded = (resolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")).use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: throw IOException("Not an image: $uri")
        val longest = max(decoded.width, decoded.height)
        if (longest <= MAX_SIDE_PX) return decoded
        val scale = MAX_SIDE_PX.toFloat() / longest
        return Bitmap.createScaledBitmap(
            decoded, max(1, (decoded.width * scale).toInt()), max(1, (decoded.height * scale).toInt()), true,
        )
    }

    /** Writes [bitmap] as a JPEG under the app's files and returns its file Uri. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): Uri {
        val dir = File(context.filesDir, "photos").apply { mkdirs() }
        val file = File(dir, "photo-${UUID.randomUUID()}.jpg")
        file.outputStream().use {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 94, it)) throw IOException("Cannot encode the photo")
        }
        return Uri.fromFile(file)
    }
}
