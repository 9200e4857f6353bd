package generation.history

import android.net.Uri
import java.io.File
import java.util.UUID

/**
 * Writes the source and result images into app-private files and records them as an entry.
 * An existing entry for the same task whose files are still present is returned unchanged.
 */
internal class SaveHistoryEntry(
    private val store: HistoryFileStore,
    private val sourceUri: String,
    private val stylePipeline: String,
    private val taskId: String,
    private val styleId: String,
    private val styleName: String,
) {
    /**
     * Shares HistoryFileStore.lock with DeleteHistoryEntry so the entry list isn't read and
     * written concurrently.
     */
    suspend operator fun invoke(): GenerationHistoryEntry = synchronized(HistoryFileStore.lock) {
        val existing = store.readEntries().firstOrNull { it.taskId == taskId }
        // An existing entry is reused only while its files exist; otherwise a new entry replaces
        // it.
        if (existing != null && store.hasFiles(existing)) return@synchronized existing

        // Fresh UUID file names never overwrite another entry's files.
        val entryId = UUID.randomUUID().toString()
        val sourceFile = File(store.cacheDir, "$entryId-source.img")
        val resultFile = File(store.cacheDir, "$entryId-result.img")
        var success = false

        try {
            val sourceUri = Uri.parse(sourceUri)
            store.copyUriToFile(input = sourceUri, output = sourceFile)
            store.transform(pipeline = stylePipeline, source = sourceFile, output = resultFile)

            val entry = GenerationHistoryEntry(
                id = entryId,
                taskId = taskId,
                styleId = styleId,
                styleName = styleName,
                sourcePhotoUri = Uri.fromFile(sourceFile).toString(),
                resultPhotoUri = Uri.fromFile(resultFile).toString(),
                createdAtMillis = System.currentTimeMillis(),
            )
            // Entries are read again here and any entry for this task is dropped, keeping one per
            // task, newest first.
            val others = store.readEntries().filterNot { it.taskId == taskId }
            store.writeEntries((others + listOf(entry)).sortedByDescending { it.createdAtMillis })
            // The replaced entry's surviving file is reachable from no entry any more.
            existing?.let { store.resolveFile(it.sourcePhotoUri)?.delete(); store.resolveFile(it.resultPhotoUri)?.delete() }
            success = true
            entry
        } finally {
            // On any failure, partial copies are deleted so no orphan files remain.
            if (!success) {
                sourceFile.delete()
                resultFile.delete()
            }
        }
    }
}
