/*
 * Deletes the entry with item's id on Dispatchers.IO, then passes counter.g() plus one to
 * counter.h.
 */
package app.history.ui

import generation.history.DeleteHistoryEntry
import generation.history.GenerationHistoryEntry
import generation.history.HistoryFileStore as Uploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o0.h1_2
import o0.g
import o0.h

class CropCounterUpdate(
    val repository: Uploader,
    val item: GenerationHistoryEntry,
    val counter: h1_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = item.id
        // The counter step waits for this call to return; if the deletion throws, the counter is
        // left as it was.
        withContext(Dispatchers.IO) { DeleteHistoryEntry(repository, id)() }
        counter.h(counter.g() + 1)
    }
}
