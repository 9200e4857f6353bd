/*
 * Runs one deferred action chosen by kind. Kind 0 expires a pending LevelPlay initialization
 * attempt and fails its queued callbacks. Kinds 1 to 3 hand value and target to a static helper on
 * an AppLovin type. Any other kind feeds value to an IntConsumer held in target.
 */
package app.ads.banner

import android.util.Log

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer

import java.util.function.IntConsumer

class DelayedAction(
    val value: Int,
    val kind: Int,
    val target: Any?,
) : Runnable {

    /**
     * Builds a kind 0 timeout that pairs an attempt id with the key it was scheduled for.
     */
    constructor(value: Int, target: String?) : this(value, 0, target)

    override fun run() {
        when (kind) {
            0 -> {
                // Only time out if no newer initialization attempt has started since scheduling
                val attempt = LevelPlayInitializer.initId
                // For example, a timer scheduled with value 3 does nothing once initId has moved
                // on to 4, or once pendingKey no longer equals target.
                if (value == attempt && LevelPlayInitializer.pendingKey == target as String?) {
                    Log.e("NewYouLevelPlay", "LevelPlay initialization timed out")
                    LevelPlayInitializer.pendingKey = null
                    // Bumping initId also makes any other timer carrying this attempt's id a
                    // no-op.
                    LevelPlayInitializer.initId++
                    val callbacks = LevelPlayInitializer.pendingCallbacks
                    // Callbacks are copied before clearing, so a callback that queues a new
                    // attempt adds to the emptied list rather than to the one being walked; each
                    // one receives the timeout message.
                    val snapshot: Iterable<*> = callbacks.toList()
                    callbacks.clear()
                    for (entry in snapshot) {
                        ((entry as Pair<Any?, Any?>).second as Function1<Any?, Any?>).invoke("LevelPlay initialization timed out; tap again to retry")
                    }
                }
                return
            }

            1 -> {
                com.applovin.impl.adview.a_2.r(target as com.applovin.impl.adview.a_2, value)
                return
            }

            2 -> {
                com.applovin.impl.sdk.i_2.b(target as com.applovin.impl.sdk.i_2.a_2, value)
                return
            }

            3 -> {
                MaxAdPlacer.a(target as MaxAdPlacer, value)
                return
            }

            else -> {
                (target as IntConsumer).accept(value)
                return
            }
        }
    }
}
