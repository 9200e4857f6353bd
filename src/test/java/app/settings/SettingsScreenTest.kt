/*
 * Drives the settings screen through MainActivity under Robolectric, with the app talking to the
 * backend rule's server. The tests cover four paths: opening the screen from the "Me" badge and
 * leaving with back, reaching the store page for the subscription after a restore, and sending a
 * problem report. The report test keeps the request pending by holding the server's monitor. After
 * each test, the main looper is drained.
 */
package app.settings

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollAction
import androidx.lifecycle.ViewModelProvider
import app.BackendRule
import app.MainActivity
import app.billing.BillingViewModel
import app.device.DeviceIdProvider
import app.shown
import generation.diagnostics.GenerationFailureStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen from the home header's profile badge, with the backend stand-in. The window
 * is 320 dp wide: in a wider one Robolectric never idles a dialog holding a text field.
 */
@Config(qualifiers = "w320dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val backend = BackendRule()

    /** Effects keep the default dispatcher: a report goes out on a real IO thread while the UI shows it sending. */
    private val compose = createAndroidComposeRule<MainActivity>()

    /**
     * The backend rule is the outer rule, so its setup runs before the activity launches and its
     * teardown runs after the activity closes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Lets Compose's global snapshot watcher see the states the report's IO thread wrote. */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each step first waits for Compose to be idle, so the title check sees the screen that the
     * tap opened.
     */
    private fun openSettings() {
        compose.onNodeWithText("Me").performClick()
        compose.onNodeWithText("Settings").assertExists()
    }

    /**
     * onNode fails if zero or several nodes have a scroll action, so a second scrollable container
     * on this screen would break this helper.
     */
    private fun scrollTo(text: String) = compose.onNode(hasScrollAction()).performScrollToNode(hasText(text))

    @Test
    fun theBadgeOpensTheSettingsAndBackReturns() {
        openSettings()
        compose.onNodeWithText("Language").assertExists()
        compose.onNodeWithText("Report a problem").assertExists()
        scrollTo("About")
        compose.onNodeWithText("Version 1.0.5-website").assertExists()
        // Back is sent through the activity's dispatcher on the UI thread, as a system back would
        // be. waitForIdle then lets the navigation settle before the title is checked as gone.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertFalse(compose.shown("Settings"))
        compose.onNodeWithText("Start trying").assertExists()
    }

    @Test
    fun aProUserManagesTheSubscriptionInTheStore() {
        // The ViewModel is fetched only for its Application, so the entitled id is derived from
        // the same Application that the activity runs in.
        val billing = ViewModelProvider(compose.activity)[BillingViewModel::class.java]
        // The entitlement lasts one hour (3,600,000 ms) from now, so it is still active when the
        // restore asks.
        backend.server.entitle(DeviceIdProvider(billing.getApplication()).get(), System.currentTimeMillis() + 3_600_000)
        openSettings()
        scrollTo("Restore purchase")
        // The option is checked as absent first, so the later wait shows it appears only after
        // Restore purchase is pressed.
        assertFalse(compose.shown("Manage subscription"))
        compose.onNodeWithText("Restore purchase").performClick()
        compose.waitUntil(30_000) { compose.shown("Manage subscription") }
        compose.onNodeWithText("Manage subscription").performClick()
        // Robolectric records started activities instead of launching them. If nothing was started
        // this gives null, and the next line then throws.
        val intent = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("play.google.com", intent.data?.host)
        assertEquals(compose.activity.packageName, intent.data?.getQueryParameter("package"))
    }

    @Test
    fun aReportCarriesTheMessageAndTheFailureLog() {
        // Two failures are written straight into the store before the screen opens, and the second
        // has no task id.
        val store = GenerationFailureStore(compose.activity)
        store.record("request-1", "task-1", "wolf_cut", "upload", "IOException", "timeout")
        store.record("request-2", null, "bob", "poll", "HttpError", "HTTP 500")
        openSettings()
        compose.onNodeWithText("Report a problem").performClick()
        compose.onNodeWithText("0/500").assertExists()
        // This types 611 characters (11 plus 600), so the field must cut the text down to the 500
        // limit.
        compose.onNode(hasSetTextAction()).performTextInput("It stopped " + "x".repeat(600))
        compose.onNodeWithText("500/500").assertExists()
        // The stand-in answers nothing while the test holds it, so the dialog stays sending.
        synchronized(backend.server) {
            // The disabled check runs while the lock is still held, so it sees the in-flight state
            // before the server can answer.
            compose.onNodeWithText("Send").performClick()
            compose.onNodeWithText("Send").assertIsNotEnabled()
        }
        // Once the block ends the server can answer, and the thanks message is awaited for up to
        // 10 s.
        compose.waitUntil(10_000) { compose.shown("Thank you, the report was sent") }
        val report = backend.server.diagnosticReports().single()
        // The sent message is the first 500 characters: "It stopped " followed by 489 x's.
        assertEquals(("It stopped " + "x".repeat(600)).take(500), report.getString("message"))
        val logs = report.getJSONArray("logs")
        // Logs go newest first, so request-2, which was recorded last, leads.
        assertEquals(listOf("request-2", "request-1"), (0 until logs.length()).map { logs.getJSONObject(it).getString("requestId") })
        assertFalse(logs.getJSONObject(0).has("localId"))
        // Done closes the dialog; the logs that went with the report leave the store.
        compose.onNodeWithText("Done").performClick()
        compose.waitForIdle()
        assertFalse(compose.shown("Thank you, the report was sent"))
        assertEquals(emptyList<Any>(), store.loadEntries())
    }
}
