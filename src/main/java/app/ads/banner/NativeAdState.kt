package app.ads.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * Remembers the native ad's holder and loads an ad into it while [enabled] and [adUnitId] is set (NativeAdEffect);
 * the ad is destroyed when the keys change or the caller leaves.
 */
@Composable
fun rememberNativeAdState(enabled: Boolean, adUnitId: String): AdHolder {
    val context = LocalContext.current
    val holder = remember { AdHolder() }
    val effect = remember(enabled, adUnitId, context) { NativeAdEffect(enabled, adUnitId, holder, context) }
    DisposableEffect(enabled, adUnitId, context) { effect.invoke(this) as DisposableEffectResult }
    return holder
}
