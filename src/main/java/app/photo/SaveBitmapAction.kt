/*
 * Saves a bitmap on the IO dispatcher under a timestamped JPEG name, reporting progress through a
 * Compose state that moves from savingMessage to either successMessage or failureMessage.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class SaveBitmapAction(
    private val savingMessage: String,
    private val successMessage: String,
    private val failureMessage: String,
    private val status: MutableState<String?>,
    private val context: Context,
    private val bitmap: Bitmap,
) {
    suspend fun save() {
        status.value = savingMessage
        // Locale.US keeps the digits ASCII whatever the device locale; the timestamp has
        // one-second resolution.
        val file = "NewYou_${
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        }.jpg"
        val result = withContext(Dispatchers.IO) { saveBitmap(context, file, bitmap) }
        // Only success or failure of the Result is used; its error detail is not shown.
        status.value = if (result.isFailure) failureMessage else successMessage
    }
}
