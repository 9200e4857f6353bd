package app.ads

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing2.RewardApiClient
import app.billing2.RewardSession
import app.config.AppConfig
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import kotlinx.coroutines.CoroutineScope

/**
 * RewardAdContent's session effect: every (re)start of it, on first composition, a changed ad setting or a new
 * refreshTrigger, begins a fresh session and ad load.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SessionRefreshEffect(
    refreshTrigger: Int,
    config: AppConfig,
    sessionState: MutableState<RewardSession?>,
    isVerifying: MutableState<Boolean>,
    scope: CoroutineScope,
    onRewardReady: State<(String) -> Unit>,
    readyState: MutableState<RewardAdState>,
    apiClient: RewardApiClient,
    requestCounter: MutableIntState,
    rewardedAdState: MutableState<RewardedAd?>,
    levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    activity: Activity?,
): suspend CoroutineScope.() -> Unit = {
    restartRewardSession(
        scope, requestCounter, readyState, isVerifying, rewardedAdState, levelPlayAdState, apiClient, config,
        sessionState, activity,
    )
}

/** LevelPlay is initialised for this load: loads the rewarded ad unless a newer load has started. */
class LevelPlayRewardLoadCallback(
    private val requestVersion: Int,
    private val session: RewardSession,
    private val config: AppConfig,
    private val requestCounter: MutableIntState,
    private val levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    private val readyState: MutableState<RewardAdState>,
    private val rewardedAdState: MutableState<RewardedAd?>,
    private val isVerifying: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        if (requestVersion != requestCounter.intValue) return
        val ad = LevelPlayRewardedAd(config.levelPlayRewardedAdUnitId)
        ad.setListener(
            LevelPlayRewardListener(
                requestVersion, ad, requestCounter, levelPlayAdState, readyState, rewardedAdState, isVerifying,
            )
        )
        ad.loadAd()
    }
}

/** LevelPlay could not be initialised for this load: the gate goes to ERROR unless a newer load has started. */
class FailureReporter(
    private val requestVersion: Int,
    private val requestCounter: MutableIntState,
    private val rewardedAdState: MutableState<RewardedAd?>,
    private val levelPlayAdState: MutableState<LevelPlayRewardedAd?>,
    private val readyState: MutableState<RewardAdState>,
    private val isVerifying: MutableState<Boolean>,
) : (Any?) -> Any? {
    override fun invoke(message: Any?): Any? {
        if (requestVersion != requestCounter.intValue) return Unit
        reportLoadError(rewardedAdState, levelPlayAdState, readyState, isVerifying, "LevelPlay rewarded ad unavailable: $message", null)
        return Unit
    }
}

internal const val REWARD_TAG = "NewYouRewardAd"

internal fun logReward(message: String) {
    Log.i(REWARD_TAG, message)
}
