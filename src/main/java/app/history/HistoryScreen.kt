package app.history

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ads.banner.rememberBannerState
import app.config.AppConfig
import app.history.ui.ComposableSingletons
import app.history.ui.CropScreenContent
import app.history.ui.DeleteMessageContent
import app.history.ui.HistoryEditorContent
import app.history.ui.LayoutInvoker
import app.history.ui.StateSetter
import app.history.ui.TextFieldContent
import app.home.screenBackgroundColor
import generation.history.GenerationHistoryEntry
import generation.history.HistoryFileStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The History tab: the saved generations (newest first, a spinner until read) over the Home/History
 * tabs, with the history banner for users without pro. A card's Open hands its entry to [onOpen];
 * its Delete asks first, then removes the entry and reads the list again.
 */
@Composable
fun HistoryScreen(config: AppConfig, pro: Boolean, onTabSelected: (Any?) -> Any?, onOpen: (Any?) -> Any?) {
    val context = LocalContext.current
    val store = remember { HistoryFileStore(context) }
    val scope = rememberCoroutineScope()
    // Bumped by a finished delete, so the list is read again.
    val refresh = remember { mutableIntStateOf(0) }
    val entries = remember { mutableStateOf<Any?>(null) }
    val pendingDelete = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(refresh.intValue) {
        entries.value = withContext(Dispatchers.IO) { store.readEntries() }
    }
    val adState = rememberBannerState(
        config.historyBannerAdsEnabled && !pro, config.levelPlayAppKey, config.levelPlayHistoryBannerAdUnitId,
        config.levelPlayHistoryBannerPlacement, currentComposer,
    )
    Scaffold(
        bottomBar = { LayoutInvoker(onTabSelected, 0).invoke(currentComposer, 0) },
        containerColor = screenBackgroundColor(),
    ) { padding ->
        // The list's second callback is unused by HistoryListContent; it gets the same handler.
        CropScreenContent(adState, onOpen, onOpen, entries, pendingDelete, 0).invoke(padding, currentComposer, 0)
    }
    val pending = pendingDelete.value as GenerationHistoryEntry?
    if (pending != null) {
        AlertDialog(
            onDismissRequest = { StateSetter(pendingDelete, 0).invoke() },
            confirmButton = { HistoryEditorContent(pendingDelete, refresh, pending, store, scope).invoke(currentComposer, 0) },
            dismissButton = { TextFieldContent(pendingDelete, 0).invoke(currentComposer, 0) },
            title = { ComposableSingletons.deleteTitleComposable.invoke(currentComposer, 0) },
            text = { DeleteMessageContent(pending.styleName, 0).invoke(currentComposer, 0) },
        )
    }
}
