/*
 * Runs the app's root screen from a back stack of HomeRoute values held in a snapshot list: the
 * last entry picks the screen, and an empty stack shows the Home or History tab chosen by
 * selectedTab. The MutableStates made at the top carry the photo, the feature, the style, the
 * generation's outputs and the feedback dialog's fields. They are handed to action objects and
 * screens that read and write them, so a value set on one route is what the next route reads.
 * HomeScreens supplies the push and pop helpers those handlers call, the feature catalog and the
 * home tab's composables. A finished generation replaces GENERATING with RESULT on the stack.
 */
package app.home

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.GeneratingScreen
import app.ads.GenerationViewModel
import app.ads.RewardAdContent
import app.ads.RewardAdState
import app.ads.banner.rememberBannerState
import app.ads.banner.rememberNativeAdState
import app.config.AppConfigLoader
import app.history.HistoryScreen
import app.history.ui.CropScreenContent
import app.billing.BillingNoticeSnackbar
import app.billing.BillingViewModel
import app.billing2.GenerationApiClient
import app.device.DeviceIdProvider
import app.util.AppUtils
import app.settings.FeedbackDialog
import app.settings.openFeedback
import com.lythe.newyouai.website.R
import generation.diagnostics.GenerationFailureStore
import generation.history.GenerationHistoryEntry
import generation.history.HistoryFileStore
import generation.history.SaveHistoryEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import o0.emit
import o0.value

/** The screens above the home and history tabs, in back-stack order. */
enum class HomeRoute { HAIRSTYLES, FEATURE_PREVIEW, EDITOR, GENERATING, RESULT, SETTINGS }

/**
 * The app's root: the back stack of [HomeRoute]s over the Home and History tabs, and the states
 * that the screens share.
 */
@Composable
fun HomeScreen() {
    val routes = remember { mutableStateListOf<Any?>() }
    // 0 shows the Home tab; any other value falls to the History branch of the final else.
    val selectedTab = remember { mutableIntStateOf(0) }
    val snackbarHostState = remember { SnackbarHostState() }
    val onTabSelected = remember { IndexSelectAction(selectedTab, 0) }
    val noAction = remember { { null } }
    val context = LocalContext.current
    // The photo the pickers show (after its crop), the one being cropped, the open feature, the
    // chosen style or preset and its name, and whether a rewarded ad is being prepared.
    val photoUri = remember { mutableStateOf<Any?>(null) }
    val editUri = remember { mutableStateOf<Any?>(null) }
    val featureState = remember { mutableStateOf<Any?>(null) }
    val styleId = remember { mutableStateOf<Any?>(null) }
    val styleName = remember { mutableStateOf<Any?>(null) }
    // Kept as Any? and tested with == true everywhere, so null reads the same as false.
    val loading = remember { mutableStateOf<Any?>(false) }
    val generationViewModel = viewModel<GenerationViewModel>()
    // One GetContent launcher serves both pick actions; its result callback is given editUri and
    // the back stack.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), PickedUriCallback(editUri, routes))
    // The two actions share the launcher and differ only in their second argument, 0 or 1.
    val onPick = remember(picker) { ImagePickerAction(picker, 0) }
    val onReplace = remember(picker) { ImagePickerAction(picker, 1) }
    val onStart = remember { NavigateAction(featureState, featureState, routes, 0) }
    // The feature is stored before the push because FEATURE_PREVIEW casts featureState.value to a
    // non-null StyleCollection; pushing first with an empty state would fail that cast.
    val onFeatureClick = remember {
        { feature: Any? ->
            featureState.value = feature
            HomeScreens.pushRoute(routes, HomeRoute.FEATURE_PREVIEW)
        }
    }
    val onStyleSelected = remember { StateSetterAction(styleId, 0) }
    // What a generation leaves (task, error, result), the rewarded ad's state and retries.
    val taskId = remember { mutableStateOf<Any?>(null) }
    val generationError = remember { mutableStateOf<Any?>(null) }
    val resultUri = remember { mutableStateOf<Any?>(null) }
    val rewardStatus = remember { mutableStateOf<Any?>(null) }
    val rewardSessionId = remember { mutableStateOf<Any?>(null) }
    val retryCounter = remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()
    // Remembered with no keys, so the config is loaded once for the life of this composition and
    // later changes to it are not picked up.
    val config = remember { AppConfigLoader.load(context) }
    // Null when the stack is empty, which sends the when below to the tab branch.
    val route = routes.lastOrNull() as HomeRoute?
    BackHandler(routes.isNotEmpty()) { SaveBitmapAction(route, generationViewModel, loading, routes).invoke() }
    val billing = viewModel<BillingViewModel>()
    // The pickers' banner and native ad, loaded while their config flag is on and the user is not pro.
    val adState = rememberBannerState(
        config.bannerAdsEnabled && !billing.state.pro, config.levelPlayAppKey, config.levelPlayBannerAdUnitId,
        config.levelPlayBannerPlacement, currentComposer,
    )
    val adHolder = rememberNativeAdState(config.nativeAdsEnabled && !billing.state.pro, config.nativeAdUnitId)
    val activity = LocalContext.current as? Activity
    // Returns null to fit a Function0<Any?>; when the context is not an Activity, the purchase is
    // silently skipped.
    val onSubscribe = remember(billing, activity) { { activity?.let(billing::purchase); null } }
    val onRestore = remember(billing) { { billing.restorePurchases(); null } }
    BillingNoticeSnackbar(billing, snackbarHostState)
    // The feedback dialog's states (shown, message, sending, outcome) and the failure log it sends.
    val failureStore = remember { GenerationFailureStore(context) }
    val feedbackOpen = remember { mutableStateOf<Any?>(false) }
    val feedbackMessage = remember { mutableStateOf<Any?>("") }
    val feedbackSending = remember { mutableStateOf<Any?>(false) }
    val feedbackOutcome = remember { mutableStateOf<Any?>(null) }
    val onOpenSettings = remember { { HomeScreens.pushRoute(routes, HomeRoute.SETTINGS) } }
    // Read during composition because stringResource needs it; the handler may show this text
    // later, from outside composition.
    val unavailable = stringResource(R.string.billing_unavailable)
    // Apply hands the chosen id and its name on; the handler decides between generating and the ad.
    val onConfirm = SelectionHandler(
        config, billing.state, billing.state, unavailable, styleId, styleName, taskId, generationError, resultUri,
        scope, snackbarHostState, loading, rewardStatus, retryCounter, routes,
    )
    // The rewarded ad that a user without pro watches before generating.
    if (config.rewardedAdsEnabled && !billing.state.pro) {
        // Receives the rewarded session's result with rewardSessionId, loading and the stack, so
        // the GENERATING route can pass the session id to generate().
        val onRewardReady = remember { SessionCallback(rewardSessionId, loading, routes, 1) }
        // The ad content is only composed while rewarded ads are on and the user is not pro; its
        // third callback clears loading when the ad flow ends without a reward.
        RewardAdContent(
            config, loading.value == true, retryCounter.intValue,
            // A failed load frees Apply, whose next press raises the retry counter.
            { rewardStatus.value = it; if (it == RewardAdState.ERROR) loading.value = false }, { onRewardReady(it) },
            { loading.value = false },
        )
    }

    // Each branch casts the shared Any? states to the types it needs, so those states must be
    // filled before their route is pushed.
    when (route) {
        // The picker reads the snackbar host through LocalSnackbarHostState, not through a
        // parameter.
        HomeRoute.HAIRSTYLES -> CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
            HairstyleScreens.HairstyleSelectScreen(
                (photoUri.value as String?)?.let(Uri::parse), styleId.value as String?, billing.state.pro, adHolder, adState,
                loading.value == true, ResetStateAction(loading, routes, 0), onPick, onReplace, onStyleSelected,
                onConfirm, currentComposer, 0,
            )
        }
        // Reached only after onFeatureClick or a handler has filled featureState with a
        // StyleCollection.
        HomeRoute.FEATURE_PREVIEW -> CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
            HairstyleScreens.StylePickerScreen(
                featureState.value as StyleCollection, (photoUri.value as String?)?.let(Uri::parse),
                styleId.value as String?, billing.state.pro, adHolder, adState, loading.value == true,
                ResetStateAction(loading, routes, 1), onPick, onReplace, onStyleSelected, onConfirm, currentComposer, 0,
            )
        }
        // editUri must hold a String here; a null value fails the cast before Uri.parse.
        HomeRoute.EDITOR -> {
            val uri = Uri.parse(editUri.value as String)
            // Unit while the photo loads; then the bitmap, or null when it can't be read.
            val loaded = produceState<Any?>(Unit, uri, LoadImageContinuation(context, uri))
            // Keyed on the uri, so each new photo starts unturned.
            val rotation = remember(uri) { mutableIntStateOf(0) }
            // The crop is relative to the turned photo, so a turn starts it over.
            val cropState = remember(uri, rotation.intValue) { mutableStateOf<Any?>(HairstyleScreens.defaultCropRect) }
            // Null while loaded.value is still Unit, and null when the load gave null; the turn is
            // always applied to the loaded original, so rotation is an absolute angle, e.g. 90
            // then 180 shows the photo turned 180, not 270.
            val bitmap = remember(loaded.value, rotation.intValue) { (loaded.value as? Bitmap)?.rotated(rotation.intValue) }
            // Remembered without keys, so the same back action, holding the stack, serves every
            // visit to the editor.
            val onBack = remember { NavigateBackReference(routes, 0) }
            val unreadable = stringResource(R.string.cannot_read_selected_photo)
            // Runs again each time loaded.value changes: at Unit nothing is shown, and a null
            // result shows the message once.
            LaunchedEffect(loaded.value) {
                if (loaded.value == null) snackbarHostState.showSnackbar(unreadable)
            }
            // The top bar's back arrow and the system back both end up popping the stack, the
            // first through onBack, the second through the BackHandler above.
            ScreenTopBar(stringResource(R.string.adjust_photo), { onBack() }, snackbarHostState) { padding ->
                CropScreenContent(bitmap, cropState, context, UriResultCallback(photoUri, routes), rotation)
                    .invoke(padding, currentComposer, 0)
            }
        }
        // Reached with photoUri, styleId and styleName already set; the casts in generate() fail
        // if any of them is null, while the reward session id may be absent.
        HomeRoute.GENERATING -> {
            // Rebuilt only when the config object changes; the device id is read once per build.
            val api = remember(config) {
                GenerationApiClient(context.applicationContext, config.generationApiBaseUrl, DeviceIdProvider(context).get())
            }
            // Shared by the first launch and by the regenerate button, so both send the same
            // photo, style and reward session.
            val generate = {
                generationViewModel.generate(
                    api, Uri.parse(photoUri.value as String), styleId.value as String, styleName.value as String,
                    rewardSessionId.value as String?,
                ) { result ->
                    // The history keeps the photo and the result; a failure there doesn't hold the result back.
                    runCatching {
                        // The history files are written on the IO dispatcher; runCatching drops
                        // any exception from the write so the result screen still opens.
                        withContext(Dispatchers.IO) {
                            SaveHistoryEntry(
                                HistoryFileStore(context), photoUri.value as String, result.resultImageUrl.orEmpty(),
                                result.id, styleId.value as String, styleName.value as String,
                            )()
                        }
                    }
                    // The results are stored before the push so the RESULT route finds them;
                    // popping first replaces GENERATING, e.g. [HAIRSTYLES, GENERATING] becomes
                    // [HAIRSTYLES, RESULT], and back from the result returns to the picker.
                    taskId.value = result.id
                    resultUri.value = result.resultImageUrl
                    HomeScreens.popLastRoute(routes)
                    HomeScreens.pushRoute(routes, HomeRoute.RESULT)
                }
            }
            // Keyed on Unit, so it fires once per entry into this route; the job check stops a
            // generation that is still running in the view model from being started a second time.
            LaunchedEffect(Unit) {
                if (generationViewModel.generationJob?.isActive != true) generate()
            }
            // Back to edit pops GENERATING and reopens the editor only when an edit photo exists;
            // otherwise the screen below GENERATING shows.
            GeneratingScreen(
                generationViewModel, styleName.value as String,
                onBack = { SaveBitmapAction(route, generationViewModel, loading, routes).invoke() },
                onRegenerate = { generate() },
                onBackToEdit = {
                    HomeScreens.popLastRoute(routes)
                    if (editUri.value != null) HomeScreens.pushRoute(routes, HomeRoute.EDITOR)
                },
                onReportProblem = { openFeedback(failureStore, feedbackOpen, feedbackMessage, feedbackSending, feedbackOutcome) },
            )
        }
        // The shared states are passed as nullable here, so the screen can open from history with
        // some of them missing.
        HomeRoute.RESULT -> AppUtils.resultScreen(
            (photoUri.value as String?)?.let(Uri::parse), resultUri.value as String?, taskId.value as String?,
            styleName.value as String?, config.generationApiBaseUrl, billing.state.pro,
            onBack = NavigateBackReference(routes, 1),
            onRegenerate = {
                HomeScreens.popLastRoute(routes)
                onConfirm(styleId.value as String, styleName.value as String)
            },
            onModifyParameters = {
                HomeScreens.popLastRoute(routes)
                if (routes.lastOrNull() != HomeRoute.HAIRSTYLES && routes.lastOrNull() != HomeRoute.FEATURE_PREVIEW) {
                    NavigateAction(resultUri, featureState, routes, 1).invoke()
                }
            },
            currentComposer, 0,
        )
        // Settings has no back handling of its own besides this pop and the BackHandler; its first
        // callback does nothing and restore goes through billing.
        HomeRoute.SETTINGS -> ScreenTopBar(stringResource(R.string.settings), { HomeScreens.popLastRoute(routes) }, snackbarHostState) { padding ->
            ScaffoldContent(
                context, feedbackOpen, feedbackMessage, feedbackSending, feedbackOutcome, {}, { onRestore() }, failureStore,
                true, billing.state.pro,
            ).invoke(padding)
        }
        else -> if (selectedTab.intValue == 0) {
            // Provides the settings opener that HomeHeader's profile badge reads through
            // LocalOpenSettings.
            CompositionLocalProvider(LocalOpenSettings provides onOpenSettings) {
                HomeScreens.EditorContent(
                    Modifier, snackbarHostState, selectedTab.intValue, onTabSelected, onSubscribe, billing.state.pro, onRestore,
                    onStart, onFeatureClick, currentComposer, 0,
                )
            }
        } else {
            // Built once with every shared state, so opening a history entry can refill the photo,
            // style, task and result and then change the stack.
            val onOpen = remember {
                val handler = ResultEntryHandler(context, featureState, photoUri, styleId, styleName, taskId, resultUri, routes)
                return@remember { entry: Any? -> handler(entry as GenerationHistoryEntry) }
            }
            HistoryScreen(config, billing.state.pro, onTabSelected, onOpen)
        }
    }
    // Composed after the when and outside it, so the dialog can show over any route once
    // feedbackOpen is set, e.g. from the generating screen's report action.
    FeedbackDialog(failureStore, feedbackOpen, feedbackMessage, feedbackSending, feedbackOutcome)
}

/** The photo turned by [degrees] clockwise. */
private fun Bitmap.rotated(degrees: Int): Bitmap =
    if (degrees == 0) this else Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees.toFloat()) }, true)

/** What the screens and their handlers call on the root: navigation, shared states, the home tab's parts. */
object HomeScreens {
    /** The features of "More features", each with its presets. */
    @JvmField
    val categories: List<StyleCollection> = listOf(
        StyleCollection(
            "hair_color", R.string.feature_hair_color_title, R.string.feature_hair_color_label,
            R.string.feature_hair_color_description, R.drawable.feature_hair_color, 3, 2,
            listOf(
                StylePreset("natural_black", R.string.preset_natural_black),
                StylePreset("chestnut_brown", R.string.preset_chestnut_brown),
                StylePreset("honey_blonde", R.string.preset_honey_blonde),
                StylePreset("ash_gray", R.string.preset_ash_gray),
                StylePreset("rose_pink", R.string.preset_rose_pink),
                StylePreset("copper_red", R.string.preset_copper_red),
            ),
        ),
        StyleCollection(
            "beard", R.string.feature_beard_title, R.string.feature_beard_label,
            R.string.feature_beard_description, R.drawable.feature_beard, 2, 2,
            listOf(
                StylePreset("full_beard", R.string.preset_full_beard),
                StylePreset("stubble", R.string.preset_stubble),
                StylePreset("goatee", R.string.preset_goatee),
                StylePreset("clean_shave", R.string.preset_clean_shave),
            ),
        ),
    )

    // Appends without checks, so the same route can appear more than once on the stack.
    @JvmStatic
    fun pushRoute(routes: SnapshotStateList<Any?>, route: HomeRoute) {
        routes.add(route)
    }

    // Does nothing on an empty stack instead of throwing.
    @JvmStatic
    fun popLastRoute(routes: SnapshotStateList<Any?>) {
        routes.removeLastOrNull()
    }

    // Same as pushRoute, kept as a second name.
    @JvmStatic
    fun navigateTo(routes: SnapshotStateList<Any?>, route: HomeRoute) = pushRoute(routes, route)

    // Same as popLastRoute.
    @JvmStatic
    fun navigateBack(routes: SnapshotStateList<Any?>) = popLastRoute(routes)

    // Stores a Boolean into an Any? state, matching how loading and the feedback flags are kept.
    @JvmStatic
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    // Only an exact true counts; null, false or any other value read as false.
    @JvmStatic
    fun isChecked(state: MutableState<Any?>): Boolean = state.value == true

    /** Shows [message] in the snackbar. */
    @JvmStatic
    fun updateStatus(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
        // Each call launches its own coroutine, and SnackbarHostState shows one snackbar at a
        // time, so several calls show their messages one after another.
        scope.launch { snackbarHostState.showSnackbar(message) }
    }

    /** The home tab: the header, the hero card, "More features", over the Home/History tabs. */
    @JvmStatic
    fun EditorContent(
        modifier: Modifier, snackbarHostState: SnackbarHostState, selectedTab: Int,
        onTabSelected: Function1<Any?, Any?>, onSubscribe: Function0<Any?>, isPro: Boolean,
        onRestore: Function0<Any?>, onStart: Function0<Any?>, onFeatureClick: Function1<Any?, Any?>,
        composer: Composer, changed: Int,
    ) = composer.emit {
        // The tab row sits in the bottom bar and reports taps through onTabSelected; the list
        // content gets the scaffold's inner padding so it clears that bar.
        Scaffold(
            modifier = modifier,
            snackbarHost = { SnackbarHost(snackbarHostState) },
            bottomBar = homeTabsBottomBar(selectedTab) { onTabSelected(it) },
            containerColor = screenBackgroundColor(),
        ) { innerPadding ->
            HomeListContent(onSubscribe, isPro, onRestore, onStart, onFeatureClick, 1)
                .invoke(innerPadding, currentComposer, 0)
        }
    }

    /** The Home/History tab row with [selectedTab] marked. */
    @JvmStatic
    fun selectionContent(selectedTab: Int, onTabSelected: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composer.emit { HomeTabsRow(selectedTab) { onTabSelected(it) } }

    /** A row holding the back arrow button (v6.IoUtils.actionButton). */
    @JvmStatic
    fun actionRow(onClick: Function0<Any?>, composer: Composer, changed: Int) = composer.emit {
        // The back arrow is placed at the row's start and centred vertically, with 4dp of padding
        // around the row.
        Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
            v6.IoUtils.actionButton(onClick, currentComposer, 0)
        }
    }

    // Another name for selectionContent with the same arguments.
    @JvmStatic
    fun SelectableSurface(selectedTab: Int, onTabSelected: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        selectionContent(selectedTab, onTabSelected, composer, changed)

    /** The app's name with the subscribe and restore actions and the profile badge, which opens the settings. */
    @JvmStatic
    fun HomeHeader(
        onSubscribe: Function0<Any?>, isPro: Boolean, onRestore: Function0<Any?>, composer: Composer, changed: Int,
    ) = composer.emit {
        // Two rows eight dp apart: the title with the profile badge, then the subscribe and
        // restore actions.
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.app_name),
                    modifier = Modifier.weight(1f),
                    color = titleTextColor(),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The badge reads its click action from LocalOpenSettings, so it only opens
                // settings where HomeScreen provides that local.
                Surface(
                    onClick = LocalOpenSettings.current, modifier = Modifier.size(40.dp), shape = CircleShape,
                    color = MaterialTheme.colorScheme.primaryContainer,
                ) {
                    SectionContent.PROFILE_SECTION()
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The upgrade pill is hidden for pro users, while the restore button below always
                // shows.
                if (!isPro) {
                    Surface(onClick = { onSubscribe() }, shape = CircleShape, color = MaterialTheme.colorScheme.primary) {
                        Text(
                            stringResource(R.string.upgrade_to_pro),
                            modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                            color = MaterialTheme.colorScheme.onPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                TextButton(onClick = { onRestore() }) {
                    HomeButtonsContent.RESTORE_PURCHASE_BUTTON.invoke(this, currentComposer, 0)
                }
            }
        }
    }

    /** The hero card; a tap starts the hairstyle flow. */
    @JvmStatic
    fun ToolbarIcon(onClick: Function0<Any?>, composer: Composer, changed: Int) = composer.emit {
        // The tap is wrapped in a lambda so the Function0's return value is dropped.
        Card(
            onClick = { onClick() },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = cardSurfaceColor()),
        ) {
            HomeButtonsContent.HERO_CARD.invoke(this, currentComposer, 0)
        }
    }

    // A null modifier falls back to the plain Modifier.
    @JvmStatic
    fun SectionTitle(text: String, modifier: Modifier?, composer: Composer, changed: Int) = composer.emit {
        Text(
            text,
            modifier = modifier ?: Modifier,
            color = titleTextColor(),
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** The feature tiles, two to a row; a tap hands the feature to [onFeatureClick]. */
    @JvmStatic
    fun FeatureGrid(onFeatureClick: Function1<Any?, Any?>, composer: Composer, changed: Int) = composer.emit {
        // Tiles come from categories in list order, two per row; with the two features listed
        // above there is one full row.
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            categories.chunked(2).forEach { row ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    row.forEach { feature ->
                        Card(
                            onClick = { onFeatureClick(feature) },
                            modifier = Modifier.weight(1f),
                            shape = RoundedCornerShape(20.dp),
                            colors = CardDefaults.cardColors(containerColor = cardSurfaceColor()),
                        ) {
                            FeatureTileContent(feature, stringResource(feature.titleRes))
                        }
                    }
                    // A lone last tile gets an empty weighted slot beside it so it keeps half the
                    // width; e.g. three features give rows of two and one, and the second row gets
                    // the spacer.
                    if (row.size == 1) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }

    // Returns the packed Color bits as a Long, not an ARGB int; the composer argument is not used.
    @JvmStatic
    fun heroTitleColor(composer: Composer): Long = Color.White.value.toLong()

    // White at 88 percent alpha, in the same packed Long form.
    @JvmStatic
    fun heroSubtitleColor(composer: Composer): Long = Color.White.copy(alpha = 0.88f).value.toLong()

    // The theme's primary color in the same packed Long form, read through the composer.
    @JvmStatic
    fun heroActionColor(composer: Composer): Long = composer.value { MaterialTheme.colorScheme.primary }.value.toLong()
}

/** A tab of the bottom row: a pill, filled when selected. */
@Composable
internal fun featureChip(label: String, selected: Boolean, onClick: () -> Unit) {
    // The fill and the text color both follow selected, so the chosen tab is filled with
    // primaryContainer and the others stay transparent.
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = if (selected) MaterialTheme.colorScheme.primaryContainer else Color.Transparent,
    ) {
        Box(Modifier.padding(horizontal = 22.dp, vertical = 9.dp), contentAlignment = Alignment.Center) {
            Text(
                label,
                color = if (selected) MaterialTheme.colorScheme.onPrimaryContainer else subtitleTextColor(),
                fontSize = 13.sp,
                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
            )
        }
    }
}

/**
 * Read from the current MaterialTheme, so each of these colors follows whichever color scheme
 * surrounds the caller.
 */
@Composable
fun heroAccentColor(): Color = MaterialTheme.colorScheme.primary

@Composable
fun tileTitleColor(): Color = MaterialTheme.colorScheme.onSurface

@Composable
fun tileArrowColor(): Color = MaterialTheme.colorScheme.primary

@Composable
fun tileSubtitleColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant

@Composable
fun bodyTextColor(): Color = MaterialTheme.colorScheme.onSurfaceVariant
