/*
 * When invoked, starts loading a native ad with AdChoices at the top right and returns a
 * DisposableHandler tied to that load. If it is disabled or the unit id is blank, it clears the
 * held ad and returns a NoOpDisposable instead.
 */
package app.ads.banner

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlin.jvm.internal.Ref.BooleanRef as v_2

class NativeAdEffect(
    val enabled: Boolean,
    val adUnitId: String,
    val adState: AdHolder,
    val context: Context
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        if (!enabled || adUnitId.isBlank()) {
            adState.ad.value = null
            return NoOpDisposable(1)
        }

        // The load callback and the returned handler get the same flag and ad reference, so both
        // see the same state.
        val disposed = v_2()
        val adRef = a0_2()

        val loader = AdLoader.Builder(context, adUnitId)
            .forNativeAd(NativeAdLoadCallback(disposed, adRef, adState, 0))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            )
            .withAdListener(AdEventListener(adState, adRef))
            .build()

        loader.loadAd(AdRequest.Builder().build())

        return DisposableHandler(disposed, adState, adRef, 1)
    }
}
