/*
 * Receives AdMob's rewarded-ad load result for one numbered attempt and writes it into shared
 * Compose state. Results are dropped once the attempt counter has moved on, for example after the
 * timeout bumped it.
 */
package app.ads

import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.ads.rewarded.ServerSideVerificationOptions
import com.unity3d.mediation.rewarded.LevelPlayRewardedAd
import app.billing2.RewardSession

class AdMobRewardedLoadCallback(
    val attempt: Int,
    val request: RewardSession,
    val attemptCounter: MutableIntState,
    val adHolder: MutableState<RewardedAd?>,
    val loadState: MutableState<RewardAdState>,
    val loadingState: MutableState<LevelPlayRewardedAd?>,
    val errorState: MutableState<Boolean>,
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        if (attempt != attemptCounter.intValue) return
        Log.i("NewYouRewardAd", "AdMob rewarded ad loaded")
        // The session's custom data is attached so AdMob's server-side verification callback
        // carries it with the reward.
        ad.setServerSideVerificationOptions(
            ServerSideVerificationOptions.Builder()
                .setCustomData(request.customData)
                .build()
        )
        adHolder.value = ad
        // READY is set only after the ad is stored, so anyone seeing READY finds the ad present.
        loadState.value = RewardAdState.READY
    }
    override fun onAdFailedToLoad(error: LoadAdError) {
        if (attempt != attemptCounter.intValue) return
        // The field named loadingState holds the LevelPlay ad and fills the LevelPlay slot next to
        // the AdMob holder.
        reportLoadError(
            adHolder,
            loadingState,
            loadState,
            errorState,
            "AdMob rewarded ad failed to load: $error",
            null,
        )
    }
}
