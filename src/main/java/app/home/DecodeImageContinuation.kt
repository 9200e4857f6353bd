/*
 * Suspend block for produceState that decodes the image at the given Uri through BitmapDecoder,
 * passing 256 as the third argument, and publishes the decoded result.
 */
package app.home

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProduceStateScope
import app.image.BitmapDecoder

internal class DecodeImageContinuation(
    private val context: Context,
    private val uri: Uri
) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        scope.value = BitmapDecoder.decodeImage(context, uri, 256)
    }
}
