/*
 * Suspend block for produceState that publishes the style thumbnails loaded by ImageUtils as the
 * state's value.
 */
package app.home

import android.content.Context
import androidx.compose.runtime.ProduceStateScope

internal class ContextLoadContinuation(val context: Context) :
    suspend (ProduceStateScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        scope.value = ImageUtils.loadStyleThumbnails(context)
    }
}
