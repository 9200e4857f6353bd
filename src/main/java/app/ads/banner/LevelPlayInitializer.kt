/*
 * Lets LevelPlay start with only one app key. A call whose key is already initialized succeeds at
 * once, a call for the key being initialized is queued, and a call with any other key gets an
 * error. The first call stores its key and callbacks, starts the SDK with a listener tagged by a
 * new request id, and posts a DelayedAction to the main looper 20 seconds later.
 */
package app.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.LevelPlayInitRequest
import java.util.ArrayList

object LevelPlayInitializer {
    @JvmField
    var appKey: String? = null
    @JvmField
    var pendingKey: String? = null
    @JvmField
    var initId: Int = 0

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val pendingCallbacks = ArrayList<Pair<Any?, Any?>>()

    @JvmStatic
    fun init(
        context: Context,
        appKey: String,
        userId: String?,
        onSuccess: Function0<Any?>,
        onError: Function1<Any?, Any?>
    ) {
        if (this.appKey == appKey) {
            onSuccess.invoke()
            return
        }
        if (pendingKey == appKey) {
            pendingCallbacks.add(Pair(onSuccess, onError))
            return
        }
        if (this.appKey != null || pendingKey != null) {
            onError.invoke("LevelPlay was initialized with a different app key")
            return
        }
        pendingKey = appKey
        pendingCallbacks.add(Pair(onSuccess, onError))
        // TaggedHolder listeners compare their stored id with initId, so results from an older
        // request are ignored once a newer one starts.
        val requestId = ++initId

        val requestBuilder = LevelPlayInitRequest.Builder(appKey)
        if (userId != null && !userId.isBlank()) requestBuilder.withUserId(userId)
        val initRequest = requestBuilder.build()

        LevelPlay.init(context, initRequest, TaggedHolder(requestId, appKey))

        mainHandler.postDelayed(DelayedAction(requestId, appKey), 20_000L)
    }
}
