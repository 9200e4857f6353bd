/*
 * Shows a loaded rewarded ad from whichever provider the config selects, after checking that
 * showing is allowed, the state is READY, and both a session and an activity exist. It lays a
 * full-screen overlay over the activity and moves the state to SHOWING. It then wires provider
 * callbacks that share the ad holders, state, counter and reward client, and finally shows the ad.
 * An exception thrown by the show call dismisses the overlay and goes to reportLoadError.
 */
package app.ads

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.billing2.RewardApiClient
import app.billing2.RewardSession
import app.config.AdProvider
import app.config.AppConfig
import app.overlay.RewardOverlay
import app.params.ServerParams
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope

internal class ShowRewardedAdCoroutine(
    private val canShow: Boolean,
    private val activity: Activity?,
    private val adType: AppConfig,
    private val readyState: MutableState<RewardAdState>,
    private val loadedAd: MutableState<RewardSession?>,
    private val admobAd: MutableState<RewardedAd?>,
    private val levelPlayAd: MutableState<LevelPlayRewardedAd?>,
    private val showingState: State<() -> Unit>,
    private val coroutineScope: CoroutineScope,
    private val loadCounter: MutableIntState,
    private val errorState: MutableState<Boolean>,
    private val loader: RewardApiClient,
    private val dismissState: State<(String) -> Unit>,
) {
    fun show() {
        if (!canShow) return
        if (readyState.value != RewardAdState.READY) return
        // A missing session or activity makes show a silent no-op and leaves the state at READY.
        val presentableSession = loadedAd.value ?: return
        val currentActivity = activity ?: return

        val overlay = RewardOverlay(currentActivity)
        overlay.container?.let { container ->
            if (overlay.view.parent == null) {
                container.addView(
                    overlay.view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                overlay.view.bringToFront()
            }
        }
        // SHOWING is set before the provider call, so a second tap fails the READY check above.
        readyState.value = RewardAdState.SHOWING
        when (adType.rewardedAdProvider) {
            AdProvider.ADMOB -> admobAd.value?.let { rewarded ->
                val userEarnedReward = AtomicBoolean(false)
                rewarded.fullScreenContentCallback = RewardedAdCallback(overlay, userEarnedReward, admobAd, levelPlayAd, showingState, coroutineScope, loadCounter, readyState, errorState, loader, adType, loadedAd, currentActivity)
                runCatching {
                    rewarded.show(
                        currentActivity,
                        RewardListener(userEarnedReward, presentableSession, adType, coroutineScope, dismissState, readyState, errorState, loader)
                    )
                }.onFailure { error ->
                    overlay.dismiss()
                    // The error goes through the same reporting path that load failures use.
                    reportLoadError(admobAd, levelPlayAd, readyState, errorState, "AdMob rewarded ad threw while showing", error)
                }
            }
            AdProvider.LEVELPLAY -> levelPlayAd.value?.let { rewarded ->
                val completed = AtomicBoolean(false)
                val rewardGranted = AtomicBoolean(false)
                rewarded.setListener(LevelPlayRewardedListener(
                    readyState, rewardGranted, presentableSession, adType,
                    coroutineScope, dismissState, errorState, loader,
                    overlay, admobAd, levelPlayAd, completed,
                    showingState, loadCounter, loadedAd, currentActivity
                ))
                val verifierPayload = presentableSession.providerUserId
                // The user id and server params are set before showAd, so this show uses the
                // session's providerUserId.
                LevelPlay.setDynamicUserId(verifierPayload)
                LevelPlay.setMetaData("LevelPlay_Rewarded_Server_Params", ServerParams.build("session=$verifierPayload"))
                runCatching {
                    val placement = adType.levelPlayRewardedPlacement
                    // A blank placement falls back to the overload that takes no placement name.
                    if (placement.isBlank()) {
                        rewarded.showAd(currentActivity)
                    } else {
                        rewarded.showAd(currentActivity, placement)
                    }
                }.onFailure { error ->
                    overlay.dismiss()
                    reportLoadError(admobAd, levelPlayAd, readyState, errorState, "LevelPlay rewarded ad threw while showing", error)
                }
            }
        }
    }
}
