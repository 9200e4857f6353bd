/*
 * Shows the generation step under a top bar with back handling, reading the view model's error and
 * progress state. While error is null, it draws a determinate circular indicator and the progress
 * text. Once an error is set, it shows the message in the theme's error colour, followed by the
 * regenerate, back-to-edit and report actions. Every action comes from the caller, so the screen
 * itself starts nothing.
 */
package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.ScreenTopBar
import com.lythe.newyouai.website.R

/**
 * The generating step: the running generation's progress, or its failure with the ways on:
 * regenerate, back to editing the photo, report a problem.
 */
@Composable
fun GeneratingScreen(
    viewModel: GenerationViewModel,
    styleName: String,
    onBack: () -> Unit,
    onRegenerate: () -> Unit,
    onBackToEdit: () -> Unit,
    onReportProblem: () -> Unit,
) {
    ScreenTopBar(stringResource(R.string.generating_title), onBack) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading error once keeps the branch and the message in step; a change to the state
            // recomposes this block.
            val error = viewModel.error
            Text(styleName, fontSize = 18.sp)
            if (error == null) {
                // Progress runs from 0 to 100 and the indicator takes 0 to 1, so a progress of 42
                // draws as 0.42.
                CircularProgressIndicator(progress = { viewModel.progress / 100f }, modifier = Modifier.size(72.dp))
                // The format string receives the raw integer, for example 42.
                Text(stringResource(R.string.generation_progress, viewModel.progress))
            } else {
                Text(error, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
                // Regenerate is the full-width filled button, and its label comes from a shared
                // content lambda.
                Button(onClick = onRegenerate, modifier = Modifier.fillMaxWidth(), content = ButtonTextLambda.regenerateButton)
                OutlinedButton(onClick = onBackToEdit, modifier = Modifier.fillMaxWidth(), content = ButtonTextLambda.backToEditButton)
                // Reporting uses a text button at its natural width, the least prominent of the
                // three.
                TextButton(onClick = onReportProblem, content = ButtonTextLambda.reportProblemButton)
            }
        }
    }
}
