/*
 * Hosts AppUtils.resultScreen by itself in a ComposeView that replaces the activity's content,
 * pointed at a local backend, and drives it by changing its inputs. One test feeds bad result
 * addresses and checks each message, then a demo address. Another checks which mix of result, task
 * and backend address shows Report. The third shares the loaded result and counts off-colour
 * pixels in its lower-right quarter, to show a mark only for a user who is not pro. Native
 * graphics mode makes bitmaps hold real pixels, so decoded colours can be compared.
 */
package app.photo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.BackendRule
import app.MainActivity
import app.shown
import app.util.AppUtils
import java.io.File
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlin.math.abs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The result screen's loader (LoadResultAction, LoadImagePairTask) and its rules, through AppUtils.resultScreen. */
@OptIn(ExperimentalCoroutinesApi::class, androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultLoadTest {
    /**
     * Outer rule, so the backend is up before the activity starts.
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

    /**
     * The result's one colour; the pixel count below measures distance from it.
     */
    private val resultColor = Color.rgb(40, 90, 160)

    /**
     * Writes a solid-colour PNG of the given size into the cache dir and returns its file URI.
     */
    private fun png(name: String, width: Int, height: Int, color: Int): Uri {
        val file = File(compose.activity.cacheDir, name)
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        return Uri.fromFile(file)
    }

    /**
     * Lazy, so each file is written on first use, after the activity exists.
     */
    private val photo by lazy { png("face.png", 120, 160, Color.rgb(200, 160, 140)) }
    /**
     * 300x400, the size the shared copy must keep.
     */
    private val result by lazy { png("result.png", 300, 400, resultColor).toString() }

    /**
     * Polls for up to 20 s of wall time. Each round moves the main looper 200 ms and the compose
     * clock 100 ms, then waits for idle; the final assertExists fails with the missing text if
     * time runs out.
     */
    private fun waitShown(text: String) {
        val end = System.currentTimeMillis() + 20_000
        while (!compose.shown(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
            Thread.sleep(20)
        }
        compose.onNodeWithText(text).assertExists()
    }

    /** Shows the result screen for [url] (read at composition) in a view of its own, as the root would show it. */
    private fun host(url: () -> String?, taskId: String? = "task-1", baseUrl: String = backend.server.baseUrl(), pro: Boolean = true) {
        // setContentView replaces MainActivity's UI, so only the result screen is on screen.
        compose.runOnUiThread {
            compose.activity.setContentView(ComposeView(compose.activity).apply {
                setContent {
                    MaterialTheme {
                        // url() is called inside composition, so writing a state it reads
                        // recomposes the screen with the new address.
                        AppUtils.resultScreen(photo, url(), taskId, "Bob", baseUrl, pro, { null }, { null }, { null }, currentComposer, 0)
                    }
                }
            })
        }
        // Lets the first composition finish before the test goes on.
        compose.waitForIdle()
    }

    @Test
    fun theLoaderNamesWhatIsWrongWithTheResultAddress() {
        // Starts blank, which is the first case in the list below.
        val url = mutableStateOf<String?>(" ")
        host({ url.value })
        for ((address, message) in listOf(
            " " to "The result has no image address",
            "ftp://example.invalid/result.png" to "Unsupported result address",
            backend.server.baseUrl() + "/results/missing.png" to "The result request failed (HTTP 404)",
        )) {
            // withMutableSnapshot applies the write, so the composition that read the state sees
            // it.
            Snapshot.withMutableSnapshot { url.value = address }
            waitShown(message)
            // Each failure offers Retry.
            compose.onNodeWithText("Retry").assertExists()
        }
        // A demo result never reaches the network: the photo, tinted, stands in for it.
        Snapshot.withMutableSnapshot { url.value = "demo://preview" }
        // "Original" belongs to the compare card shown once a result is loaded.
        waitShown("Original")
        compose.onNodeWithText("Demo result: the service was not used.").assertExists()
        compose.onNodeWithText("This is a demo preview of Bob.").assertExists()
        // Only the missing file reached the backend; the blank, ftp and demo addresses made no
        // /results/ request.
        assertEquals(listOf("GET /results/missing.png"), backend.server.requests().filter { it.startsWith("GET /results/") })
    }

    @Test
    fun theReportButtonNeedsARealResultATaskAndABackend() {
        // Each row changes one input of the first row: a demo result, no task id, or a blank
        // backend address, each of which hides Report.
        for ((case, offered) in listOf(
            Triple(result, "task-1", backend.server.baseUrl()) to true,
            Triple("demo://preview", "task-1", backend.server.baseUrl()) to false,
            Triple(result, null, backend.server.baseUrl()) to false,
            Triple(result, "task-1", " ") to false,
        )) {
            // Calling host again replaces the previous view, so each row starts fresh.
            host({ case.first }, case.second, case.third)
            waitShown("Original")
            // The row's text is the message, so a failure names its case.
            assertEquals(case.toString(), offered, compose.shown("Report"))
        }
    }

    /** Shares the loaded result and counts its pixels in the lower right quarter that are far off the result's colour. */
    private fun markedPixels(pro: Boolean): Int {
        // The result is the local PNG, so no network is needed, and only pro varies between calls.
        host({ result }, pro = pro)
        waitShown("Original")
        // Empties the queue of launches recorded earlier, so the next one read is the chooser.
        while (shadowOf(compose.activity).nextStartedActivity != null) continue
        compose.onNodeWithText("Share").performClick()
        var chooser: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (chooser == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            compose.mainClock.advanceTimeBy(100)
            compose.waitForIdle()
            chooser = shadowOf(compose.activity).nextStartedActivity
        }
        // The chooser wraps the send intent, whose stream extra is the shared file's URI.
        val uri = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            .getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The file is read straight from cache/shared_results by the URI's last segment.
        val shared = BitmapFactory.decodeFile(File(compose.activity.cacheDir, "shared_results/${uri.lastPathSegment}").path)
        // Sharing keeps the result at its 300x400 size.
        assertEquals(300 to 400, shared.width to shared.height)
        var marked = 0
        // The lower-right quarter: x 150..299 and y 200..399, 30,000 pixels.
        for (y in 200 until 400) for (x in 150 until 300) {
            val pixel = shared.getPixel(x, y)
            // off is the largest channel gap; for white (255,255,255) the gaps from (40,90,160)
            // are 215, 165 and 95, so off is 215 and the pixel counts.
            val off = maxOf(abs(Color.red(pixel) - Color.red(resultColor)), abs(Color.green(pixel) - Color.green(resultColor)),
                abs(Color.blue(pixel) - Color.blue(resultColor)))
            if (off > 60) marked++
        }
        return marked
    }

    @Test
    fun onlyAResultForAUserWithoutProCarriesTheMark() {
        // More than 30 off-colour pixels without pro, and none at all with pro.
        assertTrue(markedPixels(pro = false) > 30)
        assertEquals(0, markedPixels(pro = true))
    }
}
