/*
 * Composes a LevelPlay banner and keeps its ad state across recompositions. rememberBannerState
 * finds the hosting Activity from LocalContext and keeps one AdState in a composition slot. It
 * keys a LevelPlayBannerEffect on the activity, the enabled flag, the app key, the ad unit and the
 * placement. LevelPlayBanner reads state.ad and state.visible, and once both are set it lays out a
 * full-width box 50 high holding the banner view in a 320 by 50 area. Each remembered lambda is
 * rebuilt only when its inputs changed or its slot still holds the empty sentinel o0.l_2.a.
 */
package app.ads.banner

import androidx.compose.ui.platform.LocalContext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.layout.MeasurePolicy

import com.unity3d.mediation.banner.LevelPlayBannerAdView

import o0.C
import o0.N
import o0.S
import o0.T
import o0.Y
import o0.Z
import o0.b0
import o0.d
import o0.f
import o0.getValue
import o0.g
import o0.h
import o0.i0
import o0.j
import o0.k
import o0.l
import o0.l0
import o0.o1_2
import o0.q
import o0.t
import o0.t1_2
import o0.x0_2
import o0.x_2


import z1.z_2

/**
 * changed holds the caller's per-parameter change bits, and bit 2 of defaults means modifier was
 * omitted; both go unchanged into the AdContentInvoker stored on the scope from composer.t().
 */
fun LevelPlayBanner(state: AdState, modifier: a1.q_2?, composer: o0.q_2, changed: Int, defaults: Int) {
    composer.Z(-666156908)
    // Each parameter gets a bit group: state adds 4 when composer.f reports a change, and 2
    // otherwise.
    var dirty = changed or (if (composer.f(state)) 4 else 2)
    val modifierDefaulted = defaults and 2
    var currentModifier: a1.q_2?
    if (modifierDefaulted != 0) {
        // An omitted modifier is counted as settled with 0x30, so it does not by itself force a
        // rebuild.
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (composer.f(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    // 18 is state's 2 plus modifier's 16, with bit 0x01 clear; only then, and when composer.C()
    // returns true, is composer.T() called in place of building the layout.
    if ((dirty and 0x13) == 18 && composer.C()) {
        composer.T()
    } else {
        val companion = a1.n_2.a
        if (modifierDefaulted != 0) {
            // The default modifier is the a1.n_2.a companion rather than whatever was passed in.
            currentModifier = companion
        }
        val adView = state.ad.getValue() as LevelPlayBannerAdView?
        // Nothing is shown until a banner has been loaded
        if (!(state.visible.getValue() as Boolean) || adView == null) {
            // The early return also stores a kind 0 AdContentInvoker with the same arguments on
            // the scope.
            val scope: t1_2? = composer.t()
            if (scope != null) {
                scope.d = AdContentInvoker(state, currentModifier, changed, defaults, 0)
            }
            return
        }
        composer.Y(-2146538307)
        // State bits equal to 4 force a new effect, just as a different adView does.
        val invalid = ((dirty and 0xe) == 4) or composer.h(adView)
        var effect = composer.N()
        val empty: x0_2 = o0.l_2.a
        if (invalid || effect === empty) {
            // The effect marks the state dirty and resumes auto refresh on the banner; x_2.d keys
            // it on adView.
            effect = MultiActionFunction(0, state, adView)
            composer.i0(effect)
        }
        val onEffect = effect as Function1<Any?, Any?>
        composer.q(false)
        x_2.d(adView, onEffect, composer)
        val fillModifier = androidx.compose.foundation.layout.c_2.b(currentModifier, 1.0f)
        // 50 is the fixed banner height, used both for the outer box and for the view area.
        val bannerHeight = 50f
        val boxModifier = androidx.compose.foundation.layout.c_2.c(fillModifier, bannerHeight)
        val measurePolicy: MeasurePolicy = a0.q_2.e(a1.d_2.e, false)
        val hash = composer.T.hashCode()
        val locals: o1_2 = composer.l()
        val materialized = a1.a_2.c(boxModifier, composer)
        val constructor: z_2 = z1.i_2.b
        composer.b0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.l0()
        }
        x_2.z(measurePolicy, composer, z1.i_2.e)
        x_2.z(locals, composer, z1.i_2.d)
        val setHash: z1.h_2 = z1.i_2.f
        // The stored hash is rewritten only on insert or when the slot value differs from the
        // current hash.
        if (composer.S || composer.N() != hash) {
            i0.e_2.s(hash, composer, hash, setHash)
        }
        x_2.z(materialized, composer, z1.i_2.c)
        // The view area is 320 wide and 50 high inside the full-width box.
        val viewModifier = androidx.compose.foundation.layout.c_2.c(
            androidx.compose.foundation.layout.c_2.i(companion, 320f),
            bannerHeight
        )
        composer.Y(2047688371)
        val invalidView = composer.h(adView)
        var factory = composer.N()
        if (invalidView || factory === empty) {
            // The factory pulls the banner out of any earlier parent, since an Android View can
            // have only one parent.
            factory = ViewFunction(adView, 0)
            composer.i0(factory)
        }
        val viewFactory = factory as Function1<Any?, Any?>
        composer.q(false)
        androidx.compose.ui.viewinterop.a_2.b(viewFactory, viewModifier, null, composer, 48)
        composer.q(true)
    }
    // At the normal exit, a kind 1 AdContentInvoker with the same arguments is stored on the
    // scope.
    val scope: t1_2? = composer.t()
    if (scope != null) {
        scope.d = AdContentInvoker(state, currentModifier, changed, defaults, 1)
        return
    }
}

/**
 * Returns the same AdState on each recomposition of the caller, while the LevelPlay effect is
 * rerun whenever any of the five keys changes.
 */
fun rememberBannerState(
    enabled: Boolean,
    appKey: String,
    adUnitId: String,
    placement: String,
    composer: o0.q_2
): AdState {
    composer.Y(-450402308)
    var context = composer.j(LocalContext) as Context
    composer.Y(1824666478)
    val contextChanged = composer.f(context)
    var cached = composer.N()
    val empty: x0_2 = o0.l_2.a
    // The activity is looked up again only when the context changed or nothing is cached yet.
    if (contextChanged || cached === empty) {
        // Unwrap the context until the hosting activity is found
        while (true) {
            // For an Activity wrapped once in a ContextWrapper, the loop unwraps one level and
            // then caches the Activity.
            if (context is Activity) {
                cached = context
            } else {
                if (context is ContextWrapper) {
                    context = context.baseContext
                    continue
                }
                // A context that is neither an Activity nor a wrapper yields null, which is cached
                // and passed to the effect as the activity.
                cached = null
            }
            composer.i0(cached)
            break
        }
    }
    val activity = cached as Activity?
    var stateHolder = i0.e_2.g(composer, false, 1824668421)
    // The state is created once and then read back from the slot, so it survives recomposition.
    if (stateHolder === empty) {
        stateHolder = AdState()
        composer.i0(stateHolder)
    }
    val state = stateHolder as AdState
    composer.q(false)
    val keys = arrayOf<Any?>(activity, enabled, appKey, adUnitId, placement)
    composer.Y(1824673890)
    val invalid = composer.g(enabled) or composer.h(activity) or composer.f(appKey) or
        composer.f(adUnitId) or composer.f(placement)
    var effect = composer.N()
    if (invalid || effect === empty) {
        effect = LevelPlayBannerEffect(enabled, activity, appKey, adUnitId, state, placement)
        composer.i0(effect)
    }
    val onEffect = effect as Function1<Any?, Any?>
    composer.q(false)
    x_2.e(keys, onEffect, composer)
    composer.q(false)
    return state
}
