/*
 * Builds the history list's items when invoked with a LazyListScope: one unkeyed banner item, then
 * one keyed item per entry. Each entry item remembers its view callback, its delete callback and
 * its formatted date, all keyed on the entry, and draws them in a rounded card through
 * CropScreenContent.
 */
package app.history

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.ads.banner.AdState
import app.ads.banner.LevelPlayBanner
import app.history.ui.CropScreenContent
import app.history.ui.ValueUpdater
import app.home.cardSurfaceColor
import generation.history.GenerationHistoryEntry
import java.text.DateFormat
import java.util.Date

/**
 * The history list: the banner, then one card per entry (newest first) with its result, its style
 * and date, "view" ([onOpen] with the entry) and "delete" (marks it in [pendingDelete]).
 */
class HistoryListContent(
    private val entries: List<GenerationHistoryEntry>,
    private val adState: AdState,
    private val onOpen: (Any?) -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val pendingDelete: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val list = scope as LazyListScope
        list.item { LevelPlayBanner(adState, Modifier, currentComposer, 0, 0) }
        // Keys are entry ids, so remembered state follows its entry when other entries are
        // deleted; LazyColumn needs these ids to be unique.
        list.items(entries.size, key = { entries[it].id }) { index ->
            val entry = entries[index]
            // Remembered per entry, so the card receives the same callback objects across
            // recompositions.
            val onView = remember(entry) { ValueUpdater(onOpen, entry, 0) }
            val onDelete = remember(entry) { ValueUpdater(entry, pendingDelete) }
            val date = remember(entry) {
                // Uses the device locale and time zone with a medium date and a short time,
                // formatted once per entry rather than on each recomposition.
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(entry.createdAtMillis))
            }
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = cardSurfaceColor()),
            ) {
                CropScreenContent(entry, entry.styleName, date, onView, onDelete, 1).invoke(this, currentComposer, 0)
            }
        }
    }
}
