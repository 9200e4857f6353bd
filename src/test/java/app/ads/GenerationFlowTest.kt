package app.ads

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.BackendRule
import app.MainActivity
import app.billing.BillingViewModel
import app.config.AppConfigLoader
import app.device.DeviceIdProvider
import generation.diagnostics.GenerationFailureStore
import generation.history.HistoryFileStore
import java.io.File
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

/** The generating step from the start: a photo and a style, Apply, then the backend stand-in's answers. */
@OptIn(ExperimentalCoroutinesApi::class, androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class GenerationFlowTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** Turns rewarded ads off in the config, and sends the app to [baseUrl], for the activity made anew. */
    private fun withoutRewardedAds(baseUrl: String = backend.server.baseUrl()) {
        AppConfigLoader.cachedConfig = AppConfigLoader.cachedConfig!!.copy(rewardedAdsEnabled = false, generationApiBaseUrl = baseUrl)
        compose.activityRule.scenario.recreate()
        compose.waitForIdle()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Lets the polls' delays pass until [text] shows. */
    private fun waitShown(text: String) {
        repeat(40) {
            if (shown(text)) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.waitForIdle()
            Thread.sleep(50)
        }
        compose.onNodeWithText(text).assertExists()
    }

    /** Entitles this device (both ids the app may hold under Robolectric) and refreshes the app's state. */
    private fun becomePro() {
        val billing = ViewModelProvider(compose.activity)[BillingViewModel::class.java]
        for (id in setOf(DeviceIdProvider(compose.activity).get(), DeviceIdProvider(billing.getApplication()).get())) {
            backend.server.entitle(id, System.currentTimeMillis() + 3_600_000)
        }
        compose.onNodeWithText("Restore purchase").performClick()
        compose.waitUntil(30_000) { !shown("Upgrade to Pro") }
    }

    /** Picks a photo, keeps the whole crop, chooses a hairstyle and presses Apply. */
    private fun applyAStyle() {
        compose.onNodeWithText("Start trying").performClick()
        compose.onAllNodesWithText("Select photo").onFirst().performClick()
        compose.waitForIdle()
        val file = File(compose.activity.cacheDir, "face.png")
        Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 160, 140)) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val started = shadowOf(compose.activity).nextStartedActivityForResult
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        compose.waitUntil(5_000) { shown("Use this photo") && runCatching { compose.onNodeWithContentDescription("crop").assertExists() }.isSuccess }
        compose.onNodeWithText("Use this photo").performClick()
        compose.waitUntil(5_000) { shown("Photo ready") }
        compose.onNodeWithText("French relaxed curl").performClick()
        // Without pro the button offers the ad, whether or not rewarded ads are on.
        val label = if (shown("Apply French relaxed curl")) "Apply French relaxed curl" else "Watch an ad to apply"
        compose.onAllNodesWithText(label).onFirst().performClick()
        compose.waitForIdle()
    }

    private val generationViewModel get() = ViewModelProvider(compose.activity)[GenerationViewModel::class.java]

    @Test
    fun aProUserGeneratesAndSeesTheResult() {
        becomePro()
        applyAStyle()
        compose.onNodeWithText("Creating your new look").assertExists()
        waitShown("Your new look is ready")
        val requests = backend.server.requests()
        assertTrue(requests.toString(), requests.containsAll(listOf("POST /api/v2/uploads", "POST /api/v2/generations")))
        assertTrue(requests.any { it.startsWith("PUT /uploads/") } && requests.any { it.startsWith("GET /results/") })
        assertTrue(requests.count { it.startsWith("GET /api/v2/generations/") } >= 3)
        val entry = HistoryFileStore(compose.activity).readEntries().single()
        assertEquals("french_relaxed_curl" to "French relaxed curl", entry.styleId to entry.styleName)
        assertTrue(requests.contains("GET /api/v2/generations/${entry.taskId}"))
    }

    @Test
    fun backDuringTheGenerationCancelsIt() {
        becomePro()
        applyAStyle()
        compose.onNodeWithText("Creating your new look").assertExists()
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertNull(generationViewModel.generationJob)
        compose.onNodeWithText("Choose a hairstyle").assertExists()
    }

    @Test
    fun withRewardedAdsOffTheServerAsksForTheAd() {
        withoutRewardedAds()
        applyAStyle()
        waitShown("Please watch the ad before generating")
        compose.onNodeWithText("Regenerate").assertExists()
        compose.onNodeWithText("Report a problem").assertExists()
        compose.onNodeWithText("Back to edit photo").performClick()
        compose.onNodeWithText("Adjust photo").assertExists()
    }

    @Test
    fun anUnreachableHostIsRecordedRedactedInTheFailureLog() {
        withoutRewardedAds("http://backend.invalid")
        applyAStyle()
        waitShown("The service cannot be reached. Check your connection.")
        val entry = GenerationFailureStore(generationViewModel.getApplication()).loadEntries().first()
        assertEquals("create" to "french_relaxed_curl", entry.phase to entry.styleId)
        assertEquals("The service cannot be reached. Check your connection.", entry.errorMessage)
    }
}
