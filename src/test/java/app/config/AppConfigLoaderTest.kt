/*
 * Robolectric tests of AppConfigLoader: load reads the config shipped with the app once the cache
 * is cleared, and parse turns YAML-like text into an AppConfig, falling back on bad or misplaced
 * values.
 */
package app.config

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigLoaderTest {
    @Test
    fun readsTheShippedConfig() {
        // Clearing the cache makes load read the file instead of returning a config another test
        // left.
        AppConfigLoader.cachedConfig = null
        val config = AppConfigLoader.load(ApplicationProvider.getApplicationContext())
        assertEquals("http://127.0.0.1:8080", config.generationApiBaseUrl)
        assertEquals(AdProvider.ADMOB, config.rewardedAdProvider)
        assertTrue(config.rewardedAdsEnabled)
        assertEquals("levelplay-banner-unit", config.levelPlayBannerAdUnitId)
    }

    @Test
    fun parseSkipsMalformedLinesFallsBackAndStripsQuotes() {
        // Expected results: quotes around a value and a trailing comment are stripped, and a line
        // without a colon is skipped. An unknown provider falls back to ADMOB, and a capitalised
        // True is not taken as true. An unmatched quote stays in the value, and keys after a
        // top-level line are not read as ads keys.
        val config = AppConfigLoader.parse(
            """
            api:
              generation_base_url: 'http://host:1/path' # trailing comment
              this line has no colon
            ads:
              rewarded_provider: "unknown-network"
              rewarded_enabled: True
              banner_enabled: true
              native_ad_unit_id: "unit
            history_banner_enabled: true
              levelplay_app_key: after-top-level
            """.trimIndent(),
        )
        assertEquals("http://host:1/path", config.generationApiBaseUrl)
        assertEquals(AdProvider.ADMOB, config.rewardedAdProvider)
        assertFalse(config.rewardedAdsEnabled)
        assertTrue(config.bannerAdsEnabled)
        assertEquals("\"unit", config.nativeAdUnitId)
        assertFalse(config.historyBannerAdsEnabled)
        assertEquals("", config.levelPlayAppKey)
        // The provider name is matched regardless of case.
        assertEquals(AdProvider.LEVELPLAY, AppConfigLoader.parse("ads:\n  rewarded_provider: LevelPlay").rewardedAdProvider)
    }
}
