/*
 * Deletes one history entry and its two files while holding the same lock as SaveHistoryEntry, so
 * the two cannot interleave.
 */
package generation.history

/** Removes an entry and its two private file copies. */
internal class DeleteHistoryEntry(
    private val store: HistoryFileStore,
    private val entryId: String,
) {
    suspend operator fun invoke() = synchronized(HistoryFileStore.lock) {
        val entries = store.readEntries()
        entries.firstOrNull { it.id == entryId }?.let { entry ->
            store.resolveFile(entry.sourcePhotoUri)?.delete()
            store.resolveFile(entry.resultPhotoUri)?.delete()
        }
        // The list is written back even when no entry has this id.
        store.writeEntries(entries.filterNot { it.id == entryId })
    }
}
