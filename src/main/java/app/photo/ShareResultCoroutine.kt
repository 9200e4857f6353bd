/*
 * Shares the result bitmap. It first sets item to failure, then writes the bitmap through
 * ShareCacheWriter on Dispatchers.IO. A null Uri sets item to cancellation. Otherwise item is
 * cleared and a chooser is started with an ACTION_SEND JPEG intent.
 */
package app.photo

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.lythe.newyouai.website.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareResultCoroutine(
    val failure: String,
    val cancellation: String,
    val source: Context,
    val item: MutableState<String?>,
    val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        item.value = failure
        val uri: Uri? = withContext(Dispatchers.IO, ShareCacheWriter(source, bitmap))
        if (uri == null) {
            item.value = cancellation
        } else {
            item.value = null
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/jpeg"
                putExtra(Intent.EXTRA_STREAM, uri)
                // The clip data and FLAG_GRANT_READ_URI_PERMISSION together let the app chosen in
                // the chooser read the Uri.
                clipData = ClipData.newRawUri("NewYou AI result", uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            source.startActivity(
                Intent.createChooser(
                    intent,
                    source.getString(R.string.share_result)
                )
            )
        }
    }
}
