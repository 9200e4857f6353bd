/*
 * Builds the scrollable result screen from state that the caller owns and passes in. adapter.value
 * drives the image area, which shows an error, a loading state or the source/result crossfade. The
 * same value enables the save and share buttons, which need a result bitmap. screenshotCaptured
 * switches the guidance text, shows a demo notice and hides the report button. entryActivityClass
 * holds a one-line message that the share action also receives.
 */
package app.photo

import android.content.Context
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lythe.newyouai.website.R
import kotlinx.coroutines.CoroutineScope
import app.home.IntStateAction
import app.home.SaveBitmapAction
import app.home.ToggleStateAction
import app.ads.banner.ViewFunction as FloatStateAction
import app.ads.banner.BannerLifecycleAction as ShareResultAction
import app.billing2.ContentReportConfig
import app.billing2.ModerationCategory
import app.ui.accentColor
import app.ui.crossfadeImages
import app.ui.mutedTextColor
import app.ui.showLoadError
import app.ui.showLoadingState
import app.ui.textColor

class ResultScreenContent(
    val screenshotCaptured: Boolean,
    val darkFlag: String,
    val isReportSending: MutableIntState,
    val backStrategy: MutableFloatState,
    val updateInput: () -> Unit,
    val createContentPart: () -> Unit,
    val photoFlow: String?,
    val isUseEditorResult: ContentReportConfig?,
    val adapter: MutableState<ResultImages>,
    val entryActivityClass: MutableState<String?>,
    val userProfileService: Context,
    val callback: ActivityResultLauncher<Any?>,
    val onReceiveFail: (Bitmap) -> Unit,
    val imageUrlFactory: CoroutineScope,
    val lightFlag: String,
    val style: String,
    val photoFullStrategy: MutableState<ModerationCategory?>,
    val editFailed: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // The incoming padding is applied before verticalScroll, so the inset area stays fixed.
        // The 20dp/14dp padding is applied after it, so that padding scrolls with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 14.dp)
        ) {
            Text(
                text = stringResource(R.string.new_look_complete),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(6.dp))
            // Both guidance strings are formatted with darkFlag; only the resource chosen depends
            // on screenshotCaptured.
            Text(
                text = if (screenshotCaptured) {
                    stringResource(R.string.demo_result_guidance, darkFlag)
                } else {
                    stringResource(R.string.real_result_guidance, darkFlag)
                },
                color = mutedTextColor(),
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(16.dp))
            // adapter.value is read once here, so the error and loading checks below test the same
            // snapshot. Reading it during composition also recomposes this screen when adapter
            // changes.
            val imageState = adapter.value
            // The error is checked first, so an errorMessage wins even when both bitmaps are
            // present. The retry action is an IntStateAction over isReportSending with 1, kept
            // across recompositions by remember.
            if (imageState.errorMessage != null) {
                showLoadError(
                    imageState.errorMessage!!,
                    remember(isReportSending) { IntStateAction(isReportSending, 1) }
                )
            } else {
                // source is copied to a local so the null check below covers the value passed on.
                // result is re-read with !! after the same check.
                val source = imageState.source
                // Both bitmaps are required: a source without a result still shows the loading
                // state.
                if (source == null || imageState.result == null) {
                    showLoadingState()
                } else {
                    // The crossfade position comes from backStrategy.floatValue. The action built
                    // over backStrategy with 5 is remembered per backStrategy instance.
                    crossfadeImages(
                        source,
                        imageState.result!!,
                        backStrategy.floatValue,
                        remember(backStrategy) { FloatStateAction(backStrategy, 5) }
                    )
                }
            }
            // The demo notice appears only for screenshot results, the same flag that picks the
            // demo guidance above.
            if (screenshotCaptured) {
                Spacer(Modifier.height(12.dp))
                Surface(
                    shape = RoundedCornerShape(12.dp),
                    color = MaterialTheme.colorScheme.primaryContainer,
                    content = ResultScreenSlots.demoNotice
                )
            }
            Spacer(Modifier.height(10.dp))
            // The box has a fixed 18dp height whether or not a message is set, so the buttons
            // below do not move when the message appears or clears.
            Box(
                modifier = Modifier.fillMaxWidth().height(18.dp),
                contentAlignment = Alignment.Center
            ) {
                // Nothing is drawn while the value is null. ShareResultAction below is given this
                // same state, so the share flow can write a message here.
                val value = entryActivityClass.value
                if (value != null) {
                    Text(
                        text = value,
                        color = textColor(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Save is enabled only once a result bitmap exists. The share button repeats the
                // same test on adapter.value.
                val isExportReady = adapter.value.result != null
                OutlinedButton(
                    enabled = isExportReady,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(15.dp),
                    border = BorderStroke(1.dp, textColor()),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor()),
                    onClick = remember(adapter, userProfileService, callback, onReceiveFail) {
                        // SaveBitmapAction is built once per change of the four keys and wrapped
                        // in a lambda that calls it. This gives onClick a plain () -> Unit.
                        SaveBitmapAction(userProfileService, callback, onReceiveFail, adapter).let { action -> { action() } }
                    },
                    content = ResultScreenSlots.saveButtonLabel
                )
                OutlinedButton(
                    enabled = adapter.value.result != null,
                    modifier = Modifier.weight(1f).height(48.dp),
                    shape = RoundedCornerShape(15.dp),
                    border = BorderStroke(1.dp, textColor()),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = textColor()),
                    onClick = remember(adapter, imageUrlFactory, lightFlag, userProfileService, style) {
                        // Unlike save, the ShareResultAction instance is passed directly as
                        // onClick. It is rebuilt only when one of the five remember keys changes.
                        ShareResultAction(
                            imageUrlFactory,
                            adapter,
                            lightFlag,
                            style,
                            userProfileService,
                            entryActivityClass
                        )
                    },
                    content = ResultScreenSlots.shareButtonLabel
                )
            }
            Spacer(Modifier.height(10.dp))
            // updateInput and createContentPart are handed to the two full-width buttons
            // unchanged. This screen does nothing else when they are clicked.
            Button(
                onClick = updateInput,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = accentColor(),
                    contentColor = Color.White
                ),
                content = ResultScreenSlots.primaryButtonLabel
            )
            Spacer(Modifier.height(8.dp))
            Button(
                onClick = createContentPart,
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = textColor()
                ),
                content = ResultScreenSlots.secondaryButtonLabel
            )
            // The report button is shown only for non-demo results that also have a usable
            // photoFlow and a report config. For example, a photoFlow that is null, empty or only
            // spaces hides it, as does a null isUseEditorResult.
            if (!screenshotCaptured) {
                if (photoFlow != null && !photoFlow.isBlank() && isUseEditorResult != null) {
                    Spacer(Modifier.height(6.dp))
                    // The ToggleStateAction over photoFullStrategy, editFailed and 2 is remembered
                    // with no keys. It is therefore built once for this position in the
                    // composition.
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth().height(46.dp),
                        shape = RoundedCornerShape(16.dp),
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = mutedTextColor()),
                        onClick = remember { ToggleStateAction(photoFullStrategy, editFailed, 2).let { action -> { action() } } },
                        content = ResultScreenSlots.reportButtonLabel
                    )
                }
            }
            // Trailing space so the last button does not sit flush against the bottom edge when
            // the content is scrolled to the end.
            Spacer(Modifier.height(20.dp))
        }
    }
}
