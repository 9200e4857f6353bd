/*
 * Checks HistoryFileStore together with SaveHistoryEntry and DeleteHistoryEntry. Saving again for
 * the same task returns the existing entry, and entries read newest first. An entry whose files
 * are gone is replaced by a new one, and its leftover source file is removed. Deleting an entry
 * removes both of its files.
 */
package generation.history

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HistoryFileStoreTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val store = HistoryFileStore(context)

    /**
     * Each call rewrites the same 8×8 white PNG in the cache, so every save copies identical
     * bytes.
     */
    private fun photo(): String {
        val file = File(context.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file).toString()
    }

    private fun save(taskId: String) = runBlocking {
        SaveHistoryEntry(store, photo(), "demo://$taskId", taskId, "natural_black", "Natural black")()
    }

    /**
     * The !! fails the test at once if the store cannot map the URI to a file.
     */
    private fun file(uri: String) = store.resolveFile(uri)!!

    @Test
    fun oneEntryPerTaskNewestFirstAndLostFilesAreReplaced() {
        val first = save("task-1")
        // The sleeps keep successive saves from sharing a clock reading, so the newest-first order
        // is not a tie.
        Thread.sleep(5)
        val second = save("task-2")
        assertEquals(first, save("task-1"))
        assertEquals(listOf(second, first), store.readEntries())

        // Removing only the result file is enough for hasFiles to report false.
        file(first.resultPhotoUri).delete()
        assertFalse(store.hasFiles(first))
        Thread.sleep(5)
        val replaced = save("task-1")
        assertNotEquals(first.id, replaced.id)
        assertTrue(store.hasFiles(replaced))
        assertFalse(file(first.sourcePhotoUri).exists())
        assertEquals(listOf(replaced, second), store.readEntries())

        runBlocking { DeleteHistoryEntry(store, second.id)() }
        assertEquals(listOf(replaced), store.readEntries())
        assertFalse(file(second.sourcePhotoUri).exists() || file(second.resultPhotoUri).exists())
    }
}
