/*
 * Fills the report submit button with a small white spinner while loading, and with the localized
 * submit label otherwise.
 */
package app.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lythe.newyouai.website.R

val SUBMIT_BUTTON_CONTENT: @Composable RowScope.(isLoading: Boolean) -> Unit = { isLoading ->
    if (isLoading) {
        // The spinner replaces the label entirely, so the button shows no text while isLoading is
        // true.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = Color.White,
            strokeWidth = 2.dp
        )
    } else {
        Text(text = stringResource(R.string.report_submit))
    }
}
