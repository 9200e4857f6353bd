/*
 * Reads config.yaml from the app's assets once, flattens it with a small line-based parser into
 * dotted keys such as "ads.banner_enabled", and maps those keys onto an AppConfig. load returns
 * the cached instance when there is one and otherwise parses under a lock, while parse keeps no
 * shared state and can be called on any string.
 */
package app.config

import android.content.Context

/**
 * Loads [AppConfig] from assets/config.yaml.
 *
 * Uses a minimal YAML parser sufficient for the flat key structure in the
 * config file (section → key → value). Caches the result after first read.
 */
object AppConfigLoader {

    /**
     * Volatile so that a config published inside the lock is seen by the unlocked read in load;
     * setting it back to null makes the next load read the asset again.
     */
    @Volatile
    var cachedConfig: AppConfig? = null

    fun load(context: Context): AppConfig {
        cachedConfig?.let { return it }
        synchronized(this) {
            // Checked again under the lock because another thread may have loaded the config while
            // this one waited; if opening or parsing throws, nothing is cached and the next call
            // tries again.
            cachedConfig?.let { return it }
            val config = context.assets.open("config.yaml").bufferedReader().use { reader ->
                parse(reader.readText())
            }
            cachedConfig = config
            return config
        }
    }

    fun parse(yaml: String): AppConfig {
        val props = mutableMapOf<String, String>()
        var currentSection = ""
        yaml.lineSequence().forEach { rawLine ->
            val line = rawLine.substringBefore('#')
            if (line.isBlank()) return@forEach

            val leadingWhitespaceCount = line
                .takeWhile { it.isWhitespace() }
                .length
            val trimmed = line.trim()
            val isTopLevel = leadingWhitespaceCount == 0

            // Section title, e.g. "api:".
            if (trimmed.endsWith(":") && !trimmed.dropLast(1).endsWith(":")) {
                // Any line ending in a single colon, indented or not, starts a section; "a::" does
                // not, and is read below as key "a" with value ":".
                currentSection = trimmed.dropLast(1).trim()
                return@forEach
            }

            // Key-value pair, e.g. "base_url: https://...".
            val colonIdx = trimmed.indexOf(':')
            if (colonIdx <= 0) return@forEach

            val key = trimmed.substring(0, colonIdx).trim()
            var value = trimmed.substring(colonIdx + 1).trim()
            // Matching quotes are stripped only from values of two or more characters, so a lone
            // quote is kept as it is.
            if (value.length >= 2) {
                if (value.first() == '"' && value.last() == '"') {
                    value = value.substring(1, value.length - 1)
                } else if (value.first() == '\'' && value.last() == '\'') {
                    value = value.substring(1, value.length - 1)
                }
            }

            // Indented keys are prefixed with the current section.
            val fullKey = if (leadingWhitespaceCount > 0 && currentSection.isNotBlank()) {
                "$currentSection.$key"
            } else {
                key
            }
            props[fullKey] = value

            // A top-level pair closes the current section.
            if (isTopLevel) currentSection = ""
        }

        fun get(key: String, default: String = ""): String = props[key] ?: default
        // Only the exact strings true and false count, so "True", "yes" or a missing key all give
        // false; a repeated key keeps its last value.
        fun getBool(key: String, default: Boolean = false): Boolean =
            props[key]?.toBooleanStrictOrNull() ?: default

        // The provider is trimmed and matched against each AdProvider key without regard to case,
        // and a missing or unknown one falls back to ADMOB; missing string keys become empty
        // strings.
        return AppConfig(
            generationApiBaseUrl = get("api.generation_base_url"),

            rewardedAdsEnabled = getBool("ads.rewarded_enabled"),
            rewardedAdProvider = props["ads.rewarded_provider"].let { provider ->
                AdProvider.entries.firstOrNull { it.key.equals(provider?.trim(), ignoreCase = true) }
                    ?: AdProvider.ADMOB
            },
            rewardedAdUnitId = get("ads.rewarded_ad_unit_id"),

            levelPlayAppKey = get("ads.levelplay_app_key"),
            levelPlayRewardedAdUnitId = get("ads.levelplay_rewarded_ad_unit_id"),
            levelPlayRewardedPlacement = get("ads.levelplay_rewarded_placement"),

            nativeAdsEnabled = getBool("ads.native_enabled"),
            nativeAdUnitId = get("ads.native_ad_unit_id"),

            bannerAdsEnabled = getBool("ads.banner_enabled"),
            levelPlayBannerAdUnitId = get("ads.levelplay_banner_ad_unit_id"),
            levelPlayBannerPlacement = get("ads.levelplay_banner_placement"),

            historyBannerAdsEnabled = getBool("ads.history_banner_enabled"),
            levelPlayHistoryBannerAdUnitId = get("ads.levelplay_history_banner_ad_unit_id"),
            levelPlayHistoryBannerPlacement = get("ads.levelplay_history_banner_placement"),

            requireRewardServerVerification = getBool("ads.require_server_verification"),
        )
    }
}
