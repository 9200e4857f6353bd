/*
 * Handles the events of a shown rewarded ad from AdMob or LevelPlay. Each callback receives the
 * shared state holders and writes the gate state, the overlay and the ad references that the
 * reward content reads. An AtomicBoolean lets a reward reach completeReward only once per ad.
 * Closing dismisses the overlay, clears the ad, reports a cancel if no reward came, and calls
 * restartRewardSession unless verification is running. A show failure goes to reportLoadError.
 */
package app.ads

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing2.RewardApiClient
import app.billing2.RewardSession
import app.config.AppConfig
import app.overlay.RewardOverlay
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

/**
 * Full-screen events of a shown AdMob rewarded ad. When it closes the overlay goes; without a reward the host is
 * told the ad was cancelled; unless a reward is being verified, a fresh session and ad are prepared for next time.
 */
class RewardedAdCallback(
    private val overlay: RewardOverlay,
    private val userEarnedReward: AtomicBoolean,
    private val rewardedAdState: MutableState<RewardedAd?>,
    private val levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    private val onAdCancelled: State<() -> Unit>,
    private val scope: CoroutineScope,
    private val requestCounter: MutableIntState,
    private val readyState: MutableState<RewardAdState>,
    private val isVerifying: MutableState<Boolean>,
    private val apiClient: RewardApiClient,
    private val config: AppConfig,
    private val sessionState: MutableState<RewardSession?>,
    private val activity: Activity,
) : FullScreenContentCallback() {
    /**
     * Only logs; the overlay stays up until the ad is dismissed or fails.
     */
    override fun onAdShowedFullScreenContent() {
        logReward("AdMob rewarded ad shown")
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // The overlay is dismissed before reportLoadError receives the shared holders, the message
        // and a null last argument.
        overlay.dismiss()
        reportLoadError(rewardedAdState, levelPlayAdState, readyState, isVerifying, "AdMob rewarded ad failed to show: $error", null)
    }

    override fun onAdDismissedFullScreenContent() {
        overlay.dismiss()
        // The AdMob reference is cleared because a rewarded ad object is shown once.
        rewardedAdState.value = null
        // RewardListener sets userEarnedReward, so a dismissal after a reward does not count as
        // cancelled. Reading onAdCancelled through State runs the latest callback.
        if (!userEarnedReward.get()) onAdCancelled.value()
        // While isVerifying is true, the current session is left alone; otherwise a new session
        // and ad load start for the next show.
        if (!isVerifying.value) {
            restartRewardSession(
                scope, requestCounter, readyState, isVerifying, rewardedAdState, levelPlayAdState, apiClient, config,
                sessionState, activity,
            )
        }
    }
}

/** The AdMob reward: completes the session once (handed on at once, or after the server grants it). */
class RewardListener(
    private val userEarnedReward: AtomicBoolean,
    private val session: RewardSession,
    private val config: AppConfig,
    private val scope: CoroutineScope,
    private val onRewardReady: State<(String) -> Unit>,
    private val readyState: MutableState<RewardAdState>,
    private val isVerifying: MutableState<Boolean>,
    private val apiClient: RewardApiClient,
) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // compareAndSet lets only the first reward event through, and any repeat returns early.
        if (!userEarnedReward.compareAndSet(false, true)) return
        logReward("AdMob reward earned: ${reward.amount} ${reward.type}")
        // completeReward receives the session this listener was built with, not sessionState's
        // current value.
        completeReward(config, scope, onRewardReady, readyState, isVerifying, apiClient, session)
    }
}

/**
 * Events of a shown LevelPlay rewarded ad: the reward completes the session once; closing (once) does what
 * RewardedAdCallback does on dismissal; a display failure ends in ERROR.
 */
class LevelPlayRewardedListener(
    private val readyState: MutableState<RewardAdState>,
    private val rewardGranted: AtomicBoolean,
    private val session: RewardSession,
    private val config: AppConfig,
    private val scope: CoroutineScope,
    private val onRewardReady: State<(String) -> Unit>,
    private val isVerifying: MutableState<Boolean>,
    private val apiClient: RewardApiClient,
    private val overlay: RewardOverlay,
    private val rewardedAdState: MutableState<RewardedAd?>,
    private val levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    private val completed: AtomicBoolean,
    private val onAdCancelled: State<() -> Unit>,
    private val requestCounter: MutableIntState,
    private val sessionState: MutableState<RewardSession?>,
    private val activity: Activity,
) : LevelPlayRewardedAdListener {
    /**
     * Load results are not handled by this listener.
     */
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) = Unit

    override fun onAdLoadFailed(error: LevelPlayAdError) = Unit

    /**
     * Only logs the display.
     */
    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) {
        logReward("LevelPlay rewarded ad shown: $adInfo")
    }

    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) {
        // completed is shared with onAdClosed, so a display failure and a close end the show only
        // once between them.
        if (!completed.compareAndSet(false, true)) return
        overlay.dismiss()
        // Same error path as the AdMob failure, with a null last argument.
        reportLoadError(rewardedAdState, levelPlayAdState, readyState, isVerifying, "LevelPlay rewarded ad failed to show: $error", null)
    }

    override fun onAdClicked(adInfo: LevelPlayAdInfo) = Unit

    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) {
        // rewardGranted blocks duplicate reward events, and onAdClosed later reads it to decide
        // whether the ad was cancelled.
        if (!rewardGranted.compareAndSet(false, true)) return
        logReward("LevelPlay reward earned: $reward")
        completeReward(config, scope, onRewardReady, readyState, isVerifying, apiClient, session)
    }

    override fun onAdClosed(adInfo: LevelPlayAdInfo) {
        // Returns early if a display failure already ended this show.
        if (!completed.compareAndSet(false, true)) return
        overlay.dismiss()
        // Only the LevelPlay reference is cleared; rewardedAdState is left as it was.
        levelPlayAdState.value = null
        if (!rewardGranted.get()) onAdCancelled.value()
        // Same restart rule as AdMob's dismissal: no restart while a reward is being verified.
        if (!isVerifying.value) {
            restartRewardSession(
                scope, requestCounter, readyState, isVerifying, rewardedAdState, levelPlayAdState, apiClient, config,
                sessionState, activity,
            )
        }
    }

    /**
     * Ad info updates are ignored.
     */
    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) = Unit
}
