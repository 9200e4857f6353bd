/*
 * Loads outcomes of one LevelPlay rewarded-ad request are written into shared Compose state, but
 * only while the listener's captured request version still equals the shared counter. A newer
 * request bumps that counter and silences this listener. A successful load stores the ad and sets
 * READY. A failed load goes through reportLoadError, which clears both ad slots and sets ERROR.
 * All other ad events are ignored here.
 */
package app.ads

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.rewarded.RewardedAd
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.rewarded.LevelPlayReward
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import com.unity3d.mediation.rewarded.LevelPlayRewardedAdListener

class LevelPlayRewardListener(
    private val requestVersion: Int,
    private val ad: LevelPlayRewardedAd,
    private val requestCounter: MutableIntState,
    private val loadedAd: MutableState<LevelPlayRewardedAd?>,
    private val readyState: MutableState<RewardAdState>,
    private val rewardedAdState: MutableState<RewardedAd?>,
    private val isVerifying: MutableState<Boolean>,
) : LevelPlayRewardedAdListener {
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        // Results of an outdated load request are ignored.
        if (requestVersion != requestCounter.intValue) return
        Log.i("NewYouRewardAd", "LevelPlay rewarded ad loaded: $adInfo")
        // The ad is stored before READY is set, so code reacting to READY finds it in loadedAd.
        loadedAd.value = ad
        readyState.value = RewardAdState.READY
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        // Same stale check as onAdLoaded; a failure of an outdated request must not turn a newer
        // request's state into ERROR.
        if (requestVersion != requestCounter.intValue) return
        // loadedAd is passed as the LevelPlay slot, so a failure clears it together with any AdMob
        // ad and resets isVerifying.
        reportLoadError(
            rewardedAdState,
            loadedAd,
            readyState,
            isVerifying,
            "LevelPlay rewarded ad failed to load: $error",
            null,
        )
    }

    override fun onAdDisplayed(adInfo: LevelPlayAdInfo) = Unit
    override fun onAdDisplayFailed(error: LevelPlayAdError, adInfo: LevelPlayAdInfo) = Unit
    override fun onAdClicked(adInfo: LevelPlayAdInfo) = Unit
    override fun onAdRewarded(reward: LevelPlayReward, adInfo: LevelPlayAdInfo) = Unit
    override fun onAdClosed(adInfo: LevelPlayAdInfo) = Unit
    override fun onAdInfoChanged(adInfo: LevelPlayAdInfo) = Unit
}
