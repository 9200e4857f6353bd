/*
 * Creates a server-side reward session and then loads a rewarded ad from the configured provider,
 * AdMob or LevelPlay. Each load gets a new version from the shared request counter. The timeout
 * coroutine and the provider callbacks all carry that version, so only the newest request may
 * change state. Failures at any step end in ERROR, either directly or through reportLoadError.
 */
package app.ads

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.ads.banner.LevelPlayInitializer
import app.billing2.RewardApiClient
import app.billing2.RewardSession
import app.config.AppConfig
import app.config.AdProvider as RewardedAdProvider
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Must be called from a coroutine; scope is used to launch the load timeout next to the provider
 * load.
 */
internal suspend fun runRewardSession(
    apiClient: RewardApiClient,
    config: AppConfig,
    readyState: MutableState<RewardAdState>,
    sessionState: MutableState<RewardSession?>,
    activity: Activity?,
    scope: CoroutineScope,
    requestCounter: MutableIntState,
    rewardedAdState: MutableState<RewardedAd?>,
    levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    isVerifying: MutableState<Boolean>,
) {
    // The session request is capped at 20 seconds; a timeout is caught like any other failure and
    // ends in ERROR.
    val sessionOrError = runCatching {
        withTimeout(20_000L) {
            apiClient.createRewardSession(config.rewardedAdProvider)
        }
    }
    val error = sessionOrError.exceptionOrNull()
    if (error != null) {
        Log.e("NewYouRewardAd", "Failed to create reward session", error)
        readyState.value = RewardAdState.ERROR
        return
    }

    // Cannot throw here, because the failure case has already returned.
    val session = sessionOrError.getOrThrow()
    // The session is stored before the ad loads so the show effect can pair it with the ad.
    sessionState.value = session
    // Each load request gets a new version so that stale callbacks can be told apart.
    requestCounter.intValue += 1
    val requestVersion = requestCounter.intValue

    // Ad loading needs an Activity; without one the flow stops in ERROR while the session stays
    // stored.
    if (activity == null) {
        reportLoadError(
            rewardedAdState,
            levelPlayAdState,
            readyState,
            isVerifying,
            "Cannot load rewarded ad because no Activity is available",
            null,
        )
        return
    }

    readyState.value = RewardAdState.LOADING_AD
    // The timeout watcher runs alongside the load and uses the same version, so it can only act
    // while this request is still current.
    scope.launch(
        block = { AdLoadTimeoutCoroutine(
            requestVersion,
            requestCounter,
            readyState,
            rewardedAdState,
            levelPlayAdState,
            isVerifying,
        ).run() }
    )

    when (config.rewardedAdProvider) {
        RewardedAdProvider.ADMOB -> {
            RewardedAd.load(
                activity,
                config.rewardedAdUnitId,
                AdRequest.Builder().build(),
                AdMobRewardedLoadCallback(
                    requestVersion,
                    session,
                    requestCounter,
                    rewardedAdState,
                    readyState,
                    levelPlayAdState,
                    isVerifying,
                )
            )
        }

        RewardedAdProvider.LEVELPLAY -> {
            val appKey = config.levelPlayAppKey
            // Both LevelPlay identifiers are required; a blank value fails fast instead of
            // starting initialization.
            if (appKey.isBlank() || config.levelPlayRewardedAdUnitId.isBlank()) {
                reportLoadError(
                    rewardedAdState,
                    levelPlayAdState,
                    readyState,
                    isVerifying,
                    "LevelPlay app key or rewarded ad unit ID is missing",
                    null,
                )
                return
            }
            // The session's providerUserId is handed to LevelPlay. The success and failure
            // callbacks share this request's version.
            LevelPlayInitializer.init(
                activity,
                appKey,
                session.providerUserId,
                LevelPlayRewardLoadCallback(
                    requestVersion,
                    session,
                    config,
                    requestCounter,
                    levelPlayAdState,
                    readyState,
                    rewardedAdState,
                    isVerifying,
                ),
                FailureReporter(
                    requestVersion,
                    requestCounter,
                    rewardedAdState,
                    levelPlayAdState,
                    readyState,
                    isVerifying,
                ),
            )
        }
    }
}
