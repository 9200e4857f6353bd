/*
 * Suspend block for produceState that runs LoadBitmapSuspend on the IO dispatcher, keeping the
 * load off the main thread. Whatever the block returns becomes the state's value.
 */
package app.home

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadImageContinuation(
    private val context: Context,
    private val uri: Uri
) : suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        scope.value = withContext(Dispatchers.IO, LoadBitmapSuspend(context, uri, null) as suspend CoroutineScope.() -> Any?)
    }
}
