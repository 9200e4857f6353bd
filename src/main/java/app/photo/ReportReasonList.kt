/*
 * Draws the report-reason picker: a prompt, one full-width outlined button per reason, and a
 * privacy note. The composable keeps no selection state of its own. The caller passes in the
 * selected category and gets clicks through onReasonSelected, so the highlight only moves once the
 * caller passes the new selection back in.
 */
package app.photo

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.billing2.ModerationCategory
import app.util.getAccentColor
import app.util.getSecondaryColor
import com.lythe.newyouai.website.R

// Each reason is paired with the string resource of its button label.
val REPORT_REASONS_LIST: @Composable (
    reasons: List<Pair<ModerationCategory, Int>>,
    isSubmitting: Boolean,
    selectedReason: ModerationCategory?,
    onReasonSelected: (ModerationCategory) -> Unit
) -> Unit = { reasons, isSubmitting, selectedReason, onReasonSelected ->
    Column {
        Text(text = stringResource(R.string.report_reason_prompt), color = getSecondaryColor(), fontSize = 13.sp)
        Spacer(modifier = Modifier.height(10.dp))
        // Each pair is split into its category and label resource. Reasons are listed in the order
        // given, and an empty list leaves just the prompt and the note.
        reasons.forEach { (category, labelRes) ->
            val isSelected = selectedReason == category
            // Only the selected reason gets white text and an accent border. A null selection
            // leaves every button in the secondary colour with the theme outline.
            val buttonColors = ButtonDefaults.outlinedButtonColors(
                contentColor = if (isSelected) {
                    Color.White
                } else {
                    getSecondaryColor()
                }
            )
            // All buttons are disabled while a submission is in progress, so the choice cannot
            // change mid-submit.
            OutlinedButton(
                onClick = { onReasonSelected(category) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 3.dp),
                enabled = !isSubmitting,
                shape = RoundedCornerShape(12.dp),
                colors = buttonColors,
                border = BorderStroke(1.dp, if (isSelected) {
                    getAccentColor()
                } else {
                    MaterialTheme.colorScheme.outline
                })
            ) {
                OUTLINED_BUTTON_LABEL(labelRes)
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = stringResource(R.string.report_privacy_note), color = getSecondaryColor(), fontSize = 11.sp)
    }
}
