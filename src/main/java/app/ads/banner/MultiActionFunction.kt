/*
 * Bundles several unrelated single-argument callbacks into one Function1; kind picks the body, and
 * owner and argument are captured values. The bodies start a banner effect, remove a posted
 * Runnable and register a back-press callback. Others update a selected Gender, turn a pointer
 * position into a 0..1 fraction, unlock a Mutex, forward a value to two receivers, finish a
 * recomposer shutdown and format an edit command for a log line. Kind 7 is the completion handler
 * that ViewFunction kind 8 registers on a recomposer job, so the two kinds share the recomposer's
 * b lock, its d field and its state flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.banner

import a0.d1_2

import c.a0_2
import androidx.activity.OnBackPressedCallback
import c.c0_2
import c.g0_2

import kotlinx.coroutines.flow.MutableStateFlow

import com.unity3d.mediation.banner.LevelPlayBannerAdView

import app.home.Gender

import java.util.concurrent.CancellationException

import o0.a2_2
import o0.b1_2
import o0.u1_2
import o0.w_2
import o0.getValue
import o0.setValue

import androidx.compose.ui.input.pointer.PointerInputScope
import t1.y

import aa.b
import c.a
import c.b
import c.c
import g1.a
import kotlinx.coroutines.sync.Mutex
import o0.b
import o0.d
import o0.t
import o0.z
import p2.a
import p2.b
import s.a

/**
 * owner and argument are typed per kind and cast inside invoke, so passing a kind with the wrong
 * types throws ClassCastException.
 */
class MultiActionFunction(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val state = this.owner as AdState
                // Sets the dirty flag and resumes auto refresh, then returns a kind 3 d1_2 over
                // the same state and view as the effect's result.
                state.dirty = true
                val adView = this.argument as LevelPlayBannerAdView
                adView.resumeAutoRefresh()
                return d1_2(3, state, adView)
            }

            1 -> {
                (this.owner as aa.d_2).b.removeCallbacks(this.argument as Runnable)
                return Unit
            }

            2 -> {
                val host = this.owner as e.b_2
                val registry = host.a
                val entry = this.argument as d.h_2
                // With a non-null host.a, the entry's b is only collected; otherwise host.b must
                // exist, or IllegalStateException is thrown.
                if (registry != null) {
                    (registry as MutableCollection<Any?>).add(entry.b)
                } else {
                    val dispatcherOwner: g0_2 = host.b ?: throw IllegalStateException("Unreachable")
                    val callback: OnBackPressedCallback = entry.a
                    val cancellationHandle = c0_2(null, callback)
                    val cancellable = a0_2(callback, cancellationHandle)
                    // The same cancellable wrapper goes both onto the callback's list and into the
                    // dispatcher's collection.
                    callback.a.add(cancellable)
                    (dispatcherOwner.b().c as MutableCollection<Any?>).add(cancellable)
                }
                return d1_2(5, host, entry)
            }

            3 -> {
                val gender = input as Gender
                val selected = this.argument as b1_2
                // Picking the same Gender instance again neither writes the state nor calls owner.
                if (selected.getValue() as Gender !== gender) {
                    selected.setValue(gender)
                    (this.owner as Function1<Any?, Any?>).invoke(null)
                }
                return Unit
            }

            // The x coordinate is the float stored in the upper 32 bits of the packed position,
            // and the width is the int in the upper 32 bits of y. For example, x 160 over width
            // 320 gives 0.5, and x -10 clamps to 0.
            4 -> {
                // Horizontal position relative to the layout width, kept within 0..1
                val fraction = ta.b_2.p(
                    Float.fromBits(((input as g1.b_2).a shr 32).toInt()) /
                        ((this.argument as PointerInputScope).y shr 32).toInt(),
                    0.0f,
                    1.0f
                )
                (this.owner as Function1<Any?, Any?>).invoke(fraction)
                return Unit
            }

            5 -> {
                (this.owner as Mutex).unlock(null)
                return Unit
            }

            6 -> {
                (this.owner as w_2).z(input)
                val observer = this.argument as s.j0_2?
                if (observer != null) {
                    observer.a(input)
                }
                return Unit
            }

            // This runs when the effect job completes. Under the recomposer.b lock it records the
            // cause, joins any non-cancellation completion error to it through addSuppressed, then
            // publishes ShutDown.
            7 -> {
                val recomposer = this.owner as a2_2
                var cause = this.argument as Throwable?
                var error = input as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        if (error != null) {
                            // A CancellationException from the job is dropped, so only other
                            // failures are attached to cause.
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause.addSuppressed(error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // d is written even when cause is null, which replaces any earlier value
                    // before ShutDown is published.
                    recomposer.d = cause
                    val stateFlow: MutableStateFlow<Any?> = recomposer.t
                    stateFlow.value = u1_2.ShutDown
                }
                return Unit
            }

            else -> {
                val command = input as p2.g_2
                // " > " marks the command identical to owner, and other lines get three spaces so
                // the text lines up.
                val builder = StringBuilder(if (this.owner === command) " > " else "   ")
                val text: String
                // Only the text length is shown for commit and composing commands, for example
                // "CommitTextCommand(text.length=5, newCursorPosition=1)".
                if (command is p2.a_2) {
                    val commandText = StringBuilder("CommitTextCommand(text.length=")
                    commandText.append(command.a.b.length)
                    commandText.append(", newCursorPosition=")
                    text = commandText.append(command.b).append(')').toString()
                } else if (command !is p2.s_2) {
                    if (command is p2.r_2) {
                        text = command.toString()
                    } else if (command is p2.e_2) {
                        text = command.toString()
                    } else if (command is p2.f_2) {
                        text = command.toString()
                    } else if (command is p2.t_2) {
                        text = command.toString()
                    } else if (command is p2.h_2) {
                        text = "FinishComposingTextCommand()"
                    } else if (command is p2.d_2) {
                        text = "DeleteAllCommand()"
                    } else {
                        // A command of an unlisted type is named by its class, or as anonymous
                        // when it has no simple name.
                        val name = command::class.simpleName
                        text = "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                } else {
                    val commandText = StringBuilder("SetComposingTextCommand(text.length=")
                    commandText.append(command.a.b.length)
                    commandText.append(", newCursorPosition=")
                    text = commandText.append(command.b).append(')').toString()
                }
                return builder.append(text).toString()
            }
        }
    }
}
