package app.config

/**
 * Configuration loaded from assets/config.yaml.
 */
data class AppConfig(
    val generationApiBaseUrl: String,
    val rewardedAdsEnabled: Boolean,
    val rewardedAdProvider: AdProvider,

    val rewardedAdUnitId: String,

    // ── LevelPlay rewarded config ──────────────────
    val levelPlayAppKey: String,
    val levelPlayRewardedAdUnitId: String,
    val levelPlayRewardedPlacement: String,

    val nativeAdsEnabled: Boolean,
    val nativeAdUnitId: String,

    val bannerAdsEnabled: Boolean,
    val levelPlayBannerAdUnitId: String,
    val levelPlayBannerPlacement: String,

    /** Banner toggle for the history screen, separate from [bannerAdsEnabled]. */
    val historyBannerAdsEnabled: Boolean,
    val levelPlayHistoryBannerAdUnitId: String,
    val levelPlayHistoryBannerPlacement: String,

    /** When true, the client requires server-side reward verification. */
    val requireRewardServerVerification: Boolean,
)
