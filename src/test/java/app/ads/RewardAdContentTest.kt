/*
 * Robolectric tests that host RewardAdContent alone in MainActivity against a small JDK HttpServer
 * answering reward-session requests. On POST the server makes a numbered session and gives it a
 * status queue copied from nextStatuses; on GET it replays that queue. A test therefore sets
 * nextStatuses before hosting to script the server's answers. The composable's states and
 * handed-on session ids are collected into lists, and runUntil moves the paused Compose clock and
 * the main looper until a condition on those lists holds.
 */
package app.ads

import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.MainActivity
import app.config.AdProvider
import app.config.AppConfig
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import app.ads.banner.LevelPlayInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.UiDispatcherRule
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AdsStandIn
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * The rewarded-ad gate (RewardAdContent) against a reward-session server on 127.0.0.1: a session is made, the ad
 * loads and shows, and the reward hands the session id on only when the rules allow it.
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdContentTest {
    val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(UiDispatcherRule()).around(compose)

    /** Reward sessions by id; GET answers the next queued status of a session (the last one repeats). */
    private val statuses = mutableMapOf<String, ArrayDeque<String>>()
    /**
     * Sessions made so far, as provider:id in order. The list is copy-on-write because the server
     * thread adds to it while the test thread reads it.
     */
    private val created = CopyOnWriteArrayList<String>()
    /**
     * Bound to the loopback address on port 0, so the system picks a free port, which config reads
     * back.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/api/v2/reward-sessions") { exchange ->
            val body: String = synchronized(statuses) {
                if (exchange.requestMethod == "POST") {
                    val provider = JSONObject(exchange.requestBody.bufferedReader().readText()).getString("provider")
                    // Ids count from one: the first POST makes session-1, the second makes
                    // session-2.
                    val id = "session-${created.size + 1}"
                    created += "$provider:$id"
                    // Each session copies nextStatuses when it is made, so a later change to
                    // nextStatuses affects only later sessions.
                    statuses[id] = ArrayDeque(nextStatuses)
                    session(id, "pending")
                } else {
                    // The session id is the last segment of the GET path.
                    val id = exchange.requestURI.path.substringAfterLast('/')
                    val queue = statuses.getValue(id)
                    // Example: with pending, pending, granted, successive GETs answer pending,
                    // pending, granted, then granted again on every later read.
                    session(id, if (queue.size > 1) queue.removeFirst() else queue.first())
                }
            }
            val bytes = body.toByteArray()
            // Every answer is a 200 with the JSON body; only the status field varies.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Default script: the server grants on the first read.
     */
    private var nextStatuses = listOf("granted")

    private val states = CopyOnWriteArrayList<RewardAdState>()
    private val rewards = CopyOnWriteArrayList<String>()

    private fun session(id: String, status: String) =
        JSONObject().put("id", id).put("customData", "data-$id").put("status", status).toString()

    /**
     * Only the rewarded fields matter: native, banner and history banner ads are off, and verify
     * sets requireRewardServerVerification.
     */
    private fun config(provider: AdProvider, verify: Boolean) = AppConfig(
        generationApiBaseUrl = "http://127.0.0.1:${server.address.port}/",
        rewardedAdsEnabled = true, rewardedAdProvider = provider, rewardedAdUnitId = "rewarded-unit",
        levelPlayAppKey = "levelplay-app", levelPlayRewardedAdUnitId = "levelplay-rewarded", levelPlayRewardedPlacement = "",
        nativeAdsEnabled = false, nativeAdUnitId = "", bannerAdsEnabled = false, levelPlayBannerAdUnitId = "",
        levelPlayBannerPlacement = "", historyBannerAdsEnabled = false, levelPlayHistoryBannerAdUnitId = "",
        levelPlayHistoryBannerPlacement = "", requireRewardServerVerification = verify,
    )

    private fun host(config: AppConfig) {
        // With autoAdvance off, Compose time moves only when runUntil advances it.
        compose.mainClock.autoAdvance = false
        compose.runOnUiThread {
            compose.activity.setContent {
                // The callbacks append each reported state and each handed-on session id.
                RewardAdContent(config, true, 0, { states += it }, { rewards += it }, {})
            }
        }
    }

    /**
     * Loops for up to 20 seconds of wall time. Each round moves the Compose clock and the main
     * looper by 100 ms and sleeps 10 ms so the server thread can answer. It then asserts the
     * condition, printing the collected states and rewards if it failed.
     */
    private fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            compose.mainClock.advanceTimeBy(100)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue("timed out; states $states, rewards $rewards", condition())
    }

    /** LevelPlay is set up once a process: a start that an earlier test left pending is forgotten. */
    @Before
    fun forgetLevelPlay() {
        LevelPlayInitializer.appKey = null
        LevelPlayInitializer.pendingKey = null
        LevelPlayInitializer.pendingCallbacks.clear()
    }

    @After
    fun stop() {
        server.stop(0)
        AdsStandIn.setFill(true)
    }

    @Test
    fun watchedAdHandsOnTheSessionAndPreparesTheNext() {
        host(config(AdProvider.ADMOB, verify = false))
        // Waits for two sessions: after the reward, the gate makes the next one.
        runUntil { rewards.isNotEmpty() && created.size == 2 }
        assertEquals(listOf("session-1"), rewards)
        assertEquals(listOf("ADMOB:session-1", "ADMOB:session-2"), created)
        // Quick successive states are reported conflated; the ad was shown either way.
        assertEquals(RewardAdState.PREPARING_SESSION, states.first())
        assertTrue(RewardAdState.SHOWING in states)
    }

    @Test
    fun levelPlayRewardWaitsForTheServerToGrantIt() {
        // Two pending reads come before granted, so the gate has to read the session at least
        // three times.
        nextStatuses = listOf("pending", "pending", "granted")
        host(config(AdProvider.LEVELPLAY, verify = true))
        runUntil { rewards.isNotEmpty() }
        assertEquals(listOf("session-1"), rewards)
        // The last reported state is VERIFYING: the reward came straight out of verification.
        assertEquals(RewardAdState.VERIFYING, states.last())
    }

    @Test
    fun sessionTheServerDeclinesNeverReachesTheHost() {
        // consumed is not granted, so with verification on the session is refused.
        nextStatuses = listOf("consumed")
        host(config(AdProvider.ADMOB, verify = true))
        runUntil { states.lastOrNull() == RewardAdState.ERROR }
        assertTrue(rewards.isEmpty())
    }

    @Test
    fun unfilledAdEndsInError() {
        AdsStandIn.setFill(false)
        host(config(AdProvider.ADMOB, verify = false))
        runUntil { states.lastOrNull() == RewardAdState.ERROR }
        assertTrue(rewards.isEmpty())
        // Only one session exists: no next session was made after the unfilled ad.
        assertEquals(listOf("ADMOB:session-1"), created)
    }
}
