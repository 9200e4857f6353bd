/*
 * Lays out the preview screen for a feature: a scrolling list filled by featurePreviewItems sits
 * above a shadowed bottom bar holding FeaturePreviewBottomBar. The parameters are split between
 * the two halves. The list gets the feature, account, profile, email, focus and title inputs and
 * their callbacks. The bar gets the generation state, busy flag, generate callback, context and
 * sign-in flag. The selected image Uri is the only value both halves receive, so both reflect the
 * same picked image.
 */
package app.home

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.AccountState
import app.data.UserDetails

/** Scaffold for the tapped feature: a scrolling list above a raised bottom bar. */
@Composable
internal fun FeaturePreviewScaffold(
    accountState: AccountState,
    profileInfo: UserDetails?,
    featureInfo: FeatureItem?,
    email: String,
    selectedImageUri: Uri?,
    onGenerateClick: () -> Unit,
    onBackClick: () -> Unit,
    focusManager: h1.f_2,
    featureTitle: String,
    onFeatureChange: (String) -> Unit,
    generationState: GenerationUiState,
    isGenerating: Boolean,
    onGenerate: (String, String) -> Unit,
    context: Context,
    isAuthenticated: Boolean,
) {
    // The scaffold's insets arrive as padding and are applied to the outer Column, so neither the
    // list nor the bar draws under them.
    TwaScaffold { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // weight(1f) gives the list only the height left after the bottom bar is measured, so
            // the bar stays pinned at the bottom while the list scrolls.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 18.dp),
            ) {
                featurePreviewItems(
                    featureInfo,
                    accountState,
                    profileInfo,
                    selectedImageUri,
                    onGenerateClick,
                    onBackClick,
                    email,
                    focusManager,
                    featureTitle,
                    onFeatureChange,
                )
            }
            Surface(
                color = bottomBarColor(),
                shadowElevation = 8.dp,
            ) {
                FeaturePreviewBottomBar(
                    generationState,
                    selectedImageUri,
                    isGenerating,
                    onGenerate,
                    context,
                    isAuthenticated,
                )
            }
        }
    }
}
