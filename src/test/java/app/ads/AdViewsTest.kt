/*
 * Robolectric tests that count the LevelPlay banner views and native ad views attached in the
 * activity's real view tree once Compose content has settled. The rule chain starts BackendRule
 * before the MainActivity compose rule. Each test either composes the two ad composables directly
 * through show, or opens real screens through adsOn; both wait on settle, which drains the main
 * looper and Compose. LevelPlayInitializer's process-wide fields are reset before each test, and
 * AdsStandIn's fill is set back to true after each one.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.BackendRule
import app.MainActivity
import app.becomePro
import app.config.AppConfigLoader
import app.ads.banner.LevelPlayBanner
import app.ads.banner.NativeAdContent
import app.ads.banner.rememberBannerState
import app.ads.banner.rememberNativeAdState
import com.google.android.gms.ads.nativead.NativeAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import org.junit.After
import org.junit.Before
import app.ads.banner.LevelPlayInitializer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import standin.AdsStandIn
import java.util.concurrent.TimeUnit

/** The LevelPlay banner and the native ad card: drawn once an ad has loaded, never when off or unfilled. */
@RunWith(RobolectricTestRunner::class)
class AdViewsTest {
    private val backend = BackendRule()
    /**
     * Not a rule on its own: it runs only through the chain below, inside the backend rule.
     */
    val compose = createAndroidComposeRule<MainActivity>()

    /**
     * Chain order: the backend starts first and stops last, so the activity never runs without it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    /** LevelPlay is set up once a process: a start that an earlier test left pending is forgotten. */
    @Before
    fun forgetLevelPlay() {
        LevelPlayInitializer.appKey = null
        LevelPlayInitializer.pendingKey = null
        LevelPlayInitializer.pendingCallbacks.clear()
    }

    /**
     * Turns fill back on, since nothingIsShownWhenOffUnconfiguredOrUnfilled switches it off and
     * the other tests expect loaded ads.
     */
    @After
    fun fill() = AdsStandIn.setFill(true)

    /**
     * Replaces the activity's whole content with only the banner and native ad composables, so the
     * counts see no other ads. The same enabled flag and unit id feed both.
     */
    private fun show(enabled: Boolean, unitId: String = "unit") {
        compose.runOnUiThread {
            compose.activity.setContent {
                Column {
                    val banner = rememberBannerState(enabled, "levelplay-app", unitId, "", currentComposer)
                    LevelPlayBanner(banner, Modifier, currentComposer, 0, 0)
                    val native = rememberNativeAdState(enabled, unitId)
                    NativeAdContent.nativeAdContent(native, Modifier, currentComposer, 0)
                }
            }
        }
        // Ads load asynchronously, so the views are counted only after settle.
        settle()
    }

    /**
     * Five rounds of 200 ms of main-looper time, each followed by a Compose idle wait, so
     * callbacks that post further work also run. That is about one second of looper time in all.
     */
    private fun settle() = repeat(5) {
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        compose.waitForIdle()
    }

    /** Opens the screen behind [text] from the home tab and counts the banner and native ad views there. */
    private fun adsOn(text: String): Pair<Int, Int> {
        // The back press below returns to the home tab, so the next call can find its button
        // there.
        compose.onNodeWithText(text).performClick()
        settle()
        // Counted while the picker is still open, before going back.
        val ads = count(LevelPlayBannerAdView::class.java) to count(NativeAdView::class.java)
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        return ads
    }

    /**
     * Depth-first walk from the decor view: a view counts once if it has the given type and is
     * attached, and its children's counts are added. Example: a decor view holding a layout that
     * holds one attached banner gives 0 + (0 + 1) = 1. Detached views left in the tree are not
     * counted.
     */
    private fun count(type: Class<*>, view: View = compose.activity.window.decorView): Int =
        (if (type.isInstance(view) && view.isAttachedToWindow) 1 else 0) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { count(type, group.getChildAt(it)) } } ?: 0)

    @Test
    fun loadedAdsAreShown() {
        show(enabled = true)
        assertEquals(1, count(LevelPlayBannerAdView::class.java))
        assertEquals(1, count(NativeAdView::class.java))
    }

    @Test
    fun nothingIsShownWhenOffUnconfiguredOrUnfilled() {
        // Three cases in one test: disabled, a blank unit id, and no fill. Each show replaces the
        // previous content.
        show(enabled = false)
        assertEquals(0, count(LevelPlayBannerAdView::class.java) + count(NativeAdView::class.java))
        // A unit id of a single space counts as not configured, as the next assertion expects.
        show(enabled = true, unitId = " ")
        assertEquals(0, count(LevelPlayBannerAdView::class.java) + count(NativeAdView::class.java))
        AdsStandIn.setFill(false)
        // Fill was turned off just before, so this load gets no ad.
        show(enabled = true, unitId = "other-unit")
        assertEquals(0, count(LevelPlayBannerAdView::class.java) + count(NativeAdView::class.java))
    }

    @Test
    fun thePickersShowBothAdsUntilTheUserIsPro() {
        assertEquals(1 to 1, adsOn("Start trying"))
        assertEquals(1 to 1, adsOn("Hair color"))
        // After becomePro, the same picker shows neither ad.
        compose.becomePro(backend)
        assertEquals(0 to 0, adsOn("Start trying"))
    }

    @Test
    fun withTheBannerFlagOffOnlyTheNativeAdShows() {
        // Only the banner flag changes. The cached config is copied and the activity recreated, so
        // the new activity reads it.
        AppConfigLoader.cachedConfig = AppConfigLoader.cachedConfig!!.copy(bannerAdsEnabled = false)
        compose.activityRule.scenario.recreate()
        assertEquals(0 to 1, adsOn("Hair color"))
    }
}
