/*
 * Holds the text content of several result-screen buttons as composable lambdas with a RowScope
 * receiver, so they can be passed straight into a Material 3 button's content slot.
 */
package app.ads

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.textColor
import com.lythe.newyouai.website.R

public object ButtonTextLambda {
    /**
     * As object vals, each lambda is created once, and the same instance is reused on every
     * recomposition.
     */
    public val viewResultButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.view_result),
            fontWeight = FontWeight.Bold
        )
    }

    public val regenerateButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.regenerate),
            fontWeight = FontWeight.Bold
        )
    }

    public val backToEditButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.back_to_edit_photo),
            fontWeight = FontWeight.Medium
        )
    }

    /**
     * Unlike the others, it is smaller and takes its color from textColor() rather than the
     * inherited content color.
     */
    public val reportProblemButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.report_a_problem),
            color = textColor(),
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
