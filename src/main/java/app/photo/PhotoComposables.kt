package app.photo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lythe.newyouai.website.R
import o0.emit

/** The feedback dialog's send button label (ContentSurface's button kind). */
object PhotoComposables {
    @JvmField
    val iconContent = w0.e_2(-1408224961, { _: Any?, composer: Any?, _: Any? ->
        (composer as Composer).emit { Text(stringResource(R.string.feedback_send)) }
    }, false)
}
