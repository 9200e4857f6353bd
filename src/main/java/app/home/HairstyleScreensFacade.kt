/*
 * Adapts the hairstyle and feature picker screens and the crop view for callers that pass a
 * Composer and take colours as packed Longs. Both picker screens go through PickerScaffold: a top
 * bar, a LazyColumn whose first item is the section above the list and whose other items are one
 * card per style or preset, and an apply button pinned beneath. The crop view keeps its crop in
 * fractions of the image. DragMode.at picks, when a drag starts, whether it moves the crop or a
 * corner, and apply keeps every step inside the image and at least MIN_SIZE per side.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.banner.AdHolder
import app.ads.banner.AdState
import com.lythe.newyouai.website.R
import kotlin.jvm.internal.Ref
import kotlin.math.hypot
import o0.emit
import o0.value

/**
 * The hairstyle screens as the compiled callers reach them: Java and Kotlin callers name
 * `HairstyleScreens.X`, composables take the caller's composer, colours travel packed in a Long.
 */
object HairstyleScreens {
    /** The whole image in normalised coordinates; the crop starts there and a reset returns to it. */
    @JvmField
    val fullRect: Rect = Rect(0f, 0f, 1f, 1f)

    /**
     * The same Rect instance as fullRect under another name; Rect is immutable, so none of these
     * names can drift from the whole image.
     */
    @JvmField
    val fullBounds: Rect = fullRect

    @JvmField
    val defaultCropRect: Rect = fullRect

    @JvmField
    val defaultImage: Rect = fullRect

    /** Every hairstyle, women's first. */
    @JvmField
    val styles: List<Hairstyle> = hairstyles

    /**
     * Reads the composable accent colour through the caller's composer and packs it into a Long.
     */
    @JvmStatic
    fun accentColor(composer: Composer): Long = composer.value { accentColor() }.packed()

    @JvmStatic
    fun getAccentColor(composer: Composer): Long = accentColor(composer)

    @JvmStatic
    fun titleColor(composer: Composer): Long = composer.value { titleTextColor() }.packed()

    @JvmStatic
    fun subtitleColor(composer: Composer): Long = composer.value { subtitleTextColor() }.packed()

    /** The crop screen's title. */
    @JvmStatic
    fun getDividerColor(composer: Composer): Long = titleColor(composer)

    /** The crop screen's guidance. */
    @JvmStatic
    fun getOutlineColor(composer: Composer): Long = subtitleColor(composer)

    /** The spinner while the photo loads. */
    @JvmStatic
    fun getHighlightColor(composer: Composer): Long = accentColor(composer)

    /** The confirm button's container. */
    @JvmStatic
    fun getButtonColor(composer: Composer): Long = accentColor(composer)

    /**
     * Text takes the title colour.
     */
    @JvmStatic
    fun textColor(composer: Composer): Long = titleColor(composer)

    /** The top bar of every route screen; [content] gets the scaffold's padding. */
    @JvmStatic
    fun ScreenTopBar(
        title: String, onBack: Function0<Any?>, snackbarHostState: SnackbarHostState?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = composer.emit {
        // At runtime only the interface is checked: content that is not a three-argument function
        // fails here with ClassCastException, while wrong argument types fail only when it is
        // called.
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<Any?, Any?, Any?, Any?>
        // With four arguments this call resolves to the composable ScreenTopBar, not to this
        // member; the body gets the padding, the current composer and 0.
        ScreenTopBar(title, { onBack() }, snackbarHostState) { padding -> body(padding, currentComposer, 0) }
    }

    /** The hairstyle screen: ads, photo, women/men tabs and the style list, over the apply button. */
    @JvmStatic
    fun HairstyleSelectScreen(
        photo: Uri?, styleId: String?, isPro: Boolean, adHolder: AdHolder, adState: AdState, isAdLoading: Boolean,
        onBack: Function0<Any?>, onPick: Function0<Any?>, onReplace: Function0<Any?>,
        onStyleSelected: Function1<Any?, Any?>, onConfirm: Function2<*, *, *>,
        composer: Composer, changed: Int,
    ) = composer.emit {
        // Null when styleId is null or matches no style; the tab then starts on WOMEN and apply
        // stays disabled.
        val current = styles.firstOrNull { it.key == styleId }
        // The tab starts on the chosen style's gender; changing it clears the choice.
        val gender = rememberSaveable { mutableStateOf<Any?>(current?.gender ?: Gender.WOMEN) }
        // The loader and the load's key get the application context, not the Activity.
        val context = LocalContext.current.applicationContext
        // Starts as an empty map until the loader sets its value.
        val thumbnails = produceState<Any?>(emptyMap<Int, Bitmap>(), context, ContextLoadContinuation(context))
        // Only the current tab's styles are listed, in the order of styles.
        val visible = styles.filter { it.gender == gender.value }
        // Apply is enabled only when there is a photo and a known style and no ad is loading.
        PickerScaffold(
            stringResource(R.string.choose_hairstyle), onBack,
            photo != null && current != null && !isAdLoading,
            AsyncActionRunnable(styleId, onConfirm, LocalContext.current, 1),
            ActionButtonLabel(photo, isAdLoading, !isPro, styleId),
        ) {
            // A single unkeyed item placed ahead of the style cards.
            item { StyleSectionItems(adState, adHolder, photo, { onPick() }, { onReplace() }, gender, onStyleSelected, 1)(this, currentComposer, 0) }
            // Cards are keyed by style id, so ids must be unique within a tab.
            items(visible.size, key = { visible[it].key }) {
                ImageGridItemContent(visible, styleId, onStyleSelected, thumbnails as MutableState<Any?>)
                    .invoke(this, it, currentComposer, 0)
            }
        }
    }

    /** A feature's screen: its header, the photo and its presets cut from the sheet, over the apply button. */
    @JvmStatic
    fun StylePickerScreen(
        collection: StyleCollection, photo: Uri?, presetId: String?, isPro: Boolean, adHolder: AdHolder,
        adState: AdState, isAdLoading: Boolean, onBack: Function0<Any?>, onPick: Function0<Any?>,
        onReplace: Function0<Any?>, onPresetSelected: Function1<Any?, Any?>, onConfirm: Function2<*, *, *>,
        composer: Composer, changed: Int,
    ) = composer.emit {
        val title = stringResource(collection.titleRes)
        val preset = collection.presets.firstOrNull { it.key == presetId }
        // imageResource keeps the decoded sheet for this resource across recompositions, and the
        // same bitmap goes to every preset item.
        val sheet = ImageBitmap.imageResource(collection.imageRes)
        // The same rule as the hairstyle screen, with a known preset in place of the style.
        PickerScaffold(
            title, onBack,
            photo != null && preset != null && !isAdLoading,
            AsyncActionRunnable(preset, onConfirm, LocalContext.current, 0),
            ActionButtonLabel(photo, preset, isAdLoading, !isPro),
        ) {
            item { StyleSectionItems(adState, adHolder, photo, { onPick() }, { onReplace() }, collection, title, 0)(this, currentComposer, 0) }
            // Keyed by preset id; ids must be unique within the collection.
            items(collection.presets.size, key = { collection.presets[it].key }) {
                HairstyleItemContent(collection.presets, sheet, collection, presetId, onPresetSelected)
                    .invoke(this, it, currentComposer, 0)
            }
        }
    }

    /** The photo card: an empty state that asks for a photo, or the chosen photo with "replace". */
    @JvmStatic
    fun PhotoPickerSection(photo: Uri?, onPick: Function0<Any?>, onReplace: Function0<Any?>, composer: Composer, changed: Int) =
        composer.emit {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(22.dp),
                colors = CardDefaults.cardColors(containerColor = cardSurfaceColor()),
            ) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Without a photo the card shows only the select button; with one, it shows
                    // the preview above a replace button.
                    if (photo == null) {
                        LabelButton(stringResource(R.string.select_photo), { onPick() }, Modifier.fillMaxWidth())
                    } else {
                        PhotoReadyContent(photo)
                        LabelButton(stringResource(R.string.replace_photo), { onReplace() }, Modifier.fillMaxWidth())
                    }
                }
            }
        }

    /** The women/men tabs. */
    @JvmStatic
    fun GenderSelector(gender: Gender?, onChange: Function1<*, *>?, composer: Composer, changed: Int) = composer.emit {
        // A null gender shows WOMEN, and a null onChange drops tab changes; the untyped listener
        // is cast so it can take the new gender as Any?.
        @Suppress("UNCHECKED_CAST")
        GenderTabs(gender ?: Gender.WOMEN) { (onChange as Function1<Any?, Any?>?)?.invoke(it) }
    }

    /** A hairstyle of the list: thumbnail, name, description and the selection mark. */
    @JvmStatic
    fun StyleCard(style: Hairstyle, bitmap: Bitmap?, selected: Boolean, onClick: Function0<*>, composer: Composer, changed: Int) =
        composer.emit {
            val label = stringResource(style.nameRes)
            // Selection changes both the container (primaryContainer) and the border (a 1 dp
            // accent stroke instead of outlineVariant).
            Card(
                onClick = { onClick() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(22.dp),
                colors = CardDefaults.cardColors(
                    containerColor = if (selected) MaterialTheme.colorScheme.primaryContainer else cardSurfaceColor(),
                ),
                border = BorderStroke(1.dp, if (selected) accentColor() else MaterialTheme.colorScheme.outlineVariant),
            ) {
                ResultCard(selected, bitmap, label, style)(this)
            }
        }

    /** A preset of a feature: its tile of the sheet, [index] in row-major order. */
    @JvmStatic
    fun StyleCard(
        preset: StylePreset, sheet: ImageBitmap, index: Int, columns: Int, rows: Int, selected: Boolean,
        onClick: Function0<*>?, composer: Composer, changed: Int,
    ) = StyleSlot(preset, sheet, index, columns, rows, selected, onClick, composer, changed)

    @JvmStatic
    fun StyleSlot(
        preset: StylePreset, sheet: ImageBitmap, index: Int, columns: Int, rows: Int, selected: Boolean,
        onClick: Function0<*>?, composer: Composer, changed: Int,
    ) = composer.emit {
        // Exposes the selection to accessibility services through the semantics selected flag.
        Box(Modifier.semantics { this.selected = selected }) {
            // A null onClick makes a tap do nothing.
            PresetCard(preset, sheet, index, columns, rows, selected) { onClick?.invoke() }
        }
    }

    @JvmStatic
    fun StyleImageBox(sheet: ImageBitmap, index: Int, columns: Int, rows: Int, description: String?, composer: Composer, changed: Int) =
        composer.emit { PresetThumbnail(sheet, index, columns, rows, description) }

    @JvmStatic
    suspend fun loadStyles(context: Context): Map<Int, Bitmap> = loadStyleThumbnails(context)

    /** Rotate/reset on the crop screen. */
    @JvmStatic
    fun CropActionButton(label: String, enabled: Boolean, onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        composer.emit {
            OutlinedButton(onClick = { onClick() }, modifier = modifier, enabled = enabled, shape = RoundedCornerShape(14.dp)) {
                Text(label, fontWeight = FontWeight.SemiBold, fontSize = 13.sp, textAlign = TextAlign.Center)
            }
        }

    /**
     * The crop view: the photo fitted to the current viewport, dimmed outside [crop], a thirds grid
     * and corner handles. A drag inside the crop moves it, a drag at a corner resizes it; each step
     * goes to [onCropChange], and when the drag ends the view refits to the new crop.
     */
    @JvmStatic
    fun ImageCropper(bitmap: Bitmap, crop: Rect, onCropChange: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composer.emit { CropArea(bitmap, crop, onCropChange) }
}

@Composable
private fun CropArea(bitmap: Bitmap, crop: Rect, onCropChange: Function1<Any?, Any?>) {
    // Wrapped once per bitmap; a new bitmap gives a new ImageBitmap and a fresh viewport.
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    // The viewport is the part of the image the view is fitted to; it starts as the whole image
    // and resets to it when the bitmap changes.
    val viewport = remember(bitmap) { mutableStateOf(HairstyleScreens.fullRect) }
    // The pointer block restarts only for a new bitmap, so it reads the crop and the callback
    // through these holders to see their latest values.
    val currentCrop = rememberUpdatedState(crop)
    val currentOnChange = rememberUpdatedState(onCropChange)
    // These are plain Ref cells, not snapshot state, so writing them during a drag triggers no
    // recomposition.
    val dragMode = remember { Ref.ObjectRef<DragMode>().apply { element = DragMode.NONE } }
    // Holds the crop built so far in the current drag; each step adds to it rather than to the
    // crop argument, so steps add up even before the parent passes the new crop back.
    val lastCrop = remember { Ref.ObjectRef<Rect>() }
    // Built once per viewport holder and called when the drag ends or is cancelled.
    val commitDrag = remember(viewport) { AsyncActionRunnable(dragMode, lastCrop, viewport, 2) }
    val cancelDrag = remember(viewport) { AsyncActionRunnable(dragMode, currentCrop, viewport, 3) }
    // A square canvas; the image bounds inside it are recomputed from the viewport for each
    // gesture event.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(28.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .semantics { contentDescription = "crop" }
            .pointerInput(bitmap) {
                // Start, step, end and cancel share dragMode and lastCrop, so each step applies to
                // the crop of the drag that set them.
                detectDragGestures(
                    onDragStart = { start ->
                        val bounds = ImageUtils.calculateImageBounds(
                            IntSize(size.width, size.height), bitmap, viewport.value, 18.dp.toPx(),
                        )
                        // The drag starts once past the touch slop, so a handle reaches that much further.
                        val reach = 24.dp.toPx() + viewConfiguration.touchSlop
                        dragMode.element = DragMode.at(start, currentCrop.value, bounds, reach)
                        lastCrop.element = currentCrop.value
                    },
                    onDragEnd = { commitDrag() },
                    onDragCancel = { cancelDrag() },
                ) { change, amount ->
                    val mode = dragMode.element
                    // NONE means the drag began outside the crop and away from every corner, so
                    // its steps change nothing.
                    if (mode != DragMode.NONE) {
                        // The event is consumed only when the drag acts on the crop.
                        change.consume()
                        // bounds is where the whole image lies on the canvas, so dividing by its
                        // size turns pixels into fractions: a 30 px step over bounds 300 px wide
                        // is dx 0.1.
                        val bounds = ImageUtils.calculateImageBounds(
                            IntSize(size.width, size.height), bitmap, viewport.value, 18.dp.toPx(),
                        )
                        val next = mode.apply(lastCrop.element, amount.x / bounds.width, amount.y / bounds.height)
                        lastCrop.element = next
                        // Every step is reported, not only the end of the drag.
                        currentOnChange.value(next)
                    }
                }
            },
        onDraw = CropOverlayDrawer(bitmap, image, crop, viewport),
    )
}

/** What a drag on the crop view does, chosen where it starts. */
enum class DragMode {
    /**
     * Each corner mode moves that corner and keeps the opposite corner fixed.
     */
    NONE, MOVE, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

    /** [crop] after a drag of [dx], [dy] (fractions of the image), kept inside it and at least [MIN_SIZE]. */
    fun apply(crop: Rect, dx: Float, dy: Float): Rect = when (this) {
        NONE -> crop
        MOVE -> {
            // MOVE keeps the size and clamps the position: left 0.7, width 0.3 and dx 0.2 give
            // 0.9, which is held to 1 - 0.3 = 0.7.
            val left = (crop.left + dx).coerceIn(0f, 1f - crop.width)
            val top = (crop.top + dy).coerceIn(0f, 1f - crop.height)
            Rect(left, top, left + crop.width, top + crop.height)
        }
        // The moving edge stops MIN_SIZE short of the fixed opposite edge: right 0.5, left 0.3 and
        // dx 0.3 give 0.6, which is held to 0.4.
        TOP_LEFT -> Rect(
            (crop.left + dx).coerceIn(0f, crop.right - MIN_SIZE), (crop.top + dy).coerceIn(0f, crop.bottom - MIN_SIZE),
            crop.right, crop.bottom,
        )
        // The top edge stops MIN_SIZE above the bottom, and the right edge stays between left +
        // MIN_SIZE and the image's right side.
        TOP_RIGHT -> Rect(
            crop.left, (crop.top + dy).coerceIn(0f, crop.bottom - MIN_SIZE),
            (crop.right + dx).coerceIn(crop.left + MIN_SIZE, 1f), crop.bottom,
        )
        BOTTOM_LEFT -> Rect(
            (crop.left + dx).coerceIn(0f, crop.right - MIN_SIZE), crop.top,
            crop.right, (crop.bottom + dy).coerceIn(crop.top + MIN_SIZE, 1f),
        )
        BOTTOM_RIGHT -> Rect(
            crop.left, crop.top,
            (crop.right + dx).coerceIn(crop.left + MIN_SIZE, 1f), (crop.bottom + dy).coerceIn(crop.top + MIN_SIZE, 1f),
        )
    }

    companion object {
        /**
         * A tenth of the image's width or height.
         */
        const val MIN_SIZE = 0.1f

        /** The corner within [reach] px of [point], else MOVE inside the crop, else NONE. */
        fun at(point: Offset, crop: Rect, bounds: Rect, reach: Float): DragMode {
            // Maps crop fractions to canvas pixels through the image bounds.
            fun x(f: Float) = bounds.left + f * bounds.width
            fun y(f: Float) = bounds.top + f * bounds.height
            val corners = listOf(
                TOP_LEFT to Offset(x(crop.left), y(crop.top)), TOP_RIGHT to Offset(x(crop.right), y(crop.top)),
                BOTTOM_LEFT to Offset(x(crop.left), y(crop.bottom)), BOTTOM_RIGHT to Offset(x(crop.right), y(crop.bottom)),
            )
            // The nearest corner wins when it is within reach, before the inside test, so a small
            // crop can still be resized from its corners; at equal distance the first corner in
            // list order wins.
            corners.minByOrNull { hypot(it.second.x - point.x, it.second.y - point.y) }
                ?.takeIf { hypot(it.second.x - point.x, it.second.y - point.y) <= reach }
                ?.let { return it.first }
            // The ranges are inclusive, so a touch exactly on an edge counts as inside.
            val inside = point.x in x(crop.left)..x(crop.right) && point.y in y(crop.top)..y(crop.bottom)
            return if (inside) MOVE else NONE
        }
    }
}

/** The root's snackbar host, which the picker screens' top bar shows. */
val LocalSnackbarHostState = staticCompositionLocalOf<SnackbarHostState?> { null }

/** The picker screens' frame: the top bar, the list, and the apply button pinned beneath it. */
@Composable
private fun PickerScaffold(
    title: String, onBack: Function0<Any?>, canApply: Boolean, onApply: () -> Any?, label: (Any?, Any?, Any?) -> Any?,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
) {
    // The snackbar host comes from LocalSnackbarHostState, which is null unless a caller provides
    // one.
    ScreenTopBar(title, { onBack() }, LocalSnackbarHostState.current) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // weight(1f) gives the list all the height the button does not use, which keeps the
            // button at the bottom.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 18.dp),
                content = content,
            )
            // An 8 dp shadow sets the button's strip apart from the scrolling list.
            Surface(color = cardSurfaceColor(), shadowElevation = 8.dp) {
                Button(
                    onClick = { onApply() },
                    enabled = canApply,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp).height(52.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accentColor()),
                ) {
                    // The label draws in the button's row scope with the current composer.
                    label(this, currentComposer, 0)
                }
            }
        }
    }
}

/** The image helpers of the crop view and the style list. */
object ImageUtils {
    /**
     * Delegates to computeFitRect; the crop view passes the viewport, not the crop, as the rect.
     */
    @JvmStatic
    fun calculateImageBounds(size: IntSize, bitmap: Bitmap, crop: Rect, padding: Float): Rect =
        computeFitRect(size, bitmap, crop, padding)

    /**
     * Qualified with its package because, unqualified, the call would resolve to this member and
     * recurse without end.
     */
    @JvmStatic
    suspend fun loadStyleThumbnails(context: Context): Map<Int, Bitmap> = app.home.loadStyleThumbnails(context)
}

/** The crop screen's confirm label. */
object CropScreenSingletons {
    @JvmField
    val confirmButtonContent: HomeButtonsContent = HomeButtonsContent.CONFIRM_PHOTO_BUTTON
}

/** The header card of a feature's screen: its picture, title and description. */
class SelectionButtonContent(
    val collection: StyleCollection?,
    val title: String?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // Draws nothing without a collection; a null title shows as empty text.
        if (collection != null) {
            (composer as Composer).emit {
                Column(Modifier.padding(14.dp)) { FeaturePreviewContent(collection, title ?: "") }
            }
        }
        return Unit
    }
}

val ColorScheme.r: Color get() = surfaceVariant

/**
 * These two aliases return the title and subtitle colours.
 */
@Composable
fun primaryTextColor(): Color = titleTextColor()

@Composable
fun secondaryTextColor(): Color = subtitleTextColor()

/**
 * The same packing as IoUtils: the 64-bit colour value reinterpreted as a signed Long.
 */
private fun Color.packed(): Long = value.toLong()
