/*
 * Gathers static helpers for an Android app that loads, shows, saves, shares and reports generated
 * images: key-event dispatch for activities and dialogs on older platform versions, Compose
 * screens and cards, integer-code conversions for background work settings, text-selection anchor
 * math, emoji font metadata lookup, and small numeric, logging, bundle and coroutine-context
 * helpers. Each composable that takes a changed mask opens a restart group, derives a dirty
 * bitmask to decide whether it may skip, emits content otherwise, and registers a restart lambda
 * that replays the call. resultScreen is the hub: it remembers a coroutine scope, report client,
 * load state and dialog flags, and hands them to its content, to reportDialog and to the save,
 * permission and report actions. The reflection caches in the companion are process-wide statics
 * read and written only by dispatchKeyEvent.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.util

import androidx.activity.OnBackPressedDispatcher
import activityresult.BackCallback
import androidx.activity.result.contract.ActivityResultContracts
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.util.LongSparseArray
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleOwner
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import kotlinx.coroutines.CoroutineScope
import androidx.webkit.internal.ApiFeature
import androidx.webkit.internal.ConditionallySupportedFeature
import androidx.work.Constraints
import autofill.ContentKind
import autofill.PlatformContentType
import backhandling.BackHandlers
import callbacks.IndexedCallback
import capture.ContentCaptureHost
import com.google.android.gms.internal.ads.mb0
import com.google.android.gms.internal.ads.tb0
import com.google.android.gms.internal.ads.za
import com.google.android.gms.internal.play_billing.x_2
import com.lythe.newyouai.website.R
import app.home.ToggleStateAction as DialogDismiss
import components.DismissButton
import app.home.PermissionOrPickerContent as ErrorCardRestart
import components.PermissionResultHandler
import components.SaveImageAction
import components.ScreenScaffolds
import components.StateSetter
import emoji.MetadataList
import enums.UnboxedEnums
import generation.diagnostics.GenerationFailureLog as GenerationError
import font.FontWeights
import geometry.RoundedRect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import initial.StateFactory
import interop.Support
import iteration.SequenceIterator
import androidx.core.view.KeyEventDispatcher
import keyevents.KeyEventTracker
import keyevents.ViewKeyEvents
import lambdas.ComposableLambdas
import layout.BoxPolicies
import layout.LayoutRestartLambda
import layout.ColumnPolicies
import layout.Spacers
import material.ButtonStyles
import material.MaterialComponents
import material.Palette
import material.ProgressIndicators
import material.Surfaces
import material.Texts
import material.ThemeLocals
import modifier.ModifierMaterializer
import node.NodeSetters
import platformversion.ApiVersion
import reflection.ThrowableReflection
import app.billing2.ContentReportConfig as ReportClient
import app.billing2.ModerationCategory as ReportReason
import resources.ComposeResources
import result.ComparisonContent
import result.ComparisonRestart
import result.ReportConfirmButton
import result.ReportDialogRestart
import app.photo.ReportReasonList
import result.ResultComposables
import result.ResultLoadState
import result.ResultLoader
import app.photo.ResultScreenContent
import app.photo.ResultImages
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.photo.asSlot
import result.ResultScreenRestart
import result.SubmitReport
import runtime.ProduceStateTask
import runtime.RuntimeFunctions
import runtime.TreeComposer
import saveable.SaveableState
import selection.AdjustedAnchor
import selection.BoundaryFinder
import selection.LineOfOffset
import selection.SelectionAnchor
import selection.SelectionRange
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import semantics.SemanticsEntry
import textstyle.TextAlignment
import util.Outlined
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import activity.addCallback
import autofill.hints
import autofill.invoke
import capture.currentSemanticsNodes
import com.google.android.gms.internal.ads.b
import com.google.android.gms.internal.ads.c
import com.google.android.gms.internal.ads.d
import com.google.android.gms.internal.ads.e
import emoji.buffer
import emoji.position
import emoji.vtableSize
import emoji.vtableStart
import geometry.*
import material.consume
import runtime.*
import semantics.node
import semantics.values
import text.*

abstract class AppUtils {

    // Subclasses supply this. The only contract visible here is that it takes a chain and a host
    // name, returns a list, and may report an unverified peer through SSLPeerUnverifiedException.
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<*>, hostname: String): List<*>

    // Every helper lives in the companion as a @JvmStatic function, so Java callers reach them as
    // static methods on AppUtils, and the four @JvmField vars become plain static fields.
    companion object {
        // Set after the first attempt to look up the action bar's menu-key method, whether or not
        // it succeeded, so the reflective search runs at most once per process. Once it is true, a
        // null actionBarMenuKeyMethod means the lookup failed.
        @JvmField
        var actionBarMethodFetched: Boolean = false

        // Public method taken from the action bar's runtime class. It stays null when that class
        // has no such method, and the menu key then falls through to normal window dispatch.
        @JvmField
        var actionBarMenuKeyMethod: Method? = null

        // Once-only guard for the Dialog key-listener field lookup, working the same way as
        // actionBarMethodFetched.
        @JvmField
        var dialogFieldFetched: Boolean = false

        // Dialog's private key-listener field, made accessible once. It is null when the platform
        // class lacks the field, and then every dialog is treated as having no listener.
        @JvmField
        var dialogKeyListenerField: Field? = null

        // A null component always yields false, and on API 28 or later the event goes straight to
        // component.superDispatchKeyEvent. Below that, activities and dialogs each follow their
        // own chain ending in KeyEvent.dispatch. Any other callback goes to the view's
        // pre-hierarchy handler and then to the component.
        @JvmStatic
        fun dispatchKeyEvent(
            component: KeyEventDispatcher.Component?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            if (component == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            // After onUserInteraction, the event is offered in turn to the action bar (menu key
            // only), the window, the decor view's pre-hierarchy handler and finally
            // KeyEvent.dispatch with the activity as receiver. The first step that reports it
            // handled stops the chain.
            if (callback is Activity) {
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    // The menu key is offered to the action bar only when the window has the
                    // action-bar feature and an action bar actually exists.
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!actionBarMethodFetched) {
                            try {
                                actionBarMenuKeyMethod =
                                    actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (e: NoSuchMethodException) {
                            }
                            actionBarMethodFetched = true
                        }
                        var handled = false
                        val method = actionBarMenuKeyMethod
                        if (method != null) {
                            try {
                                // A null return or a reflective failure counts as not handled, so
                                // the event continues down the normal chain instead of being
                                // swallowed.
                                val result = method.invoke(actionBar, event)
                                if (result != null) {
                                    handled = result as Boolean
                                }
                            } catch (e: IllegalAccessException) {
                            } catch (e: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return true
                        }
                    }
                }
                // When the window or the pre-hierarchy handler consumes the event, the method
                // reports true without reaching KeyEvent.dispatch.
                if (!window.superDispatchKeyEvent(event)) {
                    val decorView = window.decorView
                    if (!ViewKeyEvents.dispatchBeforeHierarchy(decorView, event)) {
                        // The decor view's dispatcher state lets KeyEvent.dispatch pair key-down
                        // with key-up and track long presses. Without a decor view, null is
                        // passed.
                        return event.dispatch(
                            callback,
                            if (decorView != null) decorView.keyDispatcherState else null,
                            callback
                        )
                    }
                }
                return true
            }
            // A dialog first gets its own key listener, read reflectively from the private field.
            // The event moves on to the window and the activity-style fallback only when there is
            // no listener or the listener declines.
            if (callback is Dialog) {
                if (!dialogFieldFetched) {
                    try {
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField = field
                        field.isAccessible = true
                    } catch (e: NoSuchFieldException) {
                    }
                    dialogFieldFetched = true
                }
                val field = dialogKeyListenerField
                val listener: DialogInterface.OnKeyListener? = if (field != null) {
                    try {
                        // An access failure is treated as having no listener rather than being
                        // propagated.
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (e: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                    // The non-null assertion throws NullPointerException if the dialog has no
                    // window at this point.
                    val window = callback.window!!
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewKeyEvents.dispatchBeforeHierarchy(decorView, event)) {
                            return event.dispatch(
                                callback,
                                if (decorView != null) decorView.keyDispatcherState else null,
                                callback
                            )
                        }
                    }
                }
                return true
            }
            // For any other callback, the view's pre-hierarchy handler gets the first chance when
            // a view is given. The component's own dispatch runs only if that handler declines.
            return view != null && ViewKeyEvents.dispatchBeforeHierarchy(view, event) ||
                component.superDispatchKeyEvent(event)
        }

        // Applies translated text from view-translation responses to Compose semantics nodes. Each
        // response key is used as a semantics node id, and the translated "android:text" value is
        // wrapped in an AnnotatedString and passed to that node's SetTextSubstitution action. A
        // missing response, value, text, node entry, node or action skips only that key, so one
        // incomplete entry never stops the rest.
        @JvmStatic
        fun onVirtualViewTranslationResponses(host: ContentCaptureHost, responses: LongSparseArray<*>) {
            val size = responses.size()
            for (index in 0 until size) {
                val key = responses.keyAt(index)
                val response = responses.get(key) as ViewTranslationResponse? ?: continue
                val value = response.getValue("android:text") ?: continue
                val text = value.text ?: continue
                // Sparse-array keys are Longs but semantics node ids are Ints, so the key is
                // narrowed with toInt before the lookup.
                val entry = host.currentSemanticsNodes().get(key.toInt()) as SemanticsEntry? ?: continue
                val node = entry.node ?: continue
                val actionEntry =
                    node.config.values.get(SemanticsActions.SetTextSubstitution) as AccessibilityAction<*>? ?: continue
                val action = actionEntry.action as ((Any?) -> Any?)? ?: continue
                action(AnnotatedString(text.toString()))
            }
        }

        // The message is logged only when the tag from logTag is enabled for ERROR, so a disabled
        // category costs a single isLoggable check.
        @JvmStatic
        fun logError(category: String, message: String, exception: Exception) {
            val tag = logTag(category)
            if (Log.isLoggable(tag, Log.ERROR)) {
                Log.e(tag, message, exception)
            }
        }

        // Bit-level first guess followed by two Newton steps.
        @JvmStatic
        fun cubeRoot(value: Float): Float {
            val estimate =
                Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            // Each step computes e - (e - v/e²)/3, which equals (2e + v/e²)/3. For v = 8 and e =
            // 2.1 the first step gives about 2.0047, and the second gives about 2.00001.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        // Single-element fold: the operation runs exactly once, with the accumulated value first
        // and this element second. Folding with (acc, e) -> acc + 1 from 0 therefore yields 1.
        @JvmStatic
        fun fold(element: CoroutineContext.Element, initial: Any?, operation: (Any?, Any?) -> Any?): Any? {
            return operation(initial, element)
        }

        // Rebuilds a failure record from stored JSON. localId and occurredAtMs are required: if
        // either is missing or of the wrong type, the JSONException is caught by runCatching and
        // the method returns null rather than a partial record.
        @JvmStatic
        fun fromJson(json: JSONObjectAlias): GenerationError? {
            return runCatching {
                val localId = json.getString("localId")
                val createdAtMs = json.getLong("occurredAtMs")
                // The opt reads never throw: a missing string becomes "" and a missing number
                // becomes 0.
                val requestId = json.optString("requestId")
                // Only taskId turns a blank value into null. A stored "  " taskId reads back as
                // null, while the other string fields keep "" or blanks exactly as stored.
                val taskId = json.optString("taskId").takeIf { it.isNotBlank() }
                val styleId = json.optString("styleId")
                val phase = json.optString("phase")
                val errorType = json.optString("errorType")
                val message = json.optString("errorMessage")
                val appVersion = json.optString("appVersion")
                val versionCode = json.optLong("versionCode")
                val appChannel = json.optString("appChannel")
                val androidSdk = json.optInt("androidSdk")
                val deviceModel = json.optString("deviceModel")
                GenerationError(
                    localId,
                    createdAtMs,
                    requestId,
                    taskId,
                    styleId,
                    phase,
                    errorType,
                    message,
                    appVersion,
                    versionCode,
                    appChannel,
                    androidSdk,
                    deviceModel
                )
            }.getOrNull()
        }

        // Single-element lookup: returns this element only when its key equals the requested key,
        // otherwise null.
        @JvmStatic
        fun getElement(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            if (element.key == key) return element
            return null
        }

        // Both casts are unchecked. A ContentKind that is not a PlatformContentType throws
        // ClassCastException, and the hints are copied into a new array in their iteration order.
        @JvmStatic
        fun toAutofillTypes(contentType: ContentKind): Array<String> =
            ((contentType as PlatformContentType).hints as Collection<String>).toTypedArray()

        // Reads the theme palette's primary colour as a packed Long inside its own replaceable
        // group. The start and end calls must stay paired so the group structure matches on every
        // recomposition.
        @JvmStatic
        fun getPrimaryColor(composer: TreeComposer): Long {
            composer.startReplaceGroup(-585732802)
            val primaryColor = (composer.consume(ThemeLocals.colorScheme) as Palette).primary
            composer.end(false)
            return primaryColor
        }

        // Same pattern as getPrimaryColor, returning the palette's muted text colour under a
        // different group key.
        @JvmStatic
        fun getSecondaryColor(composer: TreeComposer): Long {
            composer.startReplaceGroup(-763148466)
            val secondaryColor = (composer.consume(ThemeLocals.colorScheme) as Palette).mutedText
            composer.end(false)
            return secondaryColor
        }

        // Group-wrapped palette read used for the loading spinner. It returns the palette's
        // primary field under its own group key.
        @JvmStatic
        fun getOnPrimaryColor(composer: TreeComposer): Long {
            composer.startReplaceGroup(1849482302)
            val onPrimaryColor = (composer.consume(ThemeLocals.colorScheme) as Palette).primary
            composer.end(false)
            return onPrimaryColor
        }

        // Prefixes the category with "TRuntime.". Below API 26 the tag is cut to 23 characters
        // because Log.isLoggable rejects longer tags there. With the 9-character prefix,
        // categories of up to 14 characters pass unchanged, and a 15-character category loses its
        // last character.
        @JvmStatic
        fun logTag(category: String): String {
            val tag = "TRuntime.$category"
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && tag.length > 23) {
                tag.substring(0, 23)
            } else {
                tag
            }
        }

        // Maps a stored code by adding one: 0 becomes 1 and 1 becomes 2. Any other code throws
        // IllegalArgumentException naming it.
        @JvmStatic
        fun toBackoffPolicy(policy: Int): Int = when (policy) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $policy to BackoffPolicy")
        }

        // Codes 0 to 4 map to 1 to 5. Code 5 maps to 6 only on API 30 and later; on older versions
        // it throws just like any unknown code.
        @JvmStatic
        fun toNetworkType(type: Int): Int = when (type) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> {
                if (Build.VERSION.SDK_INT < 30 || type != 5) {
                    throw IllegalArgumentException("Could not convert $type to NetworkType")
                }
                6
            }
        }

        // Only 0 and 1 are valid and are shifted up by one. Everything else throws.
        @JvmStatic
        fun toOutOfQuotaPolicy(policy: Int): Int = when (policy) {
            0 -> 1
            1 -> 2
            else -> throw IllegalArgumentException("Could not convert $policy to OutOfQuotaPolicy")
        }

        // Codes 0 to 5 shift up to 1 to 6. A 6, or a negative code, throws.
        @JvmStatic
        fun toWorkState(state: Int): Int = when (state) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            else -> throw IllegalArgumentException("Could not convert $state to State")
        }

        // Collects every feature whose public name equals featureName, since several may share a
        // name. It returns true as soon as one is supported by the framework or by the installed
        // WebView. An unknown name throws RuntimeException instead of returning false, so callers
        // must pass a name present in the feature list.
        @JvmStatic
        fun isFeatureSupported(featureName: String): Boolean {
            // The feature set is wrapped read-only and iterated as conditionally supported
            // features. Each entry is cast back to ApiFeature to read its name.
            val features = Collections.unmodifiableSet(ApiFeature.values()) as Collection<ConditionallySupportedFeature>
            val matching = HashSet<ConditionallySupportedFeature>()
            for (feature in features) {
                if ((feature as ApiFeature).publicFeatureName == featureName) {
                    matching.add(feature)
                }
            }
            if (matching.isEmpty()) {
                throw RuntimeException("Unknown feature $featureName")
            }
            for (feature in matching) {
                val apiFeature = feature as ApiFeature
                if (!apiFeature.isSupportedByFramework() && !apiFeature.isSupportedByWebView()) {
                    continue
                }
                return true
            }
            return false
        }

        // True when all four corners share one radius with equal x and y parts.
        @JvmStatic
        fun isSimple(rect: RoundRect): Boolean {
            // The radius is a packed Long with x in the high 32 bits and y in the low 32 bits.
            // Comparing the halves as raw bits treats 0.0 and -0.0 as different, and the other
            // three corners must match the whole packed value exactly.
            val radius = rect.topLeftRadius
            return radius ushr 32 == (0xffffffffL and radius) && radius == rect.topRightRadius &&
                radius == rect.bottomRightRadius && radius == rect.bottomLeftRadius
        }

        // Creates an iterator and stores, as its next step, the block wrapped by
        // Support.createCoroutineUnintercepted with the iterator passed as both of the first two
        // arguments.
        @JvmStatic
        fun iteratorOf(block: (Any?, Any?) -> Any?): SequenceIterator {
            val iterator = SequenceIterator()
            iterator.nextStep = Support.createCoroutineUnintercepted(iterator, iterator, block)
            return iterator
        }

        // Computes (1 - f)·start + f·stop, which returns stop exactly at f = 1. From 0 to 8 at
        // 0.25 it gives 2, and fractions outside 0..1 extrapolate.
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return (1 - fraction) * start + fraction * stop
        }

        // Math.round rounds halves upward. Fraction 0.5 from 0 to 3 gives 0 + round(1.5) = 2, and
        // from 0 to -3 gives round(-1.5) = -1.
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        // Single-element removal: removing this element's own key leaves the empty context, and
        // any other key leaves the element unchanged.
        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            return if (element.key != key) {
                element
            } else {
                EmptyCoroutineContext
            }
        }

        // Adding the empty context returns the element itself. Otherwise the other context is
        // folded starting from this element, with IndexedCallback combining each step, and the
        // result is cast back to a context.
        @JvmStatic
        fun plus(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            if (context === EmptyCoroutineContext) return element
            return context.fold<Any?>(element, IndexedCallback(0.toByte(), 6)) as CoroutineContext
        }

        // Finds emoji metadata in a memory-mapped font. It walks the big-endian table directory
        // for the 'meta' table, then that table's data-map entries for an 'Emji' or 'emji' tag. At
        // that entry's data it switches to little-endian and reads a root offset and vtable
        // position for the returned MetadataList. A directory of more than 100 tables, a missing
        // table or a missing entry each ends in IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun readMetadata(mappedBuffer: MappedByteBuffer): MetadataList {
            // Working on a duplicate leaves the caller's buffer position untouched while this
            // method moves its own position and sets its own byte order.
            val buffer = mappedBuffer.duplicate()
            buffer.order(ByteOrder.BIG_ENDIAN)
            (buffer as Buffer).position(buffer.position() + 4)
            // The count is read as an unsigned 16-bit value. The cap of 100 rejects an implausible
            // count before any records are read.
            val tableCount = buffer.short.toInt() and 0xffff
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            (buffer as Buffer).position(buffer.position() + 6)
            var metaOffset = -1L
            // Each directory record is 16 bytes: a 4-byte tag, 4 skipped bytes, a 4-byte unsigned
            // offset from the start of the file, and 4 more skipped bytes. The loop stops at the
            // first 'meta' match.
            for (table in 0 until tableCount) {
                val tag = buffer.int
                (buffer as Buffer).position(buffer.position() + 4)
                val offset = buffer.int.toLong() and 0xffffffffL
                (buffer as Buffer).position(buffer.position() + 4)
                // 'meta' table
                if (1835365473 == tag) {
                    metaOffset = offset
                    break
                }
            }
            if (metaOffset != -1L) {
                // The subtraction and the relative move together amount to seeking to metaOffset.
                // The next move skips the 12 bytes before the 4-byte entry count.
                val skip = (metaOffset - buffer.position()).toInt()
                (buffer as Buffer).position(buffer.position() + skip)
                (buffer as Buffer).position(buffer.position() + 12)
                val entryCount = buffer.int.toLong() and 0xffffffffL
                var entry = 0
                // Each data-map entry is 12 bytes: a tag, an offset relative to the start of the
                // meta table, and a length that is read and dropped. Entries with other tags are
                // skipped.
                while (entry < entryCount) {
                    val tag = buffer.int
                    val dataOffset = buffer.int.toLong() and 0xffffffffL
                    buffer.int
                    // 'Emji' or 'emji' entry
                    if (1164798569 != tag && 1701669481 != tag) {
                        entry++
                        continue
                    }
                    (buffer as Buffer).position((dataOffset + metaOffset).toInt())
                    val list = MetadataList()
                    // From here the data is little-endian. The int at the current position is a
                    // forward offset to the root table, and the int at the root is a signed
                    // distance back to its vtable, whose first short is the vtable size. A first
                    // int of 8 at position 1000 gives root 1008, and a stored 6 there gives
                    // vtableStart 1002.
                    buffer.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = buffer.position() + buffer.getInt(buffer.position())
                    list.buffer = buffer
                    list.position = rootOffset
                    list.vtableStart = rootOffset - buffer.getInt(rootOffset)
                    list.vtableSize = (list.buffer as ByteBuffer).getShort(list.vtableStart).toInt()
                    return list
                }
            }
            // Reached when there is no 'meta' table or none of its entries carries an emoji tag.
            throw IOException("Cannot read metadata.")
        }

        // A zero-delay post on the main looper means even a call made on the main thread runs the
        // runnable later, after the current message finishes, never inline.
        @JvmStatic
        fun postToMainThread(runnable: Runnable) {
            Handler(Looper.getMainLooper()).postDelayed(runnable, 0L)
        }

        // Prints the full trace, including causes and suppressed exceptions, into an in-memory
        // writer. The flush pushes any buffered PrintWriter output into the StringWriter before it
        // is read.
        @JvmStatic
        fun stackTraceToString(exception: Exception): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            exception.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }

        // Emits a spacer whose modifier draws behind with onDraw, which receives the draw scope.
        // The modifier contributes 4 if changed or 2 if not, and onDraw contributes 32 or 16.
        // Masking with 0x13 keeps the force bit and the two unchanged bits, so both inputs
        // unchanged with no forced flag gives 2 + 16 = 18 and the group is skipped.
        @JvmStatic
        fun canvas(changed: Int, modifier: Modifier, composer: TreeComposer, onDraw: (Any?) -> Any?) {
            composer.startRestartGroup(-932836462)
            if ((((if (composer.changed(modifier)) 4 else 2) or changed or
                    (if (composer.changedInstance(onDraw)) 32 else 16)) and 0x13) == 18 && composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                Spacers.spacer(modifier.drawBehind { onDraw(this) }, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LayoutRestartLambda(changed, 14, modifier, onDraw)
            }
        }

        // Converts an unboxed enum value to its ordinal and passes ordinals 0 to 5 through
        // unchanged. Any other ordinal throws IllegalArgumentException naming the value.
        @JvmStatic
        fun toResultCode(value: Int): Int = when (UnboxedEnums.ordinal(value)) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            else -> throw IllegalArgumentException("Could not convert " + tb0.y(value) + " to int")
        }

        // The skip mask 0x2493 checks the force bit and the unchanged bit of five slots:
        // selectedReason 2, submitting 16, onReasonSelected 128, onDismiss 1024 and onSubmit 8192.
        // The composer compares only three of them here, so the two callback slots come only from
        // the caller. resultScreen passes 3456, which sets 128 and 1024, so with the other three
        // unchanged the sum is 9362 and the dialog skips.
        @JvmStatic
        fun reportDialog(
            selectedReason: ReportReason?,
            submitting: Boolean,
            onReasonSelected: (Any?) -> Any?,
            onDismiss: () -> Any?,
            onSubmit: () -> Any?,
            composer: TreeComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1131013327)
            if (((changed or (if (composer.changed(selectedReason)) 4 else 2) or
                    (if (composer.changed(submitting)) 32 else 16) or
                    (if (composer.changedInstance(onSubmit)) 16384 else 8192)) and 0x2493) == 9362 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                // The order of this list is the order in which the reasons appear in the dialog.
                // Each reason is paired with the string resource shown for it.
                val reasons = listOf(
                    Pair(ReportReason.INAPPROPRIATE, R.string.report_reason_inappropriate),
                    Pair(ReportReason.IDENTITY_DISTORTION, R.string.report_reason_identity),
                    Pair(ReportReason.HARMFUL_OFFENSIVE, R.string.report_reason_harmful),
                    Pair(ReportReason.OTHER, R.string.report_reason_other)
                )
                // The confirm, dismiss and body slots are remembered composable lambdas with fixed
                // keys. Their captured values are refreshed on each call without replacing the
                // lambda objects.
                MaterialComponents.alertDialog(
                    onDismiss,
                    ComposableLambdas.rememberComposableLambda(
                        -1526031495, ReportConfirmButton(onSubmit, selectedReason, submitting), composer
                    ),
                    null,
                    ComposableLambdas.rememberComposableLambda(
                        -858649605, DismissButton(submitting, onDismiss), composer
                    ),
                    ResultComposables.reportTitle,
                    ComposableLambdas.rememberComposableLambda(
                        -2005060418,
                        ReportReasonList(reasons, submitting, selectedReason, onReasonSelected),
                        composer
                    ),
                    null, 0L, 0L, 0L, 0L, 0.0f, null,
                    composer, 1772598
                )
            }
            // The restart lambda keeps the caller's original changed value, not the computed mask,
            // so a restarted call recomputes the change bits itself.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock =
                    ReportDialogRestart(selectedReason, submitting, onReasonSelected, onDismiss, onSubmit, changed)
            }
        }

        // Returns whatever the supplier yields. Any exception from it is logged and replaced by
        // defaultValue, so callers never see the exception but may receive a value of a different
        // type than the flags.
        @JvmStatic
        fun getFlagOrDefault(runtimeFlags: FlagSupplier, defaultValue: Number): Any? {
            return try {
                runtimeFlags.get()
            } catch (exception: Exception) {
                x_2.i("RuntimeFlags", "Fail to get the runtime flags: ${exception}")
                defaultValue
            }
        }

        // Wraps a single autofill hint in a one-value hint set, so toAutofillTypes on the result
        // returns a one-element array.
        @JvmStatic
        fun wrapValue(value: String): PlatformContentType {
            return PlatformContentType(setOf(value))
        }

        // Uses density 1 and font scale 1, so one dp and one sp each equal one pixel.
        @JvmStatic
        fun defaultDensity(): Density {
            return Density(1.0f, 1.0f)
        }

        // Full-width surface with 26 dp rounded corners and the palette's card colour, holding the
        // comparison content. The mask 0x493 checks the force bit and the unchanged bits of
        // original 2, generated 16, dividerPosition 128 and onDividerMove 1024, so all four
        // unchanged give 1170. Bitmaps go through changedInstance, which compares identity, so a
        // new Bitmap object with the same pixels still counts as changed.
        @JvmStatic
        fun comparisonCard(
            original: Bitmap?,
            generated: Bitmap?,
            dividerPosition: Float,
            onDividerMove: (Any?) -> Any?,
            composer: TreeComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1212433555)
            if (((changed or (if (composer.changedInstance(original)) 4 else 2) or
                    (if (composer.changedInstance(generated)) 32 else 16) or
                    (if (composer.changed(dividerPosition)) 256 else 128) or
                    (if (composer.changedInstance(onDividerMove)) 2048 else 1024)) and 0x493) == 1170 &&
                composer.skipping
            ) {
                composer.skipToGroupEnd()
            } else {
                val fullWidth = androidx.compose.foundation.layout.c_2.b(Modifier, 1.0f)
                val shape = RoundedCornerShape(26f.dp)
                // The palette read gets its own replace group, matching the pattern of the colour
                // helpers above.
                composer.startReplaceGroup(663842494)
                val surfaceColor = (composer.consume(ThemeLocals.colorScheme) as Palette).cardSurface
                composer.end(false)
                Surfaces.surface(
                    fullWidth, shape, surfaceColor, 0L, 0.0f, 2f, null,
                    ComposableLambdas.rememberComposableLambda(
                        1849092360, ComparisonContent(onDividerMove, original, generated, dividerPosition), composer
                    ),
                    composer, 12779526, 88
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ComparisonRestart(original, generated, dividerPosition, onDividerMove, changed)
            }
        }

        // Centred column on the error-container colour holding a title, the given message and a
        // retry button. Only message (2 or 4) and onRetry (16 or 32) are compared, so the skip
        // value is 18 under mask 0x13.
        @JvmStatic
        fun errorCard(message: String, onRetry: () -> Any?, composer: TreeComposer, changed: Int) {
            composer.startRestartGroup(-522971404)
            val dirty = changed or (if (composer.changed(message)) 4 else 2) or
                (if (composer.changedInstance(onRetry)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                // The same 24 serves as the corner radius and is passed again to the modifier call
                // that wraps the background.
                val radius = 24f
                val clipped = fullWidth.clip(RoundedCornerShape(radius.dp))
                val colorScheme = ThemeLocals.colorScheme
                val padded = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.a_2.a(
                        clipped, (composer.consume(colorScheme) as Palette).errorContainer, RectangleShape
                    ),
                    radius
                )
                val alignment = Alignment.CenterHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Center, alignment, composer, 48)
                // The node sequence below must keep its order: start a reusable node, create it
                // when inserting or reuse the existing one otherwise, then apply the measure
                // policy, composition locals, key hash and modifier. The final end(true) closes
                // that node.
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(padded, composer)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.applySetter(columnPolicy, composer, NodeSetters.setMeasurePolicy)
                RuntimeFunctions.applySetter(locals, composer, NodeSetters.setCompositionLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                // The key hash is written only on insert or when it differs from the remembered
                // value, which avoids a setter call on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Outlined.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                RuntimeFunctions.applySetter(materialized, composer, NodeSetters.setModifier)
                Texts.text(
                    ComposeResources.stringResource(R.string.result_load_failed, composer), null,
                    (composer.consume(colorScheme) as Palette).onErrorContainer, ComposeResources.sp(18),
                    FontWeights.heading, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026
                )
                Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifier, 7f), composer)
                // (dirty and 0xe) forwards the message's change bits into the text call's first
                // slot, so the text can also skip when the message is unchanged.
                Texts.text(
                    message, null, getSecondaryColor(composer), ComposeResources.sp(12), null, 0L,
                    TextAlignment(3), 0L, 0, false, 0, 0, null, composer, (dirty and 0xe) or 0xc00, 0, 130546
                )
                Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifier, 14f), composer)
                // ((dirty shr 3) and 0xe) moves onRetry's slot from bits 4–6 down to bits 1–3, the
                // button's first slot. An unchanged onRetry gives 16 shr 3 = 2, which keeps that
                // slot marked unchanged.
                MaterialComponents.button(
                    onRetry, null, false, null,
                    ButtonStyles.buttonColors(getPrimaryColor(composer), Color.White.value.toLong(), 0L, 0L, composer, 12),
                    null, null, null, ResultComposables.retryButtonLabel, composer,
                    ((dirty shr 3) and 0xe) or 0x30000000, 494
                )
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ErrorCardRestart(message, onRetry, changed, 1)
            }
        }

        // Rounded box on the surface-container colour with a centred column inside holding a
        // spinner, a spacer and a caption. It has no inputs to compare, so it skips whenever
        // changed is 0 and the composer allows skipping.
        @JvmStatic
        fun loadingCard(changed: Int, composer: TreeComposer) {
            composer.startRestartGroup(-121504437)
            if (changed == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val background = androidx.compose.foundation.a_2.a(
                    androidx.compose.foundation.layout.a_2.c(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), 0.82f
                    ).clip(
                        RoundedCornerShape(26f.dp)
                    ),
                    (composer.consume(ThemeLocals.colorScheme) as Palette).surfaceContainer,
                    RectangleShape
                )
                val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(background, composer)
                val factory = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These setters are fetched once and reused for both the outer box node and the
                // inner column node.
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                RuntimeFunctions.applySetter(boxPolicy, composer, setMeasurePolicy)
                val setLocals = NodeSetters.setCompositionLocals
                RuntimeFunctions.applySetter(locals, composer, setLocals)
                val setKeyHash = NodeSetters.setCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Outlined.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = NodeSetters.setModifier
                RuntimeFunctions.applySetter(materialized, composer, setModifier)
                val alignment = Alignment.CenterHorizontally
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Center, alignment, composer, 48)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = ModifierMaterializer.materialize(modifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.applySetter(columnPolicy, composer, setMeasurePolicy)
                RuntimeFunctions.applySetter(columnLocals, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    Outlined.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                RuntimeFunctions.applySetter(columnModifier, composer, setModifier)
                ProgressIndicators.circular(null, getOnPrimaryColor(composer), 0.0f, 0L, 0, composer, 0, 29)
                Spacers.spacer(androidx.compose.foundation.layout.c_2.c(modifier, 12f), composer)
                Texts.text(
                    ComposeResources.stringResource(R.string.loading_result, composer), null,
                    getSecondaryColor(composer), ComposeResources.sp(13), null, 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 3072, 0, 131058
                )
                // The inner column node is closed first, then the outer box node, mirroring the order
                // in which they were opened.
                composer.end(true)
                composer.end(true)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // IndexedCallback receives only changed, because this function has no other
                // arguments to replay.
                scope.updateBlock = IndexedCallback(changed)
            }
        }

        // Loads images from uri and resultUrl into a load state and shows them in a titled
        // scaffold with save, share, regenerate, modify and report actions, opening the report
        // dialog on request. All state comes from remembered slots read in a fixed order, where
        // Composer.Empty marks a slot that was never written. Reordering or conditionally skipping
        // any of these reads would hand later reads the wrong slot on recomposition.
        @JvmStatic
        fun resultScreen(
            uri: Uri?,
            resultUrl: String?,
            requestId: String?,
            description: String?,
            generationApiBaseUrl: String,
            previewOnly: Boolean,
            onBack: () -> Any?,
            onRegenerate: () -> Any?,
            onModifyParameters: () -> Any?,
            composer: TreeComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1036142745)
            // Each compared parameter adds its changed or unchanged value to its own 3-bit slot:
            // uri 4/2, resultUrl 32/16, requestId 256/128, description 2048/1024, base URL
            // 16384/8192, previewOnly 131072/65536, onRegenerate 8388608/4194304,
            // onModifyParameters 67108864/33554432. onBack is never compared here, so its
            // unchanged bit 524288 can only come from the caller.
            val dirty = changed or (if (composer.changedInstance(uri)) 4 else 2) or
                (if (composer.changed(resultUrl)) 32 else 16) or
                (if (composer.changed(requestId)) 256 else 128) or
                (if (composer.changed(description)) 2048 else 1024) or
                (if (composer.changed(generationApiBaseUrl)) 16384 else 8192) or
                (if (composer.changed(previewOnly)) 131072 else 65536) or
                (if (composer.changedInstance(onRegenerate)) 8388608 else 4194304) or
                (if (composer.changedInstance(onModifyParameters)) 67108864 else 33554432)
            // 38347922 is the sum of all nine unchanged bits: 2 + 16 + 128 + 1024 + 8192 + 65536 +
            // 524288 + 4194304 + 33554432, with the force bit clear. Skipping therefore needs
            // every input unchanged, including onBack.
            if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val localContext = LocalContext
                val context = composer.consume(localContext) as Context
                // The coroutine scope is created on the first composition only and then reused by
                // the save and report actions.
                var scopeValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    scopeValue = RuntimeFunctions.createScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScope
                composer.startReplaceGroup(1849808002)
                // (dirty and 0xe000) == 16384 is true when the base URL's slot records a change,
                // so the client is rebuilt when either the context or the base URL changes.
                val clientChanged = composer.changed(context) or ((dirty and 0xe000) == 16384)
                var clientValue = composer.rememberedValue()
                if (clientChanged || clientValue === empty) {
                    // A blank base URL yields no client, so reportClient is null and the submit
                    // action receives null.
                    val baseUrl = if (!generationApiBaseUrl.isBlank()) generationApiBaseUrl else null
                    clientValue = if (baseUrl != null) ReportClient(context, baseUrl) else null
                    composer.updateRememberedValue(clientValue)
                }
                val reportClient = clientValue as ReportClient?
                composer.end(false)
                // rememberSaveable is keyed on resultUrl. When a different result URL arrives, the
                // saved counter is discarded and its initializer runs again.
                val saveKeys = arrayOf<Any?>(resultUrl)
                composer.startReplaceGroup(1849814152)
                var counterFactory = composer.rememberedValue()
                if (counterFactory === empty) {
                    counterFactory = StateFactory(23)
                    composer.updateRememberedValue(counterFactory)
                }
                // The four effect keys are the image URI, the result URL, the reload count and
                // whether remote loading is allowed. A change in any one restarts loading, so
                // bumping the counter reloads the same URL.
                val loadKeys = arrayOfNulls<Any>(4)
                loadKeys[0] = uri
                loadKeys[1] = resultUrl
                val counterInitializer = counterFactory as () -> Any?
                composer.end(false)
                val reloadCounter =
                    SaveableState.rememberSaveable(saveKeys, counterInitializer, composer, 48) as MutableIntState
                val reloadCount = reloadCounter.intValue
                // previewOnly turns remote loading off. The flag is passed to the loader and also
                // used as an effect key.
                val loadRemote = !previewOnly
                composer.startReplaceGroup(-228826907)
                val loaderContext = composer.consume(localContext) as Context
                val initialState = ResultLoadState(null, null, null, 7)
                loadKeys[2] = reloadCount
                loadKeys[3] = loadRemote
                composer.startReplaceGroup(515361463)
                // The first resultUrl term re-asks the composer only when the slot is 0 or has its
                // 64 bit set. An unchanged slot of 16 gives 16 xor 48 = 32, which fails the > 32
                // test, and a changed slot of 32 is caught by the second test instead.
                val loaderChanged = composer.changedInstance(loaderContext) or composer.changedInstance(uri) or
                    ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(resultUrl)) || (dirty and 0x30) == 32) or
                    composer.changed(loadRemote)
                var loaderValue = composer.rememberedValue()
                if (loaderChanged || loaderValue === empty) {
                    val loader = ResultLoader(loaderContext, uri, resultUrl, loadRemote, null)
                    composer.updateRememberedValue(loader)
                    loaderValue = loader
                }
                val producer = loaderValue as (Any?, Any?) -> Any?
                composer.end(false)
                // The load state is remembered once, starting from an empty result state. The
                // producer task writes into it.
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    stateValue = mutableStateOf(initialState)
                    composer.updateRememberedValue(stateValue)
                }
                val loadState = stateValue as MutableState<Any?>
                val effectKeys = Arrays.copyOf(loadKeys, 4)
                val producerChanged = composer.changedInstance(producer)
                var effectValue = composer.rememberedValue()
                // The effect body is rebuilt only when the producer instance changes. The launched
                // effect restarts only when one of the four copied keys changes.
                if (producerChanged || effectValue === empty) {
                    effectValue = ProduceStateTask(producer, loadState, null)
                    composer.updateRememberedValue(effectValue)
                }
                RuntimeFunctions.launchedEffect(effectKeys, effectValue as (Any?, Any?) -> Any?, composer)
                composer.end(false)
                val isDemo = resultUrl != null && resultUrl.startsWith("demo://", false)
                val noKeys = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(1849823755)
                var positionFactory = composer.rememberedValue()
                if (positionFactory === empty) {
                    positionFactory = StateFactory(24)
                    composer.updateRememberedValue(positionFactory)
                }
                val positionInitializer = positionFactory as () -> Any?
                composer.end(false)
                // The slider position is saved with no keys, so unlike the reload counter it is
                // never reset by a new result URL.
                val sliderPosition =
                    SaveableState.rememberSaveable(noKeys, positionInitializer, composer, 48) as MutableFloatState
                composer.startReplaceGroup(1849825562)
                var messageValue = composer.rememberedValue()
                if (messageValue === empty) {
                    messageValue = mutableStateOf(null)
                    composer.updateRememberedValue(messageValue)
                }
                val statusMessage = messageValue as MutableState<Any?>
                // Each nextGroupValue result is tested against Composer.Empty the same way as
                // rememberedValue, and a new value is stored with updateRememberedValue.
                var showReportValue = Outlined.nextGroupValue(composer, false, 1849827826)
                if (showReportValue === empty) {
                    showReportValue = mutableStateOf(false)
                    composer.updateRememberedValue(showReportValue)
                }
                val showReport = showReportValue as MutableState<Any?>
                var reasonValue = Outlined.nextGroupValue(composer, false, 1849829735)
                if (reasonValue === empty) {
                    reasonValue = mutableStateOf(null)
                    composer.updateRememberedValue(reasonValue)
                }
                val selectedReason = reasonValue as MutableState<Any?>
                var submittingValue = Outlined.nextGroupValue(composer, false, 1849832402)
                if (submittingValue === empty) {
                    submittingValue = mutableStateOf(false)
                    composer.updateRememberedValue(submittingValue)
                }
                val reportSubmitting = submittingValue as MutableState<Any?>
                composer.end(false)
                // These strings are resolved during composition and passed as plain text to the
                // actions. Because they are keys of those actions, a locale change rebuilds the
                // actions with the new text.
                val saving = ComposeResources.stringResource(R.string.saving, composer)
                val savedToDevice = ComposeResources.stringResource(R.string.saved_to_device, composer)
                val saveFailed = ComposeResources.stringResource(R.string.save_failed, composer)
                val permissionDenied = ComposeResources.stringResource(R.string.gallery_write_permission_denied, composer)
                val preparingShare = ComposeResources.stringResource(R.string.preparing_share, composer)
                val sharePreparationFailed = ComposeResources.stringResource(R.string.share_preparation_failed, composer)
                val reportSuccess = ComposeResources.stringResource(R.string.report_success, composer)
                val reportFailed = ComposeResources.stringResource(R.string.report_failed, composer)
                composer.startReplaceGroup(1849852406)
                val saveChanged = composer.changedInstance(scope) or composer.changed(saving) or
                    composer.changedInstance(context) or composer.changed(savedToDevice) or
                    composer.changed(saveFailed)
                var saveValue = composer.rememberedValue()
                // The save action is rebuilt when the scope, the context or any of its three
                // messages changes, and it is given statusMessage.
                if (saveChanged || saveValue === empty) {
                    saveValue = SaveImageAction(scope, saving, savedToDevice, saveFailed, statusMessage, context, 1)
                    composer.updateRememberedValue(saveValue)
                }
                val saveImage = saveValue as (Any?) -> Any?
                composer.end(false)
                val contract = ActivityResultContracts.RequestPermission()
                composer.startReplaceGroup(1849869998)
                val permissionChanged = composer.changed(loadState) or composer.changed(saveImage) or
                    composer.changed(permissionDenied)
                var permissionValue = composer.rememberedValue()
                if (permissionChanged || permissionValue === empty) {
                    // The permission callback holds the save action, the denial message, the load
                    // state and the status message. It is rebuilt when any of the first three
                    // changes.
                    permissionValue = PermissionResultHandler(saveImage, permissionDenied, loadState, statusMessage)
                    composer.updateRememberedValue(permissionValue)
                }
                val onPermissionResult = permissionValue as (Any?) -> Any?
                composer.end(false)
                // The launcher is obtained on every composition at the same call site, so the
                // registered contract stays tied to this position.
                val launcher = Support.rememberLauncherForActivityResult(contract, onPermissionResult, composer)
                BackHandlers.backHandler(false, onBack, composer, 48, 1)
                ScreenScaffolds.titledScreen(
                    ComposeResources.stringResource(R.string.generation_result, composer), onBack, null,
                    ComposableLambdas.rememberComposableLambda(
                        -1297882178,
                        ResultScreenContent(
                            isDemo, description.orEmpty(), reloadCounter, sliderPosition, onRegenerate as () -> Unit,
                            onModifyParameters as () -> Unit, requestId, reportClient, loadState as MutableState<ResultImages>,
                            statusMessage as MutableState<String?>, context, launcher, saveImage as (Bitmap) -> Unit, scope,
                            preparingShare, sharePreparationFailed, selectedReason as MutableState<ReportReason?>,
                            showReport as MutableState<Boolean>
                        ).asSlot(),
                        composer
                    ),
                    composer, 3120, 4
                )
                // The dialog is composed only while showReport is true. Its remembered callbacks
                // live in groups that exist only during that time, so they are created afresh each
                // time the dialog opens.
                if (showReport.value as Boolean) {
                    val reason = selectedReason.value as ReportReason?
                    val submitting = reportSubmitting.value as Boolean
                    composer.startReplaceGroup(1850090149)
                    var selectValue = composer.rememberedValue()
                    if (selectValue === empty) {
                        selectValue = StateSetter(selectedReason, 4)
                        composer.updateRememberedValue(selectValue)
                    }
                    val onReasonSelected = selectValue as (Any?) -> Any?
                    var dismissValue = Outlined.nextGroupValue(composer, false, 1850091683)
                    if (dismissValue === empty) {
                        dismissValue = DialogDismiss(reportSubmitting, showReport, 1)
                        composer.updateRememberedValue(dismissValue)
                    }
                    val onDismiss = dismissValue as () -> Any?
                    composer.end(false)
                    composer.startReplaceGroup(1850094671)
                    // (dirty and 0x380) == 256 is true when requestId's slot records a change, so
                    // a new request ID rebuilds the submit action.
                    val submitChanged = ((dirty and 0x380) == 256) or composer.changed(reportClient) or
                        composer.changedInstance(scope) or composer.changed(reportSuccess) or
                        composer.changed(reportFailed)
                    var submitValue = composer.rememberedValue()
                    if (submitChanged || submitValue === empty) {
                        submitValue = SubmitReport(
                            requestId, reportClient, scope, selectedReason, reportSuccess, reportFailed,
                            reportSubmitting, showReport, statusMessage
                        )
                        composer.updateRememberedValue(submitValue)
                    }
                    val onSubmit = submitValue as () -> Any?
                    composer.end(false)
                    // 3456 sets the 128 and 1024 bits that mark onReasonSelected and onDismiss
                    // unchanged in reportDialog's mask. That holds because both callbacks are
                    // remembered above for as long as the dialog stays open.
                    reportDialog(reason, submitting, onReasonSelected, onDismiss, onSubmit, composer, 3456)
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateBlock = ResultScreenRestart(
                    uri, resultUrl, requestId, description, generationApiBaseUrl, previewOnly, onBack,
                    onRegenerate, onModifyParameters, changed
                )
            }
        }

        // Unpacks size into its x and y floats and repacks them in the same high/low layout, then
        // uses that value for all four corners. A size packing 8 by 4 gives corners 8 wide and 4
        // tall, which isSimple rejects because x and y differ.
        @JvmStatic
        fun createRoundedCorners(left: Float, top: Float, right: Float, bottom: Float, size: Long): RoundRect {
            val xCornerSize = Float.fromBits((size shr 32).toInt())
            val yCornerSize = Float.fromBits((size and 0xffffffffL).toInt())
            val radius = (xCornerSize.toRawBits().toLong() shl 32) or
                (0xffffffffL and yCornerSize.toRawBits().toLong())
            return RoundedRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        // crossed is true when layout.c() returns 1. Both anchors are resolved through anchorFor
        // with that flag, and the flag is also stored in the range.
        @JvmStatic
        fun adjustedSelection(layout: za, boundary: BoundaryFinder): SelectionRange {
            val crossed = layout.c() == 1
            val info = layout.d as mb0
            return SelectionRange(
                anchorFor(info, crossed, true, boundary),
                anchorFor(info, crossed, false, boundary),
                crossed
            )
        }

        // Writes the bitmap as a JPEG at quality 94 to a new, randomly named file under the
        // cache's shared_results folder and returns a FileProvider URI for it. The authority is
        // the package name plus ".fileprovider". A provider with that authority and a path
        // covering this folder must be declared, or getUriForFile throws IllegalArgumentException.
        @JvmStatic
        @Throws(IOException::class)
        fun saveToShareCache(context: Context, bitmap: Bitmap): Uri {
            val directory = File(context.cacheDir, "shared_results")
            directory.mkdirs()
            val file = File(directory, "newyou-" + UUID.randomUUID() + ".jpg")
            FileOutputStream(file).use { stream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 94, stream)) {
                    throw IOException(context.getString(R.string.image_encoding_failed))
                }
            }
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        }

        // Local content: and file: URIs go through the content resolver and return null when no
        // stream opens. http: and https: use a connection with 20 s connect and 45 s read
        // timeouts. In every path an undecodable body also yields null, because decodeStream
        // returns null. Any other scheme throws IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun loadBitmap(context: Context, url: String): Bitmap? {
            val uri = Uri.parse(url)
            if (uri.scheme != "content" && uri.scheme != "file") {
                if (uri.scheme != "http" && uri.scheme != "https") {
                    throw IOException(context.getString(R.string.unsupported_result_url))
                }
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 20000
                    connection.readTimeout = 45000
                    connection.instanceFollowRedirects = true
                    connection.setRequestProperty("Accept", "image/*")
                    val responseCode = connection.responseCode
                    // Any status outside 200..299, for example 404 or 304, throws IOException with
                    // the code in its message. Redirects are followed by the connection before
                    // this check.
                    if (200 > responseCode || responseCode >= 300) {
                        throw IOException(
                            context.getString(R.string.result_request_failed, connection.responseCode)
                        )
                    }
                    return connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            }
            val stream = context.contentResolver.openInputStream(uri) ?: return null
            return stream.use { BitmapFactory.decodeStream(it) }
        }

        // Saves a JPEG at quality 94 into a named subfolder of the shared Pictures directory. From
        // API 29 it writes through MediaStore with a relative path. Earlier versions write a file
        // directly and then ask the media scanner to index it.
        @JvmStatic
        @Throws(IOException::class)
        fun saveToGallery(context: Context, displayName: String, bitmap: Bitmap) {
            if (Build.VERSION.SDK_INT >= 29) {
                val resolver = context.contentResolver
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/NewYou AI")
                // IS_PENDING hides the new row from other apps while it is written. It is cleared
                // only after the JPEG has been fully written.
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    ?: throw IOException(context.getString(R.string.cannot_create_image_file))
                try {
                    val stream = resolver.openOutputStream(uri)
                        ?: throw IOException(context.getString(R.string.cannot_create_image_file))
                    stream.use {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 94, it)) {
                            throw IOException(context.getString(R.string.image_encoding_failed))
                        }
                    }
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                } catch (e: Throwable) {
                    resolver.delete(uri, null, null)
                    throw e
                }
                return
            }
            val picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val directory = File(picturesDirectory, "NewYou AI")
            if (!directory.exists() && !directory.mkdirs()) {
                throw IOException(context.getString(R.string.cannot_create_image_file))
            }
            // displayName is used as the file name as given, and FileOutputStream truncates any
            // existing file with that name.
            val file = File(directory, displayName)
            FileOutputStream(file).use { stream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 94, stream)) {
                    throw IOException(context.getString(R.string.image_encoding_failed))
                }
            }
            // The scan starts without a callback, so the method returns before indexing finishes.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        }

        // Picks the anchor for one end of the selection as a handle moves. The lazy values are
        // computed at most once, without locking, and only on paths that read them. A previous
        // anchor whose selectableId is not 1 takes the adjusted anchor. An unchanged offset keeps
        // the previous anchor. A move onto another line takes the adjusted anchor. Within the same
        // line, the movement direction and the word boundary decide.
        @JvmStatic
        fun adjustAnchor(layout: za, info: mb0, previous: SelectionAnchor): SelectionAnchor {
            val crossed = layout.b
            val end = info.c
            val start = info.b
            // offset is the end being moved, start when crossed and end otherwise, and otherOffset
            // is the opposite end.
            val offset = if (crossed) start else end
            val line = lazy(LazyThreadSafetyMode.NONE, LineOfOffset(info, offset))
            val otherOffset = if (crossed) end else start
            val adjusted = lazy(LazyThreadSafetyMode.NONE, AdjustedAnchor(info, offset, otherOffset, layout, line))
            if (1L != previous.selectableId) {
                return adjusted.value as SelectionAnchor
            }
            val previousOffset = info.d
            if (offset == previousOffset) {
                return previous
            }
            val textLayout = info.e as TextLayoutResult
            val previousLine = textLayout.getLineForOffset(previousOffset)
            if ((line.value as Number).toInt() != previousLine) {
                return adjusted.value as SelectionAnchor
            }
            val anchorOffset = previous.offset
            val word = textLayout.wordBoundary(anchorOffset)
            // A previousOffset of -1 is treated like a move in the checked direction. Whether the
            // check is below or above previousOffset flips when crossed differs from start being
            // past end.
            if (previousOffset == -1 || offset != previousOffset &&
                (if (crossed xor (start >= end && start > end)) offset < previousOffset else offset > previousOffset)
            ) {
                // word holds the boundary's two ends in its high and low 32-bit halves. An anchor
                // at neither end returns info.b(offset), while an anchor on a boundary takes the
                // adjusted anchor.
                if (anchorOffset != (word shr 32).toInt() && anchorOffset != (0xffffffffL and word).toInt()) {
                    return info.b(offset)
                }
                return adjusted.value as SelectionAnchor
            }
            return info.b(offset)
        }

        // Wraps onBackPressed in a BackCallback and registers it on the dispatcher, passing owner
        // along.
        @JvmStatic
        fun addBackCallback(dispatcher: OnBackPressedDispatcher, owner: LifecycleOwner?, onBackPressed: (Any?) -> Any?) {
            dispatcher.addCallback(owner, BackCallback(onBackPressed))
        }

        // Skips self-suppression, which addSuppressed rejects with IllegalArgumentException. When
        // the recorded API version is missing or at least 19 it calls addSuppressed directly.
        // Otherwise it uses the reflective method if one was found, and does nothing if none was.
        @JvmStatic
        fun addSuppressedThrowable(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                val apiVersion = ApiVersion.version
                if (apiVersion == null || apiVersion >= 19) {
                    (throwable as java.lang.Throwable).addSuppressed(exception)
                    return
                }
                val method = ThrowableReflection.addSuppressedMethod
                method?.invoke(throwable, exception)
            }
        }

        // The finder returns a packed range for the start or end offset. crossed xor isStart picks
        // the high half for a non-crossed start or a crossed end, and the low half for a crossed
        // start or a non-crossed end.
        @JvmStatic
        fun anchorFor(info: mb0, crossed: Boolean, isStart: Boolean, boundary: BoundaryFinder): SelectionAnchor {
            val range = boundary.find(info, if (isStart) info.b else info.c)
            val offset = if (crossed xor isStart) {
                range shr 32
            } else {
                0xffffffffL and range
            }
            return info.b(offset.toInt())
        }

        // Builds a Bundle sized for the pairs and stores each value with the put method for its
        // runtime type. Branch order matters: Bundle is checked before Parcelable, and arrays
        // before Serializable because arrays are serializable. A null value is stored as a null
        // String. An unsupported type throws IllegalArgumentException naming its class and key.
        @JvmStatic
        fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for ((key, value) in pairs) {
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Arrays are classified by element class in this order: Parcelable, then
                        // String, then CharSequence, then any Serializable element type, which
                        // stores the whole array as one Serializable. arrayOf(Any()) throws,
                        // because Object is none of these.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        // Reads a trigger set from bytes laid out as an int count, then a UTF URI string and a
        // descendants flag per entry. Null input gives an empty set. An IOException part way
        // through is printed, and the entries read so far are kept in read order. Both streams are
        // closed in finally, and each close failure is printed separately.
        @JvmStatic
        fun deserializeUriList(data: ByteArray?): LinkedHashSet<Constraints.ContentUriTrigger> {
            return LinkedHashSet<Constraints.ContentUriTrigger>().apply {
                if (data != null) {
                    val byteArrayInputStream = ByteArrayInputStream(data)
                    var objectInputStream: ObjectInputStream? = null
                    try {
                        objectInputStream = ObjectInputStream(byteArrayInputStream)
                        var i: Int = objectInputStream.readInt()
                        // A count of 0 or less reads no entries.
                        while (i > 0) {
                            val uri: Uri? = Uri.parse(objectInputStream.readUTF())
                            val triggerForDescendants: Boolean = objectInputStream.readBoolean()
                            val trigger = Constraints.ContentUriTrigger(uri!!, triggerForDescendants)
                            add(trigger)
                            i--
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            objectInputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        try {
                            byteArrayInputStream.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

        // Builds an anchor at offset carrying the text's bidi run direction there, and keeps the
        // selectable id of the given anchor.
        @JvmStatic
        fun anchorAtOffset(anchor: SelectionAnchor, info: mb0, offset: Int): SelectionAnchor {
            val direction = (info.e as TextLayoutResult).getBidiRunDirection(offset)
            return SelectionAnchor(direction, offset, anchor.selectableId)
        }

        // The index must lie in 0 until size. With size 3, indexes 0 to 2 pass and 3 throws.
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException(tb0.h(index, "index: ", size, ", size: "))
            }
        }

        // A position index may also equal size. With size 3, index 3 passes and 4 throws.
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(tb0.h(index, "index: ", size, ", size: "))
            }
        }

        // Out-of-bounds ends are checked first and throw IndexOutOfBoundsException. Only an
        // in-bounds but inverted range, such as 3 to 1 with size 5, throws
        // IllegalArgumentException. Equal ends pass as an empty range.
        @JvmStatic
        fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    Outlined.rangeMessage("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ")
                        .append(size).toString()
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(tb0.h(fromIndex, "fromIndex: ", toIndex, " > toIndex: "))
            }
        }

        // The format is applied only when the tag is enabled for DEBUG, so arg is not turned into
        // text otherwise. A format that needs more than one argument throws
        // MissingFormatArgumentException.
        @JvmStatic
        fun logDebug(category: String, arg: Any?, format: String) {
            val tag = logTag(category)
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, String.format(format, arg))
            }
        }

        // On API 28 and later this always returns false. Below that, it keeps a per-view tracker
        // in a view tag and looks for a capture registered for the event's key code. The same
        // event object is processed only once: if it is already the last dispatched event, the
        // method returns false.
        @JvmStatic
        fun dispatchUnhandledBeforeHierarchy(view: View, event: KeyEvent): Boolean {
            if (Build.VERSION.SDK_INT < 28) {
                var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as KeyEventTracker?
                var reference: Reference<*>? = null
                if (manager == null) {
                    manager = KeyEventTracker()
                    manager.viewsWithListeners = null
                    manager.capturedKeys = null
                    manager.lastDispatchedEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.lastDispatchedEvent
                // The last event is held weakly, so the tracker does not keep old events alive.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.lastDispatchedEvent = WeakReference(event)
                    if (manager.capturedKeys == null) {
                        manager.capturedKeys = SparseArray()
                    }
                    val capturedKeys = manager.capturedKeys!!
                    // On key up, the captured entry for that key code is removed, so the capture
                    // ends with the release.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            reference = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // a registered listener never has the expected type here
                                    listeners[last]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        return true
                    }
                }
            }
            // Reached on API 28 and later, for a repeated event, or when no capture exists for the
            // key code.
            return false
        }
    }
}

/**
 * File-private alias that lets fromJson name the JSON object type briefly.
 */
private typealias JSONObjectAlias = org.json.JSONObject
