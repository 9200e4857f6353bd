/*
 * Runs LoadImagePairTask on the IO dispatcher and writes the ResultImages it returns into a
 * Compose produceState scope, so decoding and fetching stay off the caller's thread.
 */
package app.photo

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadResultAction(
    private val context: Context,
    private val uri: Uri,
    private val resultUrl: String?,
    private val applyOverlay: Boolean,
) {
    suspend fun load(state: ProduceStateScope<ResultImages?>) {
        state.value =
            withContext(Dispatchers.IO) { LoadImagePairTask(context, uri, resultUrl, applyOverlay).load() }
    }
}
