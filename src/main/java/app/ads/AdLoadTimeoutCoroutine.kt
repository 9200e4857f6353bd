/*
 * Waits 45 seconds, then reports a load timeout only if the same load attempt is still pending and
 * neither provider has delivered an ad.
 */
package app.ads

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import kotlinx.coroutines.delay

@Suppress("FunctionNaming")
internal class AdLoadTimeoutCoroutine(
    private val expectedAttempt: Int,
    private val attemptCounter: MutableIntState,
    private val loadingState: MutableState<RewardAdState>,
    private val admobAd: MutableState<RewardedAd?>,
    private val levelPlayAd: MutableState<LevelPlayRewardedAd?>,
    private val errorState: MutableState<Boolean>,
) {
    suspend fun run() {
        delay(45_000)
        // A changed counter means this attempt was already superseded or settled, so the timeout
        // is stale.
        if (expectedAttempt != attemptCounter.intValue) {
            return
        }
        if (loadingState.value != RewardAdState.LOADING_AD ||
            admobAd.value != null ||
            levelPlayAd.value != null
        ) {
            return
        }

        // Bumping the counter makes late load callbacks bound to this attempt ignore their result.
        attemptCounter.intValue++
        reportLoadError(admobAd, levelPlayAd, loadingState, errorState, "Rewarded ad loading timed out", null)
    }
}
