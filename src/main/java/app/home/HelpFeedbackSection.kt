/*
 * Renders the help and feedback area: a section label, then a rounded card whose single row starts
 * the problem-report flow. The failure store and all four MutableState holders go into one
 * FeedbackOpener action. That action can therefore read and write the dialog, submitted,
 * in-progress and session-expired flags that this composable's caller owns. The row is drawn by
 * IoUtils.permissionOrPicker, which receives the localized label, the action, the current composer
 * and 0.
 */
package app.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import generation.diagnostics.GenerationFailureStore as AuthViewModel
import app.home.FeedbackOpener as ReportProblemAction
import app.ui.HomeSectionLabel
import app.ui.cardColor
import com.lythe.newyouai.website.R
import common.IoUtils

/** Help & feedback: a section label and a card for reporting a problem. */
@Composable
internal fun HelpFeedbackSection(
    authViewModel: AuthViewModel,
    showReportDialog: MutableState<Any?>,
    reportSubmitted: MutableState<Any?>,
    reportInProgress: MutableState<Any?>,
    sessionExpired: MutableState<Any?>,
) {
    HomeSectionLabel(stringResource(R.string.help_and_feedback))
    Spacer(Modifier.height(8.dp))
    Card(
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = cardColor()),
    ) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // Rebuilt only when authViewModel, showReportDialog or reportSubmitted changes.
            // Otherwise the same action instance survives recomposition and is handed to
            // the row.
            val reportProblem = remember(authViewModel, showReportDialog, reportSubmitted) {
                ReportProblemAction(authViewModel, showReportDialog, reportSubmitted, reportInProgress, sessionExpired)
            }
            IoUtils.permissionOrPicker(
                stringResource(R.string.report_a_problem),
                reportProblem,
                currentComposer, 0,
            )
        }
    }
}
