/*
 * Robolectric end-to-end tests that drive MainActivity through picking a photo, cropping, choosing
 * a hairstyle and pressing Apply, then check what the UI shows and what BackendRule's server
 * recorded. The compose rule uses a StandardTestDispatcher, so queued coroutines run only when the
 * test lets time pass, which waitShown and waitUntil do. withoutRewardedAds and the unfilled-ad
 * test rewrite shared settings and then recreate the activity, because a change is picked up only
 * by a new activity. Outcomes are read from the server's request log, the history and failure
 * files on disk, and GenerationViewModel's job field.
 */
package app.ads

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.assertIsEnabled
import app.BackendRule
import app.billing.BillingViewModel
import app.MainActivity
import app.becomePro
import app.config.AppConfigLoader
import app.pickAPhoto
import app.shown
import generation.diagnostics.GenerationFailureStore
import generation.history.HistoryFileStore
import java.time.Duration
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.AdsStandIn

/** The generating step from the start: a photo and a style, Apply, then the backend stand-in's answers. */
@OptIn(ExperimentalCoroutinesApi::class, androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class GenerationFlowTest {
    /**
     * Outer rule in the chain, so the server is up before the activity first loads its config.
     */
    private val backend = BackendRule()
    /**
     * A StandardTestDispatcher queues coroutines instead of running them at once.
     */
    private val compose = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Turns rewarded ads off in the config, and sends the app to [baseUrl], for the activity made anew. */
    private fun withoutRewardedAds(baseUrl: String = backend.server.baseUrl()) {
        // Both fields change in one copy. The default baseUrl is BackendRule's server, and a test
        // can pass an unreachable host instead.
        AppConfigLoader.cachedConfig = AppConfigLoader.cachedConfig!!.copy(rewardedAdsEnabled = false, generationApiBaseUrl = baseUrl)
        // Recreated so the new activity reads the changed cached config.
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
    }

    /** Lets the polls' delays pass until [text] shows. */
    private fun waitShown(text: String) {
        // Up to 40 rounds, each of 500 ms main-looper time, an idle wait and a 50 ms real sleep:
        // about 20 seconds of looper time. This lets both the app's polling delays and replies
        // from other threads finish. It returns as soon as the text shows.
        repeat(40) {
            if (compose.shown(text)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.waitForIdle()
            Thread.sleep(50)
        }
        // Reached only if the text never showed, so this assertion fails the test with the
        // node-not-found message.
        compose.onNodeWithText(text).assertExists()
    }

    /** Picks a photo, keeps the whole crop, chooses a hairstyle and presses Apply. */
    private fun applyAStyle() {
        compose.onNodeWithText("Start trying").performClick()
        // onFirst, because more than one node may carry this text.
        compose.onAllNodesWithText("Select photo").onFirst().performClick()
        compose.waitForIdle()
        compose.pickAPhoto()
        // Waits for both the confirm button and the crop node, so the crop is in place before it
        // is confirmed.
        compose.waitUntil(5_000) { compose.shown("Use this photo") && runCatching { compose.onNodeWithContentDescription("crop").assertExists() }.isSuccess }
        compose.onNodeWithText("Use this photo").performClick()
        compose.waitUntil(5_000) { compose.shown("Photo ready") }
        compose.onNodeWithText("French relaxed curl").performClick()
        // Without pro the button offers the ad, whether or not rewarded ads are on.
        val label = if (compose.shown("Apply French relaxed curl")) "Apply French relaxed curl" else "Watch an ad to apply"
        compose.onAllNodesWithText(label).onFirst().performClick()
        compose.waitForIdle()
    }

    /**
     * A getter, so each use looks up the view model on the current activity, which recreate may
     * have replaced.
     */
    private val generationViewModel get() = ViewModelProvider(compose.activity)[GenerationViewModel::class.java]

    @Test
    fun aProUserGeneratesAndSeesTheResult() {
        // Pro first, so Apply generates without an ad.
        compose.becomePro(backend)
        applyAStyle()
        compose.onNodeWithText("Creating your new look").assertExists()
        waitShown("Your new look is ready")
        // Each request is recorded as a string of method and path, as the checks below read them.
        val requests = backend.server.requests()
        assertTrue(requests.toString(), requests.containsAll(listOf("POST /api/v2/uploads", "POST /api/v2/generations")))
        assertTrue(requests.any { it.startsWith("PUT /uploads/") } && requests.any { it.startsWith("GET /results/") })
        // Three or more status reads show that the status was polled repeatedly, not read once.
        assertTrue(requests.count { it.startsWith("GET /api/v2/generations/") } >= 3)
        // single() also checks that exactly one history entry was saved.
        val entry = HistoryFileStore(compose.activity).readEntries().single()
        assertEquals("french_relaxed_curl" to "French relaxed curl", entry.styleId to entry.styleName)
        // The saved task id is the one whose status the app polled.
        assertTrue(requests.contains("GET /api/v2/generations/${entry.taskId}"))
    }

    @Test
    fun backDuringTheGenerationCancelsIt() {
        compose.becomePro(backend)
        applyAStyle()
        compose.onNodeWithText("Creating your new look").assertExists()
        // Back is sent while the generation is still running, as the line before checks.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        // Null means the view model holds no generation job after back.
        assertNull(generationViewModel.generationJob)
        compose.onNodeWithText("Choose a hairstyle").assertExists()
    }

    @Test
    fun withRewardedAdsOffTheServerAsksForTheAd() {
        // Rewarded ads are off in the config, and the expected message comes from the server's
        // refusal to generate.
        withoutRewardedAds()
        applyAStyle()
        waitShown("Please watch the ad before generating")
        // The error screen offers retrying, reporting and going back to the photo step.
        compose.onNodeWithText("Regenerate").assertExists()
        compose.onNodeWithText("Report a problem").assertExists()
        compose.onNodeWithText("Back to edit photo").performClick()
        compose.onNodeWithText("Adjust photo").assertExists()
    }

    @Test
    fun anUnreachableHostIsRecordedRedactedInTheFailureLog() {
        // The .invalid top-level domain never resolves, so the request fails at reaching the host.
        withoutRewardedAds("http://backend.invalid")
        applyAStyle()
        waitShown("The service cannot be reached. Check your connection.")
        // The failure store is opened with the view model's application, the context the app wrote
        // with.
        val entry = GenerationFailureStore(generationViewModel.getApplication()).loadEntries().first()
        // The create phase shows that the failure came while starting the generation, not during a
        // poll.
        assertEquals("create" to "french_relaxed_curl", entry.phase to entry.styleId)
        assertEquals("The service cannot be reached. Check your connection.", entry.errorMessage)
    }

    @Test
    fun withNoPlayProductApplySaysSoOnThePicker() {
        // Without pro and with no Play product, Apply reports that billing is unavailable and
        // stays on the picker.
        applyAStyle()
        compose.onNodeWithText("Google Play billing is unavailable").assertExists()
        compose.onNodeWithText("Choose a hairstyle").assertExists()
    }

    @Test
    fun afterAnUnfilledAdApplyTriesAgainAndTheAdLeadsToTheResult() {
        // Fill is turned off before recreate, so the first ad attempt gets no fill.
        AdsStandIn.setFill(false)
        // Points AdsStandIn's reward callbacks at this test's server.
        AdsStandIn.setRewardCallbackBase(backend.server.baseUrl())
        compose.activityRule.scenario.recreate()
        val billing = ViewModelProvider(compose.activity)[BillingViewModel::class.java]
        // pricingReady is set on the UI thread, where Compose reads the billing state.
        compose.runOnUiThread { billing.state = billing.state.copy(pricingReady = true) }
        // The finally block turns fill back on and clears the callback base even if an assertion
        // fails, so later tests start from those settings.
        try {
            applyAStyle()
            // After the unfilled ad the button comes back and is enabled, so Apply can be tried
            // again.
            waitShown("Watch an ad to apply")
            compose.onNodeWithText("Watch an ad to apply").assertIsEnabled()
            // Fill is turned on only now, so the second attempt loads.
            AdsStandIn.setFill(true)
            compose.onNodeWithText("Watch an ad to apply").performClick()
            waitShown("Your new look is ready")
        } finally {
            AdsStandIn.setFill(true)
            AdsStandIn.setRewardCallbackBase(null)
        }
    }
}
