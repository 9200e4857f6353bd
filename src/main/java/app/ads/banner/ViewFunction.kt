/*
 * Groups many unrelated single-argument callbacks into one Function1; kind selects the body, and
 * target is the captured object. The bodies supply a detached banner view to a view factory, give
 * self-referencing collections and map entries a string form, set a semantics content description
 * and append to a list. Others start a recomposer shutdown, copy a font request, call a validator
 * and record a read in a snapshot observer scope. When the recomposer has a job, kind 8 cancels it
 * and registers MultiActionFunction kind 7 to finish the shutdown; both run under the recomposer's
 * b lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.banner

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight

import kotlinx.coroutines.flow.MutableStateFlow

import com.ironsource.w8_2
import com.unity3d.mediation.banner.LevelPlayBannerAdView

import java.util.ArrayList
import java.util.concurrent.CancellationException

import o0.a2_2
import o0.g1_2
import o0.u1_2
import o0.w_2

import s.b0_2
import s.j0_2

import kotlinx.coroutines.Job

import o2.a
import o2.b
import o2.c
import o2.d
import o2.e

import o0.b
import o0.c
import o0.d
import o0.h
import o0.q
import o0.t
import o0.y
import s.a
import s.m
import x0.a
import x0.c
import y0.b
import y0.c
import y0.d
import y0.f
import y0.g
import y0.i

/**
 * target carries whatever the chosen kind needs and is cast inside invoke, so a mismatched kind
 * and target throws ClassCastException.
 */
class ViewFunction(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                // Detach the banner from any previous parent before handing it to the layout
                val view: View = this.target as LevelPlayBannerAdView
                val parent: ViewParent? = view.parent
                val group: ViewGroup? = if (parent is ViewGroup) parent else null
                if (group != null) {
                    group.removeView(view)
                }
                // The same instance is returned on every call, which is why it must be removed
                // from its old parent each time the factory runs.
                return view
            }

            // Printing a collection that contains itself would otherwise recurse without end.
            1 -> return if (input === this.target) "(this Collection)" else input.toString()

            2 -> {
                val entry = input as Map.Entry<*, *>
                val map = this.target as AbstractMap<Any?, Any?>
                val builder = StringBuilder()
                val key = entry.key
                // Key and value are checked separately, so a key or value that is the map itself
                // prints "(this Map)" in that position.
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                return keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }

            3 -> return com.ironsource.sdk.controller.v_2.a(
                this.target as com.ironsource.sdk.controller.v_2,
                input as w8_2
            )

            4 -> {
                (input as SemanticsPropertyReceiver).contentDescription = this.target as String
                return Unit
            }

            5 -> {
                (this.target as g1_2).h(input as Float)
                return Unit
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as ArrayList<String>).add(input as String)
                return Unit
            }

            7 -> {
                (this.target as w_2).y(input)
                return Unit
            }

            8 -> {
                val recomposer = this.target as a2_2
                val cause = input as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                cancellation.initCause(cause)
                synchronized(recomposer.b) {
                    val job: Job? = recomposer.c
                    // With a live job, the state moves to ShuttingDown and the job is cancelled; q
                    // is nulled, and kind 7 finishes the shutdown when the job completes.
                    if (job != null) {
                        val stateFlow: MutableStateFlow<Any?> = recomposer.t
                        stateFlow.value = u1_2.ShuttingDown
                        job.cancel(cancellation)
                        recomposer.q = null
                        job.invokeOnCompletion(MultiActionFunction(7, recomposer, cause) as (Throwable?) -> Unit)
                    } else {
                        // Without a job there is nothing to wait for, so the cancellation is
                        // recorded and ShutDown is published at once.
                        recomposer.d = cancellation
                        val stateFlow: MutableStateFlow<Any?> = recomposer.t
                        stateFlow.value = u1_2.ShutDown
                    }
                }
                return Unit
            }

            9 -> {
                // Inputs of type y0.v_2 get f(4) before reaching the target's a.
                if (input is y0.v_2) {
                    input.f(4)
                }
                (this.target as j0_2).a(input)
                return Unit
            }

            10 -> {
                val request = input as o2.q_2
                val family: FontWeight = request.b
                // The copy has a null first field and keeps the weight and the other three fields;
                // the target's result field a is returned.
                val copy = o2.q_2(null, family, request.c, request.d, request.e)
                return (this.target as o2.e_2).a(copy).a
            }

            11 -> return (this.target as () -> Any?).invoke()

            12 -> {
                val validator = (this.target as x0.c_2).c
                // Without a validator, every input is accepted.
                return if (validator != null) validator.a(input) else true
            }

            13 -> {
                val snapshot = (this.target as Function1<Any?, Any?>).invoke(input as y0.j_2) as y0.f_2
                // The snapshot's g() is merged into the shared y0.l_2.d under the y0.l_2.c lock.
                synchronized(y0.l_2.c) {
                    y0.l_2.d = y0.l_2.d.g(snapshot.g())
                }
                return snapshot
            }

            else -> {
                val observer = this.target as y0.s_2
                synchronized(observer.g) {
                    // Throws NullPointerException if no scope or scope key is set.
                    val scope: y0.r_2 = observer.i!!
                    val scopeKey: Any = scope.b!!
                    val token = scope.d
                    var values: b0_2? = scope.c
                    // The value holder is created on the first record and registered once under
                    // the scope key in scope.f.
                    if (values == null) {
                        values = b0_2()
                        scope.c = values
                        scope.f.m(scopeKey, values)
                    }
                    scope.c(input, token, scopeKey, values)
                }
                return Unit
            }
        }
    }
}
