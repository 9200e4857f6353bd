/*
 * Holds the two label composables the history card's buttons draw, both built by label.
 */
package app.history.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lythe.newyouai.website.R
import o0.emit

/** The history card's button labels: "View result" and "Delete". */
object HistoryScreenSingletons {
    @JvmField
    val primaryButtonContent: (Any?, Any?, Any?) -> Any? = label(R.string.view_result)

    @JvmField
    val outlinedButtonContent: (Any?, Any?, Any?) -> Any? = label(R.string.delete)

    /**
     * Both labels share the 12 sp semi-bold style; only the string resource differs.
     */
    private fun label(text: Int): (Any?, Any?, Any?) -> Any? = { _, composer, _ ->
        (composer as Composer).emit { Text(stringResource(text), fontSize = 12.sp, fontWeight = FontWeight.SemiBold) }
    }
}
