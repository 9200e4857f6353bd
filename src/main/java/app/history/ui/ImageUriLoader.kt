package app.history.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.image.BitmapLoader
import o0.q1_2

class ImageUriLoader(
    val context: Context,
    val uriString: String,
) : suspend (q1_2<Bitmap?>) -> Unit {
    /**
     * Loads through the application context. The result, including null, replaces state.value.
     */
    override suspend fun invoke(state: q1_2<Bitmap?>) {
        val applicationContext = context.applicationContext
        // Uri.parse accepts malformed strings without throwing. Any failure surfaces only inside
        // BitmapLoader.load.
        val uri = Uri.parse(uriString)
        state.value = BitmapLoader.load(applicationContext, uri, 256)
    }
}
