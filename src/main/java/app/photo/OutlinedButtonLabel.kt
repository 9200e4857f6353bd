/*
 * Provides a button label that looks up the string resource ID it is given and draws it at 13 sp.
 */
package app.photo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

val OUTLINED_BUTTON_LABEL: @Composable RowScope.(labelRes: Int) -> Unit = { labelRes ->
    Text(
        text = stringResource(labelRes),
        fontSize = 13.sp,
    )
}
