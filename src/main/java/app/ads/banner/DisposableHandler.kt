/*
 * Releases resources when a composition effect is disposed, and kind selects what to release.
 * Kinds 0 and 1 flag a shared BooleanRef and clear the shared ad state only if it still holds the
 * ad in third; they then destroy that ad and null the reference. Kind 2 detaches a lifecycle
 * observer and unregisters an activity result launcher. Any other kind removes an entry from
 * registry.b and writes its b() map back to registry.a. The handler keeps no state beyond first,
 * second and third, so each call acts on whatever those references hold at that moment.
 */
package app.ads.banner

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.gms.ads.nativead.NativeAd
import com.unity3d.mediation.banner.LevelPlayBannerAdView

import androidx.activity.result.ActivityResultLauncher

import kotlin.jvm.internal.Ref

import o0.i0_2
import o0.k1_2
import o0.getValue
import o0.setValue

import s.k
import x0.a
import x0.b

class DisposableHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : i0_2 {
    /**
     * The casts to typed Ref holders and launchers are unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun a() {
        when (this.kind) {
            0 -> {
                (this.first as Ref.BooleanRef).element = true
                val adViewRef = this.third as Ref.ObjectRef<Any?>
                val adView = adViewRef.element as LevelPlayBannerAdView?
                val state = this.second as AdState
                val currentAdView: k1_2 = state.ad
                // Only clear the shared state if it still holds this banner
                if (adView == null || currentAdView.getValue() as LevelPlayBannerAdView? === adView) {
                    currentAdView.setValue(null)
                    state.visible.setValue(false)
                }
                // The reference is read again rather than reusing adView, and is then nulled, so a
                // second call finds null and destroys nothing.
                val adViewToDestroy = adViewRef.element as LevelPlayBannerAdView?
                if (adViewToDestroy != null) {
                    adViewToDestroy.destroy()
                }
                adViewRef.element = null
                return
            }

            1 -> {
                (this.first as Ref.BooleanRef).element = true
                val adRef = this.third as Ref.ObjectRef<Any?>
                val nativeAd = adRef.element as NativeAd?
                val currentAd: k1_2 = (this.second as NativeAdState).ad
                // When nativeAd is null, the current ad is cleared whatever it is; otherwise it is
                // cleared only when it is that same instance.
                if (nativeAd == null || currentAd.getValue() as NativeAd? === nativeAd) {
                    currentAd.setValue(null)
                }
                val adToDestroy = adRef.element as NativeAd?
                if (adToDestroy != null) {
                    adToDestroy.destroy()
                }
                adRef.element = null
                return
            }

            // The observer is removed first; the launcher is unregistered only if one was stored
            // in the ref.
            2 -> {
                (this.first as LifecycleOwner).lifecycle.removeObserver(this.second as LifecycleObserver)
                val job = (this.third as Ref.ObjectRef<Any?>).element as ActivityResultLauncher<Any?>?
                if (job != null) {
                    job.unregister()
                }
                return
            }

            else -> {
                val registry = this.first as x0.c_2
                val entries: s.i0_2 = registry.b
                val key = this.second
                val removed = entries.k(key)
                val entry = this.third as x0.h_2
                // Removal by key can return an entry other than this one; in that case registry.a
                // is left as it is.
                if (removed === entry) {
                    val map = entry.b()
                    val empty = map.isEmpty()
                    val values = registry.a
                    // An empty map drops the key from registry.a instead of storing an empty map;
                    // for example, b() returning {} removes the key.
                    if (empty) {
                        values.remove(key)
                    } else {
                        values.put(key, map)
                    }
                }
                return
            }
        }
    }
}
