package app.ads.banner

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Ref

/**
 * Receives a loaded native ad. After the effect was disposed the ad is destroyed at once; else it replaces (and
 * destroys) the one shown before.
 */
class NativeAdLoadCallback(
    val disposed: Ref.BooleanRef,
    val adRef: Ref.ObjectRef<Any?>,
    val holder: AdHolder,
    val kind: Int,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        if (disposed.element) {
            ad.destroy()
            return
        }
        val previous = adRef.element as NativeAd?
        adRef.element = ad
        holder.ad.value = ad
        if (previous != null && previous !== ad) previous.destroy()
    }
}

/** Logs a native ad that failed to load; nothing is shown for it. */
class AdEventListener(val holder: AdHolder, val adRef: Ref.ObjectRef<Any?>) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.w("NewYouNativeAd", "Native ad failed to load: $error")
        if (adRef.element == null) holder.ad.value = null
    }
}
