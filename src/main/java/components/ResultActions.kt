@file:Suppress("UNCHECKED_CAST")

package components

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.photo.CANCEL_BUTTON
import app.photo.ResultImages
import app.photo.SaveBitmapAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The result screen's save: launches app.photo.SaveBitmapAction for the bitmap it is given
 * (kind 1 of its merged class).
 */
class SaveImageAction(
    private val scope: CoroutineScope,
    private val savingMessage: String,
    private val successMessage: String,
    private val failureMessage: String,
    private val status: MutableState<Any?>,
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(bitmap: Any?): Any? {
        scope.launch {
            SaveBitmapAction(
                savingMessage, successMessage, failureMessage, status as MutableState<String?>, context, bitmap as Bitmap,
            ).save()
        }
        return Unit
    }
}

/** The storage permission's answer: granted saves the loaded result, refused shows [deniedMessage]. */
class PermissionResultHandler(
    private val saveImage: (Any?) -> Any?,
    private val deniedMessage: String,
    private val loadState: MutableState<Any?>,
    private val status: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any? {
        if (granted == true) {
            (loadState.value as ResultImages).result?.let { saveImage(it) }
        } else {
            status.value = deniedMessage
        }
        return Unit
    }
}

/** Writes what it is given into [state] (kind 4 of its merged class: the chosen report reason). */
class StateSetter(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** The report dialog's Cancel: a text button, disabled while the report is being sent. */
fun DismissButton(submitting: Boolean, onDismiss: () -> Any?): @Composable () -> Unit = {
    TextButton(onClick = { onDismiss() }, enabled = !submitting, content = CANCEL_BUTTON)
}
