/*
 * Holds reusable button-label lambdas. Each one is a RowScope composable that draws a single
 * localized Text, so it can be passed straight in as the content slot of a Material button. The
 * save, share and regenerate labels use SemiBold weight, and the hairstyle and report labels use
 * Medium. The retry and cancel labels keep the default weight.
 */
package app.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.lythe.newyouai.website.R

val RETRY_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.retry_loading_result))
}

val SAVE_IMAGE_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.save_image), fontWeight = FontWeight.SemiBold)
}

val SHARE_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.share), fontWeight = FontWeight.SemiBold)
}

val REGENERATE_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.regenerate), fontWeight = FontWeight.SemiBold)
}

val MODIFY_HAIRSTYLE_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.modify_hairstyle), fontWeight = FontWeight.Medium)
}

val REPORT_RESULT_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.report_result), fontWeight = FontWeight.Medium)
}

val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel))
}
