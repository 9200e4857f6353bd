/*
 * Runs the whole app against a local backend and reaches the result screen the way a user would:
 * become pro, pick a photo, keep the crop, apply a style. Each test then works one action. The
 * divider and a retried 503 load, Save to MediaStore with the old-Android permission path, Share
 * through a FileProvider URI, Report with a reason, and Regenerate, Modify and back. Waiting polls
 * the main looper in real time. The backend's request log is used to count generation tasks and to
 * read sent reports.
 */
package app.photo

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import app.BackendRule
import app.MainActivity
import app.becomePro
import app.pickAPhoto
import app.shown
import backend.BackendServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** The result screen from the app's start: a pro user generates, then compares, saves, shares, reports and moves on. */
@OptIn(ExperimentalCoroutinesApi::class, androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ResultScreenTest {
    /**
     * Outer rule, so the backend is running before the activity starts.
     */
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /**
     * Runs what is left on the main looper after each test.
     */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the polls' delays, the loads and the writes pass until [done] (at most 40 s). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // A wall-clock budget of 40 s.
        val end = System.currentTimeMillis() + 40_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round moves Robolectric's main looper 500 ms, so delayed work such as polling
            // runs, then waits for Compose to idle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.waitForIdle()
            Thread.sleep(50)
        }
        // Checks [done] once more, so running out of time fails with the label.
        assertTrue("waited for $what", done())
    }

    /**
     * Waits for any node with [text].
     */
    private fun waitShown(text: String) = waitFor(text) { compose.shown(text) }

    /** A pro user picks a photo, keeps the whole crop, applies a hairstyle and waits for [shows] (the compare card). */
    private fun reachTheResult(shows: String = "Original") {
        // The user must be pro before starting; the other steps follow the same order a user would
        // take.
        compose.becomePro(backend)
        compose.onNodeWithText("Start trying").performClick()
        compose.onAllNodesWithText("Select photo").onFirst().performClick()
        compose.waitForIdle()
        compose.pickAPhoto()
        // The crop screen is open once its button shows.
        waitShown("Use this photo")
        compose.onNodeWithText("Use this photo").performClick()
        // The cropped photo has been saved.
        waitShown("Photo ready")
        applyTheStyle(shows)
    }

    private fun applyTheStyle(shows: String = "Original") {
        compose.onNodeWithText("French relaxed curl").performClick()
        // "Apply French relaxed curl" can match more than one node, so the first is used.
        compose.onAllNodesWithText("Apply French relaxed curl").onFirst().performClick()
        compose.waitForIdle()
        waitShown(shows)
    }

    /**
     * Log lines look like "GET /api/v2/generations/<id>"; the last segment is the id, and
     * distinct() makes repeated polls of one task count once.
     */
    private fun taskIds() = backend.server.requests().filter { it.startsWith("GET /api/v2/generations/") }
        .map { it.substringAfterLast('/') }.distinct()

    @Test
    fun theDividerFollowsADragAndAFailedLoadIsRetried() {
        // The bytes of a 120x160 PNG of a new bitmap, which the route serves once it is no longer
        // busy.
        val image = ByteArrayOutputStream().also {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val busy = AtomicBoolean(true)
        backend.server.route("GET", "/results/{file}") {
            // Throwing HttpError makes the server answer 503 while the flag is set.
            if (busy.get()) throw BackendServer.HttpError(503, "UNAVAILABLE", "Busy")
            BackendServer.Response(200, "image/png", image)
        }
        // Waits for the failure message instead of the compare card.
        reachTheResult("The result request failed (HTTP 503)")
        busy.set(false)
        // With the flag cleared, Retry fetches the same address and now gets 200.
        compose.onNodeWithText("Retry").performClick()
        waitShown("Original")
        val handle = compose.onNodeWithText("↔")
        val before = handle.fetchSemanticsNode().boundsInRoot.center.x
        compose.onNodeWithContentDescription("Generated result").performTouchInput {
            // Drags from the card's centre to 90% of its width.
            swipe(center, Offset(width * 0.9f, centerY))
        }
        compose.waitForIdle()
        val card = compose.onNodeWithContentDescription("Generated result").fetchSemanticsNode().boundsInRoot
        val after = handle.fetchSemanticsNode().boundsInRoot.center.x
        // The handle moved right and ended past 80% of the card's width.
        assertTrue("handle at $before, then $after in $card", after > before && after > card.left + card.width * 0.8f)
    }

    @Test
    fun saveWritesAJpegAndAsksForStorageFirstOnOldAndroid() {
        reachTheResult()
        // The first save runs on the default SDK, so no permission is asked for.
        compose.onNodeWithText("Save").performClick()
        waitShown("Saved to your device")
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf("_id", "_display_name", "mime_type", "relative_path", "is_pending")
        // Exactly one image row exists, and its columns are read as strings.
        val row = compose.activity.contentResolver.query(images, columns, null, null, null)!!.use { cursor ->
            assertEquals(1, cursor.count)
            cursor.moveToFirst()
            columns.map { cursor.getString(cursor.getColumnIndexOrThrow(it)) }
        }
        // The name is word characters, an underscore, 8 digits, an underscore, 6 digits and .jpg.
        assertTrue(row[1], row[1].matches(Regex("\\w+_\\d{8}_\\d{6}\\.jpg")))
        // is_pending 0 means the row was finished and made visible.
        assertEquals(listOf("image/jpeg", "0"), listOf(row[2], row[4]))
        assertTrue(row[3], row[3].startsWith("Pictures/"))
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Decodes only the bounds of the stored bytes; outMimeType shows they really are JPEG.
        compose.activity.contentResolver.openInputStream(ContentUris.withAppendedId(images, row[0].toLong()))!!
            .use { BitmapFactory.decodeStream(it, null, options) }
        assertEquals("image/jpeg", options.outMimeType)

        // On API 28 and below Save asks for the storage permission first; a refusal saves nothing and says so.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            compose.onNodeWithText("Save").performClick()
            compose.waitForIdle()
        } finally {
            // Reset in finally, so the rest of the test runs on SDK 35 even if the click throws.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        // The shadow records the last permission request the activity made.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        compose.runOnUiThread {
            // Delivers a denial by calling the activity's callback directly with the recorded
            // code.
            compose.activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED),
            )
        }
        waitShown("Permission to save to the gallery was denied")
        // Still one row: the refused save wrote nothing.
        compose.activity.contentResolver.query(images, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }

    @Test
    fun shareHandsAFileProviderUriToTheChooser() {
        reachTheResult()
        // Empties earlier recorded launches, so the next one found is the chooser.
        while (shadowOf(compose.activity).nextStartedActivity != null) continue
        compose.onNodeWithText("Share").performClick()
        var chooser: Intent? = null
        // The elvis keeps the first launch found, so later polls do not replace it.
        waitFor("the chooser") { chooser = chooser ?: shadowOf(compose.activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/jpeg", send.action to send.type)
        // The receiving app is allowed to read the URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // A content URI whose authority is the package name plus .fileprovider.
        assertEquals("content" to "${compose.activity.packageName}.fileprovider", uri.scheme to uri.authority)
        assertEquals("shared_results", uri.pathSegments.first())
        // The URI's last segment names a file that exists in cache/shared_results.
        assertTrue(File(compose.activity.cacheDir, "shared_results/${uri.lastPathSegment}").isFile)
        // The activity's own resolver can open the URI and decode it as an image.
        assertNotNull(compose.activity.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) })
    }

    @Test
    fun reportSendsTheChosenReasonAndCancelCloses() {
        reachTheResult()
        // Report can lie below the visible area, so it is scrolled into view first.
        compose.onNodeWithText("Report").performScrollTo().performClick()
        compose.onNodeWithText("Report result").assertExists()
        for (reason in listOf("Inappropriate content", "Distorts my identity", "Harmful or offensive", "Other")) {
            compose.onNodeWithText(reason).assertExists()
        }
        // Submit is disabled until a reason is chosen.
        compose.onNodeWithText("Submit").assertIsNotEnabled()
        compose.onNodeWithText("Cancel").performClick()
        compose.waitForIdle()
        // Cancel closes the dialog without sending anything.
        assertTrue(!compose.shown("Report result"))
        compose.onNodeWithText("Report").performScrollTo().performClick()
        compose.onNodeWithText("Distorts my identity").performClick()
        compose.onNodeWithText("Submit").assertIsEnabled().performClick()
        // The dialog closes once the report is sent.
        waitShown("Thank you, the report was sent")
        assertTrue(!compose.shown("Report result"))
        // single() also asserts that the server received exactly one report.
        val report = backend.server.contentReports().single()
        // The report carries the only generated task's id, and the chosen reason is sent as
        // IDENTITY_DISTORTION.
        assertEquals(taskIds().single() to "IDENTITY_DISTORTION", report.getString("taskId") to report.getString("reason"))
    }

    @Test
    fun regenerateModifyAndBackReturnToTheirSteps() {
        reachTheResult()
        compose.onNodeWithText("Regenerate").performScrollTo().performClick()
        compose.waitForIdle()
        // The progress screen shows before the new result.
        compose.onNodeWithText("Creating your new look").assertExists()
        waitShown("Original")
        // Regenerate started a second task.
        assertEquals(2, taskIds().size)
        // Modify goes back to the hairstyle list and keeps the photo.
        compose.onNodeWithText("Modify hairstyle").performScrollTo().performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Choose a hairstyle").assertExists()
        compose.onNodeWithText("Photo ready").assertExists()
        // Applying again starts a third task.
        applyTheStyle()
        // Back from the result screen returns to the hairstyle list.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        compose.onNodeWithText("Choose a hairstyle").assertExists()
        assertEquals(3, taskIds().size)
    }
}
