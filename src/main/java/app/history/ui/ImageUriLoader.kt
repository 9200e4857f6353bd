package app.history.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.image.BitmapLoader
import androidx.compose.runtime.ProduceStateScope

class ImageUriLoader(
    val context: Context,
    val uriString: String,
) : suspend (ProduceStateScope<Bitmap?>) -> Unit {
    override suspend fun invoke(state: ProduceStateScope<Bitmap?>) {
        val applicationContext = context.applicationContext
        val uri = Uri.parse(uriString)
        // Uses the application context and 256; whatever BitmapLoader.load returns replaces the
        // state value.
        state.value = BitmapLoader.load(applicationContext, uri, 256)
    }
}
