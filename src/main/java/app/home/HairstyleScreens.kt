/*
 * Provides the hairstyle-picking, preset-picking and photo-adjusting screens, plus the small
 * shared widgets and theme-colour helpers they are built from. Photos are decoded off the main
 * thread, scaled down to a longest side, and shown once decoding finishes. Style thumbnails are
 * decoded once into a process-wide map. A lock serialises that decoding, and the map is replaced
 * whole, never changed in place. The crop screen keeps the crop as a normalized rectangle (0..1 on
 * each axis). computeFitRect turns that rectangle into pixel space both for drawing and for
 * turning drag distances back into normalized offsets.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.images.ThumbnailDecoder
import app.ads.banner.AdState as BannerAdState
import app.ads.banner.AdHolder as ProductOffer
import com.lythe.newyouai.website.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Passed as the size argument to ThumbnailDecoder.decodeResource for every style thumbnail in
 * loadStyleThumbnails.
 */
private const val THUMBNAIL_SIZE_PX = 256

// Whole image in normalized coordinates.
private val fullRect = Rect(0f, 0f, 1f, 1f)

/**
 * The adjust screen starts each crop as the whole image. With a crop of width and height 1, the
 * drag clamp range in CropImageView is 0..0, so dragging leaves it where it is.
 */
private val defaultCropRect = fullRect

/**
 * Catalogue shown by HairstyleSelectScreen. The id string is what onStyleSelected and onConfirm
 * receive, and thumbnailRes is the key into the thumbnail map. Entries that pass no Gender take
 * Hairstyle's default gender. GenderTabs filtering compares against that value, so an entry lands
 * in whichever tab matches it.
 */
val hairstyles: List<Hairstyle> = listOf(
    Hairstyle("french_relaxed_curl", R.string.style_french_relaxed_curl_name,
        R.string.style_french_relaxed_curl_description, R.drawable.thumb_french_relaxed_curl),
    Hairstyle("clean_short", R.string.style_clean_short_name, R.string.style_clean_short_description,
        R.drawable.thumb_clean_short),
    Hairstyle("warm_brown_long", R.string.style_warm_brown_long_name,
        R.string.style_warm_brown_long_description, R.drawable.thumb_warm_brown_long),
    Hairstyle("airy_bangs", R.string.style_airy_bangs_name, R.string.style_airy_bangs_description,
        R.drawable.thumb_airy_bangs),
    Hairstyle("high_ponytail", R.string.style_high_ponytail_name, R.string.style_high_ponytail_description,
        R.drawable.thumb_high_ponytail),
    Hairstyle("natural_straight", R.string.style_natural_straight_name,
        R.string.style_natural_straight_description, R.drawable.thumb_natural_straight),
    Hairstyle("classic_locs", R.string.style_classic_locs_name, R.string.style_classic_locs_description,
        R.drawable.thumb_classic_locs),
    Hairstyle("italian_bob", R.string.style_italian_bob_name, R.string.style_italian_bob_description,
        R.drawable.thumb_italian_bob),
    Hairstyle("butterfly_layers", R.string.style_butterfly_layers_name,
        R.string.style_butterfly_layers_description, R.drawable.thumb_butterfly_layers),
    Hairstyle("hollywood_waves", R.string.style_hollywood_waves_name,
        R.string.style_hollywood_waves_description, R.drawable.thumb_hollywood_waves),
    Hairstyle("wolf_cut", R.string.style_wolf_cut_name, R.string.style_wolf_cut_description,
        R.drawable.thumb_wolf_cut),
    Hairstyle("french_pixie", R.string.style_french_pixie_name, R.string.style_french_pixie_description,
        R.drawable.thumb_french_pixie),
    Hairstyle("beach_waves", R.string.style_beach_waves_name, R.string.style_beach_waves_description,
        R.drawable.thumb_beach_waves),
    Hairstyle("curly_shag", R.string.style_curly_shag_name, R.string.style_curly_shag_description,
        R.drawable.thumb_curly_shag),
    Hairstyle("modern_mullet", R.string.style_modern_mullet_name, R.string.style_modern_mullet_description,
        R.drawable.thumb_modern_mullet),
    Hairstyle("hime_cut", R.string.style_hime_cut_name, R.string.style_hime_cut_description,
        R.drawable.thumb_hime_cut),
    Hairstyle("hush_cut", R.string.style_hush_cut_name, R.string.style_hush_cut_description,
        R.drawable.thumb_hush_cut),
    Hairstyle("blunt_bob", R.string.style_blunt_bob_name, R.string.style_blunt_bob_description,
        R.drawable.thumb_blunt_bob),
    Hairstyle("jellyfish_cut", R.string.style_jellyfish_cut_name, R.string.style_jellyfish_cut_description,
        R.drawable.thumb_jellyfish_cut),
    Hairstyle("box_braids", R.string.style_box_braids_name, R.string.style_box_braids_description,
        R.drawable.thumb_box_braids),
    Hairstyle("classic_afro", R.string.style_classic_afro_name, R.string.style_classic_afro_description,
        R.drawable.thumb_classic_afro),
    Hairstyle("cornrows", R.string.style_cornrows_name, R.string.style_cornrows_description,
        R.drawable.thumb_cornrows),
    Hairstyle("clean_shaved_head", R.string.style_clean_shaved_head_name,
        R.string.style_clean_shaved_head_description, R.drawable.thumb_clean_shaved_head),
    Hairstyle("mens_textured_crop", R.string.style_mens_textured_crop_name,
        R.string.style_mens_textured_crop_description, R.drawable.thumb_mens_textured_crop, Gender.MEN),
    Hairstyle("mens_french_crop", R.string.style_mens_french_crop_name,
        R.string.style_mens_french_crop_description, R.drawable.thumb_mens_french_crop, Gender.MEN),
    Hairstyle("mens_ivy_league", R.string.style_mens_ivy_league_name,
        R.string.style_mens_ivy_league_description, R.drawable.thumb_mens_ivy_league, Gender.MEN),
    Hairstyle("mens_slick_back_fade", R.string.style_mens_slick_back_fade_name,
        R.string.style_mens_slick_back_fade_description, R.drawable.thumb_mens_slick_back_fade, Gender.MEN),
    Hairstyle("mens_textured_quiff", R.string.style_mens_textured_quiff_name,
        R.string.style_mens_textured_quiff_description, R.drawable.thumb_mens_textured_quiff, Gender.MEN),
    Hairstyle("mens_buzz_fade", R.string.style_mens_buzz_fade_name,
        R.string.style_mens_buzz_fade_description, R.drawable.thumb_mens_buzz_fade, Gender.MEN),
    Hairstyle("mens_pompadour", R.string.style_mens_pompadour_name,
        R.string.style_mens_pompadour_description, R.drawable.thumb_mens_pompadour, Gender.MEN),
    Hairstyle("mens_korean_curtains", R.string.style_mens_korean_curtains_name,
        R.string.style_mens_korean_curtains_description, R.drawable.thumb_mens_korean_curtains, Gender.MEN),
    Hairstyle("mens_two_block", R.string.style_mens_two_block_name,
        R.string.style_mens_two_block_description, R.drawable.thumb_mens_two_block, Gender.MEN),
    Hairstyle("mens_wolf_cut", R.string.style_mens_wolf_cut_name, R.string.style_mens_wolf_cut_description,
        R.drawable.thumb_mens_wolf_cut, Gender.MEN),
    Hairstyle("mens_surfer_waves", R.string.style_mens_surfer_waves_name,
        R.string.style_mens_surfer_waves_description, R.drawable.thumb_mens_surfer_waves, Gender.MEN),
    Hairstyle("mens_man_bun", R.string.style_mens_man_bun_name, R.string.style_mens_man_bun_description,
        R.drawable.thumb_mens_man_bun, Gender.MEN),
    Hairstyle("mens_curly_taper", R.string.style_mens_curly_taper_name,
        R.string.style_mens_curly_taper_description, R.drawable.thumb_mens_curly_taper, Gender.MEN),
    Hairstyle("mens_locs", R.string.style_mens_locs_name, R.string.style_mens_locs_description,
        R.drawable.thumb_mens_locs, Gender.MEN),
    Hairstyle("mens_cornrows", R.string.style_mens_cornrows_name, R.string.style_mens_cornrows_description,
        R.drawable.thumb_mens_cornrows, Gender.MEN),
    Hairstyle("mens_clean_shaved_head", R.string.style_mens_clean_shaved_head_name,
        R.string.style_mens_clean_shaved_head_description, R.drawable.thumb_mens_clean_shaved_head, Gender.MEN),
)

@Volatile
private var bitmapCache: Map<Int, Bitmap> = emptyMap()

/**
 * Held while decoding so that two callers arriving at once decode the thumbnail list only once;
 * the second caller re-checks the cache after acquiring it.
 */
private val loadMutex = Mutex()

/**
 * Pill-shaped selectable label. Selected uses the primary container colour with no border;
 * unselected uses the card surface with a thin outline border.
 */
@Composable
fun StyleToggle(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(15.dp),
        color = if (selected) MaterialTheme.colorScheme.primaryContainer else cardSurfaceColor(),
        border = if (!selected) BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant) else null,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 18.dp, vertical = 10.dp),
            color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else subtitleTextColor(),
            fontWeight = FontWeight.Black,
            fontSize = 12.sp,
        )
    }
}

/**
 * Lists every preset of a collection as a card, each showing its own tile cut from one shared
 * sheet image. Confirmation forwards the photo and the selected preset's id. paywallOffer and
 * bannerAdState are accepted but not read here.
 */
@Composable
fun StylePickerScreen(
    collection: StyleCollection,
    photo: Uri?,
    selectedPresetId: String?,
    isPro: Boolean,
    paywallOffer: ProductOffer?,
    bannerAdState: BannerAdState,
    isLoadingTransform: Boolean,
    onBack: () -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onPresetSelected: (String) -> Unit,
    onConfirm: (Uri, String) -> Unit,
) {
    val title = stringResource(collection.titleRes)
    // Null when selectedPresetId is null or matches no preset; the confirm button then does
    // nothing.
    val selectedPreset = collection.presets.firstOrNull { it.id == selectedPresetId }
    // One image holds all preset tiles; PresetThumbnail slices it by index using the columns and
    // rows computed below.
    val presetSheet = ImageBitmap.imageResource(collection.imageRes)

    ScreenTopBar(
        title = title,
        onBack = onBack,
    ) { innerPadding ->
        // The preset sheet is a grid of tiles, one per preset.
        val columns = max(1, ceil(sqrt(collection.presets.size.toDouble())).toInt())
        // Ceiling division of presets by columns. Example: 10 presets give ceil(sqrt(10)) = 4
        // columns and (10 + 3) / 4 = 3 rows. The max(1, …) keeps both at least 1 for an empty
        // list, so the tile size division in PresetThumbnail never divides by zero.
        val rows = max(1, (collection.presets.size + columns - 1) / columns)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The photo card only appears once a photo exists; the rest of the screen is shown
            // either way.
            if (photo != null) {
                PhotoCard(photo, onGallery, onCamera)
            }
            // The list position is also the tile position in the sheet, so preset order must match
            // the sheet layout.
            collection.presets.forEachIndexed { index, preset ->
                PresetCard(
                    preset = preset,
                    sheet = presetSheet,
                    index = index,
                    columns = columns,
                    rows = rows,
                    selected = preset.id == selectedPresetId,
                    onClick = { onPresetSelected(preset.id) },
                )
            }
            // Only the label depends on isPro. The click always goes through the same guard: it
            // needs a photo and a resolved preset, and nothing happens while a transform is
            // loading.
            LabelButton(
                label = stringResource(if (isPro) R.string.apply_hairstyle else R.string.upgrade_to_pro),
                onClick = {
                    if (photo != null && selectedPreset != null && !isLoadingTransform) {
                        onConfirm(photo, selectedPreset.id)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Shared scaffold: back arrow and title in a custom top row, screen background colour, and insets
 * from WindowInsets.safeDrawing. The content lambda receives padding that accounts for both the
 * top row and the system bars, and must apply it.
 */
@Composable
fun ScreenTopBar(
    title: String,
    onBack: () -> Unit,
    snackbarHostState: SnackbarHostState? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.navigation_back))
                }
                Text(
                    text = title,
                    color = titleTextColor(),
                    fontWeight = FontWeight.Black,
                    fontSize = 18.sp,
                )
            }
        },
        snackbarHost = {
            if (snackbarHostState != null) {
                SnackbarHost(snackbarHostState)
            }
        },
        containerColor = screenBackgroundColor(),
        contentWindowInsets = WindowInsets.safeDrawing,
        content = content,
    )
}

/**
 * Square thumbnail card with the style name below it. A null bitmap means the thumbnail is not
 * decoded (yet), and a spinner takes its place.
 */
@Composable
fun StyleCard(
    style: Hairstyle,
    bitmap: Bitmap?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val title = stringResource(style.nameRes)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else cardSurfaceColor(),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = BorderStroke(1.dp, if (selected) accentColor() else MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .padding(6.dp)
                    .clip(RoundedCornerShape(18.dp)),
            ) {
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(34.dp)
                            .align(Alignment.Center),
                        color = accentColor(),
                        strokeWidth = 3.dp,
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 8.dp),
                fontSize = 11.sp,
                fontWeight = FontWeight.Black,
                maxLines = 2,
            )
        }
    }
}

/**
 * Two fixed tabs, women and men, each taking half the row; the selected one is filled with the
 * primary colour and slightly raised.
 */
@Composable
fun GenderTabs(
    selected: Gender,
    onGenderChange: (Gender) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        listOf(
            Gender.WOMEN to R.string.womens_hairstyles,
            Gender.MEN to R.string.mens_hairstyles,
        ).forEach { (gender, labelRes) ->
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onGenderChange(gender) }),
                shape = RoundedCornerShape(12.dp),
                color = if (selected == gender) selectedTabColor() else Color.Transparent,
                shadowElevation = if (selected == gender) 2.dp else 0.dp,
            ) {
                Text(
                    text = stringResource(labelRes),
                    modifier = Modifier.padding(vertical = 12.dp),
                    textAlign = TextAlign.Center,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    color = if (selected == gender) MaterialTheme.colorScheme.onPrimary else subtitleTextColor(),
                )
            }
        }
    }
}

/**
 * Hairstyle grid split by gender, two cards per row, with thumbnails loaded in the background. The
 * selection lives in the caller: this screen only reports taps through onStyleSelected and
 * highlights currentStyleName. paywallOffer and bannerAdState are accepted but not read here.
 */
@Composable
fun HairstyleSelectScreen(
    photo: Uri?,
    currentStyleName: String?,
    isPro: Boolean,
    paywallOffer: ProductOffer?,
    bannerAdState: BannerAdState,
    isLoadingTransform: Boolean,
    onBack: () -> Unit,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
    onStyleSelected: (String) -> Unit,
    onConfirm: (Uri, String) -> Unit,
) {
    // Null when no style is chosen or the name matches no catalogue id.
    val currentStyle = remember(currentStyleName) { hairstyles.firstOrNull { it.id == currentStyleName } }
    // The starting tab follows the current style's gender, or women when there is none. After that
    // the tab is saveable state, so it survives recreation and does not jump when the selection
    // changes.
    val gender = rememberSaveable { mutableStateOf(currentStyle?.gender ?: Gender.WOMEN) }
    // Recomputed only when the tab changes, not on every recomposition.
    val visibleStyles = remember(gender.value) { hairstyles.filter { it.gender == gender.value } }

    val appContext = LocalContext.current.applicationContext
    // Whatever is already cached is shown immediately. On a second visit all thumbnails appear at
    // once, before the load effect finishes.
    val initialThumbnails = bitmapCache
    // Remembered per application context, so the same lambda instance is reused across
    // recompositions.
    val loadThumbnails: suspend CoroutineScope.() -> Map<Int, Bitmap> = remember(appContext) {
        { loadStyleThumbnails(appContext) }
    }
    val thumbnails = remember { mutableStateOf(initialThumbnails) }
    // Keyed on Unit, so it runs once each time the screen enters composition. A full cache returns
    // at once; otherwise it waits for the lock and decoding.
    LaunchedEffect(Unit) {
        thumbnails.value = loadThumbnails()
    }

    ScreenTopBar(
        title = stringResource(R.string.choose_hairstyle),
        onBack = onBack,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (photo != null) {
                PhotoCard(photo, onGallery, onCamera)
            }

            GenderTabs(
                selected = gender.value,
                onGenderChange = { gender.value = it },
            )

            // Pairs styles into rows. With an odd count the last row has one card.
            visibleStyles.chunked(2).forEach { rows ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                ) {
                    rows.forEach { style ->
                        Box(modifier = Modifier.weight(1f)) {
                            StyleCard(
                                style = style,
                                bitmap = thumbnails.value[style.thumbnailRes],
                                selected = style.id == currentStyleName,
                                onClick = { onStyleSelected(style.id) },
                            )
                        }
                    }
                    // Fills the empty half of a single-card row, so the lone card keeps half width
                    // instead of stretching across the row.
                    if (rows.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            // Uses the same guard as the preset screen, but the id sent is currentStyleName
            // itself, unchecked against the catalogue.
            LabelButton(
                label = stringResource(if (isPro) R.string.apply_hairstyle else R.string.upgrade_to_pro),
                onClick = {
                    if (photo != null && currentStyleName != null && !isLoadingTransform) {
                        onConfirm(photo, currentStyleName)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Shows the image zoomed so that the crop region fills the view, with a white frame around the
 * crop, and lets a drag pan the crop across the image. Crop and viewport are normalized
 * rectangles. The viewport is replaced by the crop whenever the crop changes, so the view keeps
 * re-framing around the current crop.
 */
@Composable
fun CropImageView(
    bitmap: Bitmap,
    cropBounds: Rect,
    onCropBoundsChange: (Rect) -> Unit,
) {
    val imageBitmap = remember(bitmap) { bitmap.asImageBitmap() }
    // Region of the image that is currently fitted into the view.
    val viewport = remember(bitmap) { mutableStateOf(fullRect) }
    // The pointerInput block below restarts only when the bitmap changes. These update-tracking
    // states let the long-running drag handler read the latest crop, callback and viewport without
    // restarting the gesture.
    val currentCropBounds = rememberUpdatedState(cropBounds)
    val currentOnCropBoundsChange = rememberUpdatedState(onCropBoundsChange)
    val currentViewport = rememberUpdatedState(viewport.value)

    // Runs once per new crop value, so the viewport catches up one frame after each drag step.
    LaunchedEffect(bitmap, cropBounds) {
        viewport.value = cropBounds
    }

    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(28.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .pointerInput(bitmap) {
                // Each drag step is converted from pixels to a normalized offset by dividing by
                // the drawn image size. Example: fitRect width 736 px, crop left 0.25, width 0.5,
                // finger moves 73.6 px right. Then left = 0.25 − 0.1 = 0.15, clamped to 0..0.5.
                // Subtracting makes the image appear to follow the finger while the frame stays
                // put.
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    val fitRect = computeFitRect(size, bitmap, currentViewport.value, 16.dp.toPx())
                    val crop = currentCropBounds.value
                    val cropWidth = crop.right - crop.left
                    val cropHeight = crop.bottom - crop.top
                    // The clamp keeps the crop inside the image while its size stays the same; the
                    // max(0f, …) keeps the upper bound non-negative for crops wider than 1.
                    val left = (crop.left - dragAmount.x / fitRect.width).coerceIn(0f, max(0f, 1f - cropWidth))
                    val top = (crop.top - dragAmount.y / fitRect.height).coerceIn(0f, max(0f, 1f - cropHeight))
                    currentOnCropBoundsChange.value(Rect(left, top, left + cropWidth, top + cropHeight))
                }
            },
    ) {
        // The Canvas size is a float Size; truncating it to IntSize matches the IntSize that
        // pointerInput's size gives the drag handler, so both paths compute the same fit
        // rectangle.
        val fitRect = computeFitRect(
            IntSize(size.width.toInt(), size.height.toInt()),
            bitmap,
            viewport.value,
            16.dp.toPx(),
        )
        drawImage(
            image = imageBitmap,
            dstOffset = IntOffset(fitRect.left.toInt(), fitRect.top.toInt()),
            dstSize = IntSize(fitRect.width.toInt(), fitRect.height.toInt()),
        )
        // Maps the normalized crop onto the drawn image's pixel rectangle, so the frame sits
        // exactly over the cropped region.
        val frame = Rect(
            fitRect.left + cropBounds.left * fitRect.width,
            fitRect.top + cropBounds.top * fitRect.height,
            fitRect.left + cropBounds.right * fitRect.width,
            fitRect.top + cropBounds.bottom * fitRect.height,
        )
        drawRect(
            color = Color.White,
            topLeft = frame.topLeft,
            size = frame.size,
            style = Stroke(width = 2.dp.toPx()),
        )
    }
}

/**
 * Decodes the chosen photo at up to 960 px on its longest side, lets the user rotate it in 90°
 * steps and pan a crop frame, then hands the cropped pixels to onConfirm. Until decoding finishes,
 * or if it fails, a spinner is shown and Done does nothing.
 */
@Composable
fun AdjustPhotoScreen(
    uri: Uri,
    onBack: () -> Unit,
    onConfirm: (Bitmap) -> Unit,
) {
    val context = LocalContext.current
    // Restarts when the uri changes; the decode runs on the IO dispatcher inside decodeUriBitmap.
    val bitmap by produceState<Bitmap?>(initialValue = null, uri) {
        value = decodeUriBitmap(context, uri, 960)
    }
    // Keyed by the uri string, so the rotation survives recreation and resets to 0 for a different
    // photo.
    val rotation = rememberSaveable(uri.toString()) { mutableIntStateOf(0) }
    // The crop resets whenever the photo or rotation changes, because normalized coordinates refer
    // to the rotated bitmap's axes.
    val cropBounds = remember(uri, rotation.intValue) { mutableStateOf(defaultCropRect) }
    // Rebuilt only when the decoded bitmap or the angle changes. At 0° the source is reused;
    // otherwise a new rotated copy is made. At 90° and 270° its width and height are swapped.
    val rotatedBitmap = remember(bitmap, rotation.intValue) {
        bitmap?.let { source ->
            val degrees = rotation.intValue
            if (degrees == 0) {
                source
            } else {
                Bitmap.createBitmap(
                    source,
                    0,
                    0,
                    source.width,
                    source.height,
                    Matrix().apply { postRotate(degrees.toFloat()) },
                    true,
                )
            }
        }
    }

    ScreenTopBar(
        title = stringResource(R.string.adjust_photo),
        onBack = onBack,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val current = rotatedBitmap
            if (current != null) {
                CropImageView(
                    bitmap = current,
                    cropBounds = cropBounds.value,
                    onCropBoundsChange = { cropBounds.value = it },
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(42.dp),
                        color = accentColor(),
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                LabelButton(
                    label = stringResource(R.string.rotate),
                    onClick = { rotation.intValue = (rotation.intValue + 90) % 360 },
                    modifier = Modifier.weight(1f),
                )
                LabelButton(
                    label = stringResource(R.string.done),
                    onClick = {
                        if (current != null) {
                            val rect = cropBounds.value
                            // Each value is clamped so that createBitmap receives an origin inside
                            // the image and a size of at least 1 px that does not run past the
                            // edge. Example: a full crop on 960×720 gives left 0, top 0, width
                            // 960, height 720.
                            val left = (rect.left * current.width).toInt().coerceIn(0, current.width - 1)
                            val top = (rect.top * current.height).toInt().coerceIn(0, current.height - 1)
                            val width = (rect.width * current.width).toInt().coerceIn(1, current.width - left)
                            val height = (rect.height * current.height).toInt().coerceIn(1, current.height - top)
                            onConfirm(Bitmap.createBitmap(current, left, top, width, height))
                        }
                    },
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Card showing the chosen photo's thumbnail and status text, with a replace button that calls
 * onGallery and a face icon button that calls onCamera.
 */
@Composable
fun PhotoCard(
    uri: Uri,
    onGallery: () -> Unit,
    onCamera: () -> Unit,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(22.dp),
        colors = CardDefaults.cardColors(containerColor = cardSurfaceColor()),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            PhotoReadyContent(uri)
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LabelButton(
                    label = stringResource(R.string.replace_photo),
                    onClick = onGallery,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onCamera) {
                    Icon(Icons.Filled.Face, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Flat clickable button used across these screens; it has no disabled state, so callers guard
 * their own onClick.
 */
@Composable
fun LabelButton(label: String, onClick: () -> Unit, modifier: Modifier) {
    Surface(
        modifier = modifier.clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.primaryContainer,
    ) {
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Black,
            fontSize = 12.sp,
        )
    }
}

/**
 * Small preview row: decodes the photo at up to 720 px in the background and shows it at 58 dp, or
 * a spinner while the bitmap is null, including after a failed decode.
 */
@Composable
fun PhotoReadyContent(
    uri: Uri,
) {
    val appContext = LocalContext.current.applicationContext
    val bitmap by produceState<Bitmap?>(initialValue = null, uri) {
        value = decodeUriBitmap(appContext, uri, 720)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val loaded = bitmap
        if (loaded != null) {
            Image(
                bitmap = loaded.asImageBitmap(),
                contentDescription = stringResource(R.string.selected_photo),
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(58.dp)
                    .clip(RoundedCornerShape(14.dp)),
            )
        } else {
            Box(
                modifier = Modifier
                    .size(58.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = accentColor(),
                    strokeWidth = 2.dp,
                )
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            Text(
                text = stringResource(R.string.photo_ready),
                color = titleTextColor(),
                fontWeight = FontWeight.Black,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = stringResource(R.string.choose_hairstyle_next),
                color = subtitleTextColor(),
                fontSize = 11.sp,
            )
        }
    }
}

/**
 * Draws the tile at index from a sheet laid out row by row in a columns × rows grid, scaled to an
 * 82 dp square.
 */
@Composable
fun PresetThumbnail(
    sheet: ImageBitmap,
    index: Int,
    columns: Int,
    rows: Int,
    description: String?,
) {
    Canvas(
        modifier = Modifier
            .size(82.dp)
            .clip(RoundedCornerShape(16.dp))
            .semantics {
                // The preset id serves as the accessibility label; with a null description no
                // label is set.
                if (description != null) {
                    contentDescription = description
                }
            },
    ) {
        // Draws one tile of the preset sheet.
        val tileWidth = sheet.width / columns
        // Integer division: pixels left over when the sheet size is not a multiple of columns or
        // rows fall outside every tile. Example: index 5 with 4 columns reads column 5 % 4 = 1,
        // row 5 / 4 = 1.
        val tileHeight = sheet.height / rows
        drawImage(
            image = sheet,
            srcOffset = IntOffset(index % columns * tileWidth, index / columns * tileHeight),
            srcSize = IntSize(tileWidth, tileHeight),
            dstSize = IntSize(size.width.toInt(), size.height.toInt()),
        )
    }
}

/**
 * Row card with the preset's sheet tile on the left and a check mark on the right when selected;
 * the whole card is the click target.
 */
@Composable
fun PresetCard(
    preset: StylePreset,
    sheet: ImageBitmap,
    index: Int,
    columns: Int,
    rows: Int,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(18.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else cardSurfaceColor(),
        ),
        border = BorderStroke(1.dp, if (selected) accentColor() else MaterialTheme.colorScheme.outlineVariant),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The preset id is passed as the thumbnail's accessibility description.
            PresetThumbnail(sheet, index, columns, rows, preset.id)
            Spacer(modifier = Modifier.weight(1f))
            if (selected) {
                Icon(Icons.Filled.Check, contentDescription = null, tint = accentColor())
            }
        }
    }
}

/** Fits the [crop] part of [bitmap] into [size] minus [padding], centred on the crop. */
fun computeFitRect(size: IntSize, bitmap: Bitmap, crop: Rect, padding: Float): Rect {
    val width = size.width.toFloat()
    val height = size.height.toFloat()
    // max(1f, …) keeps the divisors positive when the view is smaller than the padding or the crop
    // has zero size.
    val availableWidth = max(1f, width - 2f * padding)
    val availableHeight = max(1f, height - 2f * padding)
    val cropWidth = max(1f, bitmap.width * (crop.right - crop.left))
    val cropHeight = max(1f, bitmap.height * (crop.bottom - crop.top))
    val scale = min(availableWidth / cropWidth, availableHeight / cropHeight)
    val drawWidth = bitmap.width * scale
    val drawHeight = bitmap.height * scale
    val centerX = (crop.left + crop.right) * bitmap.width / 2f
    val centerY = (crop.top + crop.bottom) * bitmap.height / 2f
    val left = (width / 2f) - centerX * scale
    val top = (height / 2f) - centerY * scale
    return Rect(left, top, left + drawWidth, top + drawHeight)
}

@Composable
fun cardSurfaceColor(): Color = MaterialTheme.colorScheme.surface

@Composable
fun selectedTabColor(): Color = MaterialTheme.colorScheme.primary

@Composable
fun titleTextColor(): Color = MaterialTheme.colorScheme.onBackground

@Composable
fun screenBackgroundColor(): Color = MaterialTheme.colorScheme.background

@Composable
fun subtitleTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun accentColor(): Color = MaterialTheme.colorScheme.primary

/**
 * Returns a drawable-id → bitmap map for the whole catalogue, decoding each thumbnail at most once
 * per fill. The map counts as full only when its size equals the catalogue size. Styles whose
 * decode returned null leave it short, so a later call decodes the whole list again.
 */
suspend fun loadStyleThumbnails(context: Context): Map<Int, Bitmap> {
    // Fast path outside the lock; the volatile read sees the most recently assigned map.
    if (bitmapCache.size == hairstyles.size) {
        return bitmapCache
    }
    return loadMutex.withLock {
        // Another caller may have filled the cache while this one waited for the lock.
        if (bitmapCache.size == hairstyles.size) {
            bitmapCache
        } else {
            // Built locally and published with one assignment, so readers never see it half
            // filled.
            val result = LinkedHashMap<Int, Bitmap>(hairstyles.size)
            for (style in hairstyles) {
                val bitmap = ThumbnailDecoder.decodeResource(
                    context.applicationContext,
                    style.thumbnailRes,
                    THUMBNAIL_SIZE_PX,
                )
                if (bitmap != null) {
                    result[style.thumbnailRes] = bitmap
                }
            }
            bitmapCache = result
            result
        }
    }
}

/**
 * Reads the uri through the content resolver on the IO dispatcher and scales down only when the
 * longest side exceeds maxSide, keeping the aspect ratio. Example: 4000×3000 with maxSide 960
 * gives scale 0.24 and 960×720. The max(1, …) keeps each side at least 1 px.
 */
private suspend fun decodeUriBitmap(context: Context, uri: Uri, maxSide: Int): Bitmap? =
    withContext(Dispatchers.IO) {
        try {
            // A null stream or an undecodable image both end up as a null result.
            val decoded = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            if (decoded == null) {
                null
            } else {
                val longestSide = max(decoded.width, decoded.height)
                if (longestSide > maxSide) {
                    val scale = maxSide.toFloat() / longestSide.toFloat()
                    Bitmap.createScaledBitmap(
                        decoded,
                        max(1, (decoded.width * scale).toInt()),
                        max(1, (decoded.height * scale).toInt()),
                        true,
                    )
                } else {
                    decoded
                }
            }
        } catch (_: Throwable) {
            null
        }
    }
