/*
 * Drives the whole app under Robolectric to check the History tab against two entries written
 * straight into the history file store before the tab is opened. A local backend serves a red PNG
 * at the address the older entry's result points to, while the newer entry uses a demo address.
 * The test checks the order of the rows by their on-screen position, then the delete dialog
 * (Cancel first, then a confirmed Delete), then opens the remaining entry on the result screen and
 * comes back. Every wait polls for a text, because effect coroutines run on a
 * StandardTestDispatcher and do not finish at once.
 */
package app.history

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.BackendRule
import app.MainActivity
import backend.BackendServer
import generation.history.HistoryFileStore
import generation.history.SaveHistoryEntry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File

/** Saved generations in the History tab: newest first, Delete after asking, Open to the result. */
@OptIn(ExperimentalTestApi::class, ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HistoryTabTest {
    /**
     * Outer rule of the chain below, so JUnit sets it up before the activity is launched and tears
     * it down after the activity is gone.
     */
    private val backend = BackendRule()
    /**
     * Compose effects are dispatched on a StandardTestDispatcher, which queues coroutine work
     * instead of running it eagerly; this is why the test waits for texts instead of asserting
     * straight after a click.
     */
    private val compose = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

    /**
     * RuleChain fixes the order: backend first, then the compose rule inside it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Built anew from compose.activity on each read, so it may only be used once the rule has
     * launched the activity.
     */
    private val store get() = HistoryFileStore(compose.activity)

    /**
     * Returns the bytes of a 16x16 PNG filled with one colour; PNG is lossless, so the colour
     * survives exactly.
     */
    private fun png(color: Int) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /**
     * Blocks until the suspending save finishes and returns what SaveHistoryEntry's invocation
     * returns; the test later reads resultPhotoUri from it.
     */
    private fun save(taskId: String, resultUrl: String, styleId: String, styleName: String) = runBlocking {
        // The source photo is a blue PNG in the cache dir, named after the task id so the two
        // saves do not share a file.
        val photo = File(compose.activity.cacheDir, "$taskId.png").apply { writeBytes(png(Color.BLUE)) }
        // Arguments in order: store, source photo URI, result address, task id, style id, style
        // name.
        SaveHistoryEntry(store, Uri.fromFile(photo).toString(), resultUrl, taskId, styleId, styleName)()
    }

    /**
     * Polls for up to 5000 ms until the presence of [text] matches [shown]; waitUntil throws if
     * that time passes first.
     */
    private fun waitShown(text: String, shown: Boolean = true) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown }

    @Test
    fun savedEntriesShowNewestFirstAndCanBeDeletedOrOpened() {
        // The {file} segment matches any name, so any result address under /test-results/ gets the
        // red PNG.
        backend.server.route("GET", "/test-results/{file}") { BackendServer.Response(200, "image/png", png(Color.RED)) }
        // The older entry's result address is on the local backend; its returned value is kept for
        // the file check after the delete.
        val older = save("task-a", backend.server.baseUrl() + "/test-results/a.png", "mens_textured_crop", "Textured crop")
        // Keeps the two saves a few milliseconds apart, so the newest-first order the test asserts
        // cannot come out of a tie.
        Thread.sleep(5)
        // A demo address needs no backend route.
        save("task-b", "demo://task-b", "natural_black", "Natural black")

        compose.onNodeWithText("History").performClick()
        waitShown("Textured crop")
        // A smaller top bound means higher on screen: the newer entry must sit above the older
        // one.
        val newerTop = compose.onNodeWithText("Natural black").fetchSemanticsNode().boundsInRoot.top
        assertTrue(newerTop < compose.onNodeWithText("Textured crop").fetchSemanticsNode().boundsInRoot.top)

        // Cancel keeps the entry; Delete (confirmed) removes it with its files.
        compose.onAllNodesWithText("Delete")[1].performClick()
        // Index 1 picked the second row's Delete, which is the older entry because the list is
        // newest first, so the dialog names "Textured crop".
        compose.onNodeWithText("Delete \"Textured crop\" from your history?").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        // The dialog is gone after Cancel, and the entry stays.
        compose.onNodeWithText("Delete from history").assertDoesNotExist()
        compose.onNodeWithText("Textured crop").assertExists()
        compose.onAllNodesWithText("Delete")[1].performClick()
        // While the dialog is open, "Delete" matches both row buttons and the dialog's button; the
        // isDialog ancestor picks the confirming one.
        compose.onNode(hasText("Delete") and hasAnyAncestor(isDialog())).performClick()
        // Removal is not instant, so the test waits for the row to disappear.
        waitShown("Textured crop", shown = false)
        // The store itself, not only the screen, keeps just task-b.
        assertEquals(listOf("task-b"), store.readEntries().map { it.taskId })
        // The deleted entry's local result file is removed too; its URI is a file URI, so path
        // gives the file.
        assertFalse(File(Uri.parse(older.resultPhotoUri).path!!).exists())

        // Open shows the entry on the result screen; back returns to the list.
        compose.onNodeWithText("View result").performClick()
        // Only the remaining demo entry has "View result" left, so this opens task-b on the result
        // screen.
        waitShown("Your new look is ready")
        // The compare hint uses the entry's style name.
        compose.onNodeWithText("Drag the divider to compare your photo with Natural black.").assertExists()
        // Save is enabled once the entry's photo and result files are read.
        compose.waitUntil(5_000) { runCatching { compose.onNodeWithText("Save").assertIsEnabled() }.isSuccess }
        // Back is sent through the dispatcher on the UI thread, as a system back would be.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        // The history row is visible again, so back returned to the list.
        waitShown("View result")
    }
}
