package app.home

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.banner.AdHolder
import app.ads.banner.AdState

/*
 * The names the re-sugared copies of the picker screens (LazyListBuilder, FeaturePreviewScaffold)
 * call, forwarding to the pieces the screens are built from (StyleSectionItems, PresetCard,
 * ActionButtonLabel, AsyncActionRunnable).
 */

/** A feature with its presets, as the copies name it. */
typealias StyleGroup = StyleCollection
typealias FeatureItem = StyleCollection

/** The chosen preset, as FeaturePreviewScaffold names it. */
typealias GenerationUiState = StylePreset

/** A feature screen's header: the ads, the photo card and the feature's title. */
@Composable
internal fun LazyItemScope.StyleListHeader(
    nativeAd: AdHolder, banner: AdState, photo: Uri?, onPick: () -> Unit, onReplace: () -> Unit,
    feature: StyleCollection, title: String,
) = StyleSectionItems(banner, nativeAd, photo, onPick, onReplace, feature, title, 0)(this, currentComposer, 0)

/** A preset of [feature]: its tile of [sheet]; a tap hands its id to [onSelect]. */
@Composable
internal fun StyleCard(
    preset: StylePreset, sheet: ImageBitmap, feature: StyleCollection, selectedId: String?, onSelect: (String) -> Unit,
) = PresetCard(
    preset, sheet, feature.presets.indexOf(preset), feature.columns, feature.rows, preset.key == selectedId,
) { onSelect(preset.key) }

/** The hairstyle screen's header: the ads, the photo card and the women/men tabs in [gender]. */
@Composable
internal fun LazyItemScope.CategoryListHeader(
    nativeAd: AdHolder, banner: AdState, photo: Uri?, onPick: () -> Unit, onReplace: () -> Unit,
    gender: MutableState<Any?>, onSelect: (String) -> Unit,
) = StyleSectionItems(banner, nativeAd, photo, onPick, onReplace, gender, onSelect, 1)(this, currentComposer, 0)

/** A feature's tile, marked when its id is [selectedId]; a feature needs no thumbnails of its own. */
@Composable
internal fun CategoryCard(
    feature: StyleCollection, selectedId: String, onSelect: (String) -> Unit, thumbnails: MutableState<Any?>,
) {
    val selected = feature.id == selectedId
    Card(
        onClick = { onSelect(feature.id) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = cardSurfaceColor()),
        border = BorderStroke(1.dp, if (selected) accentColor() else Color.Transparent),
    ) {
        FeatureTileContent(feature, stringResource(feature.titleRes))
    }
}

/** A screen frame without bars. */
@Composable
internal fun TwaScaffold(content: @Composable (PaddingValues) -> Unit) =
    Scaffold(containerColor = screenBackgroundColor(), content = content)

/** The feature screen's list: its header, then its presets. */
internal fun LazyListScope.featurePreviewItems(
    feature: StyleCollection?, banner: AdState, nativeAd: AdHolder?, photo: Uri?, onPick: () -> Unit,
    onReplace: () -> Unit, presetId: String, sheet: ImageBitmap, title: String, onSelect: (String) -> Unit,
) {
    if (feature == null) return
    item { StyleListHeader(nativeAd ?: AdHolder(), banner, photo, onPick, onReplace, feature, title) }
    items(feature.presets.size, key = { feature.presets[it].key }) {
        StyleCard(feature.presets[it], sheet, feature, presetId, onSelect)
    }
}

/** The feature screen's apply button: enabled once a photo and a preset are in and no ad is loading. */
@Composable
internal fun FeaturePreviewBottomBar(
    preset: StylePreset?, photo: Uri?, isAdLoading: Boolean, onConfirm: (String, String) -> Unit,
    context: Context, isPro: Boolean,
) {
    Button(
        onClick = { AsyncActionRunnable(preset, onConfirm, context, 0)() },
        enabled = photo != null && preset != null && !isAdLoading,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp).height(52.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = accentColor()),
    ) {
        ActionButtonLabel(photo, preset, isAdLoading, !isPro)(this, currentComposer, 0)
    }
}

/** The apply button's bar. */
@Composable
internal fun bottomBarColor(): Color = cardSurfaceColor()
