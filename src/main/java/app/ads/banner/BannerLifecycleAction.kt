/*
 * Packs the arguments of three unrelated deferred callbacks into one no-argument function object,
 * and invoke picks the work by kind: build and load a banner ad view, launch a coroutine that
 * shares the result bitmap, or refresh a saveable value holder. Each secondary constructor fixes
 * kind and spreads its arguments over the seven generic slots. invoke casts those slots back, so
 * the slot order in each constructor must match the casts in its branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ads.banner

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.listeners.BannerAdListener
import app.photo.ResultImages
import app.photo.ShareResultCoroutine
import app.registry.RegistryEntryHandle
import app.saveable.SaveableRegistry
import app.saveable.SaveableValueHolder
import app.saveable.ValueSaver
import app.saveable.entry
import app.saveable.inputs
import app.saveable.key
import app.saveable.register
import app.saveable.registry
import app.saveable.saver
import app.saveable.value
import com.unity3d.mediation.LevelPlayAdSize
import com.unity3d.mediation.banner.LevelPlayBannerAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// One action class for three callbacks; kind selects which one runs.
class BannerLifecycleAction private constructor(
    val kind: Int,
    val receiver: Any?,
    val source: Any?,
    val name: String,
    val payload: Any?,
    val holder: Any?,
    val option: Any?,
) : () -> Unit {

    /**
     * Kind 0 uses the slots as follows: receiver is the disposed flag, source the activity, name
     * the ad unit id, payload the view reference that invoke fills, holder the banner state and
     * option the placement name.
     */
    constructor(
        disposed: Ref.BooleanRef,
        activity: Activity,
        adUnitId: String,
        adViewRef: Ref.ObjectRef<LevelPlayBannerAdView?>,
        state: BannerAdState,
        placementName: String,
    ) : this(0, disposed, activity, adUnitId, adViewRef, state, placementName)

    /**
     * Kind 1 stores context in payload and text in option, the reverse of their parameter order,
     * and branch 1 reads them back from those same slots.
     */
    constructor(
        scope: CoroutineScope,
        images: State<ResultImages>,
        title: String,
        text: String,
        context: Context,
        status: MutableState<String?>,
    ) : this(1, scope, images, title, context, status, text)

    /**
     * Kind 2 stores the saver last, in option, while the holder, registry, key, value and inputs
     * fill the other slots in order.
     */
    constructor(
        saveableHolder: SaveableValueHolder,
        registry: SaveableRegistry,
        saver: ValueSaver,
        key: String,
        value: Any?,
        inputs: Array<Any?>,
    ) : this(2, saveableHolder, registry, key, value, inputs, saver)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                // Skip creating the banner if the effect was already disposed.
                if (!(receiver as Ref.BooleanRef).element) {
                    val builder = LevelPlayBannerAdView.Config.Builder()
                        .setAdSize(LevelPlayAdSize.BANNER)
                    val placementName = option as String
                    // A blank placement name such as "" or "  " is never set, so the builder's
                    // default placement applies.
                    if (!placementName.isBlank()) {
                        builder.setPlacementName(placementName)
                    }
                    val config = builder.build()
                    val activity = source as Activity
                    val adUnitId = name
                    val view = LevelPlayBannerAdView(activity, adUnitId, config)
                    (payload as Ref.ObjectRef<LevelPlayBannerAdView?>).element = view
                    val state = holder as BannerAdState
                    state.ad.value = view
                    // The ad is published to state but marked not visible, and loadAd runs only
                    // after the listener is attached, so no load callback can arrive before a
                    // listener exists.
                    state.visible.value = false
                    view.setBannerListener(BannerAdListener(4, state, view))
                    view.loadAd()
                }
            }
            1 -> {
                // If the result image is null, nothing is launched and status is left as it was.
                val bitmap = (source as State<ResultImages>).value.result
                if (bitmap != null) {
                    val context = payload as Context
                    val status = holder as MutableState<String?>
                    val title = name
                    val text = option as String
                    // The coroutine runs in the given scope with the non-null bitmap, so its
                    // lifetime is bound to that scope.
                    val job = ShareResultCoroutine(title, text, context, status, bitmap)
                    (receiver as CoroutineScope).launch(block = job)
                }
            }
            else -> {
                val saveableHolder = receiver as SaveableValueHolder
                val saver = option as ValueSaver
                var changed = false
                // The saver is compared by identity, so an equal but distinct instance counts as a
                // change, while the key is compared by value.
                if (saveableHolder.saver !== saver) {
                    saveableHolder.saver = saver
                    changed = true
                }
                val key = name
                if (saveableHolder.key != key) {
                    saveableHolder.key = key
                    changed = true
                }
                // Registry, value and inputs are overwritten on every call without setting
                // changed, so they never trigger re-registration on their own.
                saveableHolder.registry = source as SaveableRegistry
                saveableHolder.value = payload
                saveableHolder.inputs = holder as Array<Any?>
                // If the holder was never registered (entry is null), nothing is registered here,
                // even when the saver or key changed.
                val entry = saveableHolder.entry
                // Re-register under the new saver or key.
                if (entry != null && changed) {
                    (entry as RegistryEntryHandle).unregister()
                    // Entry is cleared before register so the holder does not keep the handle that
                    // was just unregistered.
                    saveableHolder.entry = null
                    saveableHolder.register()
                }
            }
        }
    }
}
