package app.listeners

import android.util.Log
import app.ads.banner.AdState
import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

/** A banner's load listener: marks the banner loaded (or not) while the state still holds this view. */
class BannerAdListener(val kind: Int, val state: AdState, val view: LevelPlayBannerAdView) : LevelPlayBannerAdViewListener {
    override fun onAdLoaded(adInfo: LevelPlayAdInfo) {
        if (state.ad.value === view) state.visible.value = true
    }

    override fun onAdLoadFailed(error: LevelPlayAdError) {
        Log.w("NewYouLevelPlay", "Banner failed to load: $error")
        if (state.ad.value === view) state.visible.value = false
    }
}
