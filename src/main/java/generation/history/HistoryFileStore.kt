package generation.history

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import app.util.loadBitmap
import com.lythe.newyouai.website.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The one store of generation history: the entry list, newest first and one entry per task, kept
 * whole as a JSON array in a private file, and the entries' image copies in [cacheDir]. Readers
 * and writers of the list hold [lock].
 */
class HistoryFileStore(context: Context) {
    private val context = context.applicationContext
    private val listFile = File(this.context.filesDir, "generation_history.json")

    /** Where the entries' `*.img` copies live; the system may clear it, see [hasFiles]. */
    val cacheDir: File = File(this.context.cacheDir, "generation_history").apply { mkdirs() }

    /** The stored entries in their stored order; none when nothing is stored or it can't be read. */
    fun readEntries(): List<GenerationHistoryEntry> {
        if (!listFile.isFile) return emptyList()
        val array = try {
            JSONArray(listFile.readText())
        } catch (e: JSONException) {
            return emptyList()
        } catch (e: IOException) {
            return emptyList()
        }
        return (0 until array.length()).mapNotNull { index ->
            array.optJSONObject(index)?.let { json ->
                runCatching {
                    GenerationHistoryEntry(
                        id = json.getString("id"),
                        taskId = json.getString("taskId"),
                        styleId = json.getString("styleId"),
                        styleName = json.getString("styleName"),
                        sourcePhotoUri = json.getString("sourcePhotoUri"),
                        resultPhotoUri = json.getString("resultPhotoUri"),
                        createdAtMillis = json.getLong("createdAtMillis"),
                    )
                }.getOrNull()
            }
        }
    }

    /** Replaces the stored list with [entries], as given; a reader never sees a half-written list. */
    fun writeEntries(entries: List<GenerationHistoryEntry>) {
        val array = JSONArray()
        entries.forEach { entry ->
            array.put(
                JSONObject()
                    .put("id", entry.id)
                    .put("taskId", entry.taskId)
                    .put("styleId", entry.styleId)
                    .put("styleName", entry.styleName)
                    .put("sourcePhotoUri", entry.sourcePhotoUri)
                    .put("resultPhotoUri", entry.resultPhotoUri)
                    .put("createdAtMillis", entry.createdAtMillis),
            )
        }
        val temporary = File(listFile.parentFile, listFile.name + ".tmp")
        temporary.writeText(array.toString())
        if (!temporary.renameTo(listFile)) {
            temporary.delete()
            throw IOException("Cannot write " + listFile.name)
        }
    }

    /** Whether both of the entry's image copies are still there. */
    fun hasFiles(entry: GenerationHistoryEntry): Boolean =
        resolveFile(entry.sourcePhotoUri)?.isFile == true && resolveFile(entry.resultPhotoUri)?.isFile == true

    /** The file a stored `file://` uri names, when it lies in [cacheDir]; else null. */
    fun resolveFile(uri: String): File? {
        val parsed = Uri.parse(uri)
        val path = parsed.path
        if (parsed.scheme != "file" || path == null) return null
        val file = File(path).canonicalFile
        return file.takeIf { it.parentFile == cacheDir.canonicalFile }
    }

    /** Copies what [input] holds (content or file uri) into [output]. */
    fun copyUriToFile(input: Uri, output: File) {
        val stream = context.contentResolver.openInputStream(input)
            ?: throw IOException(context.getString(R.string.cannot_read_original_photo))
        stream.use { source -> output.outputStream().use { source.copyTo(it) } }
    }

    /**
     * Writes the result at [pipeline] (the generation's result URL) into [output]: a `demo://`
     * result is the [source] photo tinted, any other is fetched.
     */
    fun transform(pipeline: String, source: File, output: File) {
        if (pipeline.isBlank()) throw IOException(context.getString(R.string.no_result_url))
        val result = if (pipeline.startsWith("demo://")) {
            val original = BitmapFactory.decodeFile(source.path)
                ?: throw IOException(context.getString(R.string.cannot_read_original_photo))
            original.copy(Bitmap.Config.ARGB_8888, true)
                ?.apply { Canvas(this).drawColor(Color.argb(38, 109, 62, 113), PorterDuff.Mode.SRC_ATOP) } ?: original
        } else {
            loadBitmap(context, pipeline) ?: throw IOException(context.getString(R.string.cannot_read_generated_result))
        }
        output.outputStream().use { stream ->
            if (!result.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                throw IOException(context.getString(R.string.image_encoding_failed))
            }
        }
    }

    companion object {
        /** Held by whoever reads and rewrites the list (SaveHistoryEntry, DeleteHistoryEntry). */
        @JvmField
        val lock = Any()
    }
}
