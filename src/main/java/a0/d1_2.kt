package a0

import app.ads.banner.AdState
import com.unity3d.mediation.banner.LevelPlayBannerAdView

/**
 * Effect results chosen by kind. 3: the shown banner leaves the screen, so it is marked not shown and its auto
 * refresh paused. 5: a back callback registered by MultiActionFunction's kind 2 is removed.
 */
class d1_2(val kind: Int, val first: Any?, val second: Any?) : o0.i0_2 {
    override fun a() {
        when (kind) {
            3 -> {
                (first as AdState).dirty = false
                (second as LevelPlayBannerAdView).pauseAutoRefresh()
            }
            else -> (second as d.h_2).a.remove()
        }
    }
}
