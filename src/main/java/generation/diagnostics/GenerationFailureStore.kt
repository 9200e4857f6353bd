/*
 * Keeps a short list of failure logs as one JSON array string in private shared preferences, with
 * the newest entry first. record cleans each field through LogRedactor and puts the new entry
 * ahead of the stored ones. It keeps at most five entries, then drops the oldest until the text
 * fits in 12,288 UTF-8 bytes or one entry is left. loadEntries parses the array back, and remove
 * rewrites it without the given ids.
 */
package generation.diagnostics

import android.content.Context
import android.os.Build
import org.json.JSONArray
import app.util.AppUtils.Companion as FailureLogParser
import java.util.UUID

class GenerationFailureStore(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences("generation_failure_diagnostics", Context.MODE_PRIVATE)

    fun loadEntries(): List<GenerationFailureLog> {
        // When nothing has been stored yet, the result is an empty list.
        val stored = prefs.getString("entries", null) ?: return emptyList()
        // Any parsing failure, such as malformed JSON or an element that is not an object, makes
        // the whole load return an empty list, not the entries read so far.
        return runCatching {
            val array = JSONArray(stored)
            buildList {
                for (index in 0 until array.length()) {
                    // Elements for which the parser returns null are skipped.
                    FailureLogParser.fromJson(array.getJSONObject(index))?.let { add(it) }
                }
            }
        }.getOrDefault(emptyList())
    }

    @Synchronized
    fun record(
        requestId: String,
        taskId: String?,
        styleId: String,
        phase: String,
        errorType: String,
        errorMessage: String?,
    ): String {
        val entry = GenerationFailureLog(
            localId = UUID.randomUUID().toString(),
            occurredAtMs = System.currentTimeMillis(),
            requestId = LogRedactor.sanitizeAndTruncate(128, requestId),
            taskId = taskId?.let { LogRedactor.sanitizeAndTruncate(128, it) }?.ifBlank { null },
            styleId = LogRedactor.sanitizeAndTruncate(80, styleId),
            phase = LogRedactor.sanitizeAndTruncate(40, phase),
            errorType = LogRedactor.sanitizeAndTruncate(80, errorType),
            errorMessage = LogRedactor.sanitizeAndTruncate(600, errorMessage.orEmpty()),
            appVersion = LogRedactor.sanitizeAndTruncate(40, "1.0.5-website"),
            versionCode = 5L,
            appChannel = LogRedactor.sanitizeAndTruncate(40, "website"),
            androidSdk = Build.VERSION.SDK_INT,
            deviceModel = LogRedactor.sanitizeAndTruncate(
                80,
                "${Build.MANUFACTURER} ${Build.MODEL}",
            ),
        )
        // The new entry goes first, so take(5) drops the oldest: with five already stored, the
        // fifth stored one falls away.
        var entries = listOf(entry)
            .plus(loadEntries())
            .take(5)
            .toMutableList()

        // Each pass serializes the whole list again, and the size check keeps the new entry even
        // if it alone exceeds the limit.
        while (serialize(entries).toByteArray(Charsets.UTF_8).size > 12_288 && entries.size > 1) {
            entries.removeAt(entries.lastIndex)
        }
        prefs.edit().putString("entries", serialize(entries)).apply()
        // This id is what remove later takes to drop the entry.
        return entry.localId
    }

    /** Drops the entries with these local ids, e.g. those a sent report carried. */
    @Synchronized
    fun remove(localIds: Collection<String>) {
        // An empty collection keeps every entry, but the list is still rewritten.
        val kept = loadEntries().filterNot { it.localId in localIds }
        prefs.edit().putString("entries", serialize(kept)).apply()
    }

    private companion object {
        fun serialize(entries: List<GenerationFailureLog>): String =
            JSONArray().apply {
                entries.forEach { put(it.toJson()) }
            }.toString()
    }
}
