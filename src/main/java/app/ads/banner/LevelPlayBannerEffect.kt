/*
 * Builds the body of a disposable effect that starts a LevelPlay banner only when enabled is true,
 * an activity is present and both appKey and adUnitId are non-blank. In that case it hands the SDK
 * initializer a kind-0 BannerLifecycleAction and returns a dispose result holding the same
 * disposed flag and view reference the action uses. If any condition fails, it clears the banner
 * state.
 */
package app.ads.banner

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import kotlin.jvm.internal.Ref

class LevelPlayBannerEffect(
    val enabled: Boolean,
    val activity: Activity?,
    val appKey: String,
    val adUnitId: String,
    val state: BannerAdState,
    val placementName: String,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val state = this.state
        if (enabled) {
            val activity = this.activity
            if (activity != null) {
                val appKey = this.appKey
                if (!appKey.isBlank()) {
                    val adUnitId = this.adUnitId
                    if (!adUnitId.isBlank()) {
                        // A fresh flag and reference for each run keep one effect run's disposal
                        // apart from the next run's banner.
                        val disposed = Ref.BooleanRef()
                        val adViewRef = Ref.ObjectRef<LevelPlayBannerAdView?>()
                        LevelPlayInitializer.init(
                            activity,
                            appKey,
                            null,
                            BannerLifecycleAction(disposed, activity, adUnitId, adViewRef, state, placementName),
                            InitErrorHandler(0),
                        )
                        return BannerDisposeResult(disposed, state, adViewRef, 0)
                    }
                }
            }
        }
        // Any failed check ends up here, for example enabled but an adUnitId of "": the ad is
        // cleared, hidden, and a no-op result is returned.
        state.ad.value = null
        state.visible.value = false
        return EmptyDisposeResult(0)
    }
}
