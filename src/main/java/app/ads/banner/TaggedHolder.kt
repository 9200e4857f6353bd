/*
 * Bundles several unrelated roles in one type, each built by its own constructor, which fills
 * kind, payload and state in its own way. The roles are a LevelPlay init listener that settles the
 * callbacks queued in LevelPlayInitializer, MediaCodec list and feature queries, a task
 * continuation, an alert dialog builder, a complex color parser for XML, a length-prefixed integer
 * reader, and a line hasher that emits Base64. Most role methods cast payload to the type their
 * constructor stored, so calling one on an instance built by another constructor throws. State is
 * read as a request id, a codec list kind, a theme id, a counter or a byte offset, depending on
 * the role.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.banner

import a2.GradientStops
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.util.Base64
import android.util.Base64OutputStream
import android.util.Log
import android.util.Xml
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AbsListView
import android.widget.ListAdapter
import androidx.appcompat.app.AlertController.RecycleListView
import androidx.collection.MutableIntObjectMap
import androidx.collection.emptyIntObjectMap
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.LinearEasing
import androidx.core.R
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.ads.b0_2
import com.google.android.gms.internal.ads.h9_2
import com.google.android.gms.internal.ads.k9_2
import com.google.android.gms.internal.ads.kd
import com.google.android.gms.internal.ads.kz0
import com.google.android.gms.internal.ads.ld
import com.google.android.gms.internal.ads.m3_2
import com.google.android.gms.internal.ads.ne0
import com.google.android.gms.internal.ads.o80
import com.google.android.gms.internal.ads.oo0
import com.google.android.gms.internal.ads.pn0
import com.google.android.gms.internal.ads.po0
import com.google.android.gms.internal.ads.t8
import com.google.android.gms.internal.ads.wh1
import com.google.android.gms.internal.ads.ws0
import com.google.android.gms.internal.ads.x5_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.unity3d.mediation.LevelPlayConfiguration
import com.unity3d.mediation.LevelPlayInitError
import com.unity3d.mediation.LevelPlayInitListener
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.TypedArrayUtils
import j.DialogBuilder
import j.DialogParams
import j.ItemClickListener
import j.SimpleListAdapter
import v.RenderEntry
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.PriorityQueue
import java.util.regex.Pattern
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import j.adapter
import j.checkedItem
import j.context
import j.customTitleView
import j.icon
import j.inflater
import j.isSingleChoice
import j.onClickListener
import j.onKeyListener
import j.title

class TaggedHolder : LevelPlayInitListener,
    kz0,
    Continuation<Any?, Boolean>,
    wh1<Any?> {

    /**
     * Only toString reads kind; kind 14 selects the animation-result format.
     */
    val kind: Int
    var payload: Any? = null
    var state: Int = 0

    /**
     * Takes kind directly; with kind 14 and an AnimationState payload, toString prints an
     * animation result.
     */
    constructor(state: Int, kind: Int, payload: Any?) {
        this.kind = kind
        this.payload = payload
        this.state = state
    }

    constructor(list: ArrayList<*>, kind: Int) {
        this.kind = kind
        this.state = 0
        this.payload = list
    }

    /**
     * Folds both flags into state: 0 only when both are false, otherwise 1. Payload stays null.
     */
    constructor(progress: Boolean, finished: Boolean) {
        this.kind = 7
        this.state = if (!progress && !finished) 0 else 1
    }

    /**
     * The marker argument only picks this overload and is never read. Kind 15 gives the map that
     * addEntry writes into, and kinds other than 8, 11 and 15 get the ne0 buffer that readVarInt
     * reads into.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> this.state = 0
            11 -> {
                this.state = 1
                payload = Collections.singletonList<Any?>(null)
            }
            15 -> {
                this.state = 300
                emptyIntObjectMap<Any?>()
                payload = MutableIntObjectMap<Any?>()
            }
            else -> payload = ne0(8)
        }
    }

    /**
     * computeHashes casts payload to kd and uses state both as the queue capacity and as the depth
     * passed to po0.H, so state must be at least 1, because PriorityQueue rejects smaller
     * capacities.
     */
    constructor(state: Int) {
        this.kind = 3
        this.payload = kd(2)
        this.state = state
    }

    constructor(holder: Any, state: Int) {
        this.kind = 1
        // Throws NullPointerException for a null holder, so payload is non-null right after
        // construction.
        Preconditions.checkNotNull(holder)
        this.payload = holder
        this.state = state
    }

    /**
     * LevelPlayInitializer calls this with the request id as state and the app key as tag;
     * onInitSuccess copies the tag into LevelPlayInitializer.appKey.
     */
    constructor(state: Int, tag: String) {
        this.kind = 0
        this.state = state
        this.payload = tag
    }

    /**
     * Keeps only the shader and the color and does not store the list, so a selector result
     * carries just the list's default color.
     */
    constructor(shader: Shader?, list: ColorStateList?, color: Int) {
        this.kind = 9
        this.payload = shader
        this.state = color
    }

    constructor(context: Context) {
        this.kind = 10
        // The theme is resolved twice, first from 0 and then from that result when the context is
        // wrapped; state keeps the first result, which create passes to DialogBuilder.
        val themeResId = DialogBuilder.resolveDialogTheme(context, 0)
        payload = DialogParams(ContextThemeWrapper(context, DialogBuilder.resolveDialogTheme(context, themeResId)))
        state = themeResId
    }

    /**
     * Ignores the mime type and reads support straight from the given capabilities.
     */
    override fun a(feature: String, mimeType: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureSupported(feature)
    }

    override fun b(feature: String, capabilities: MediaCodecInfo.CodecCapabilities): Boolean {
        return capabilities.isFeatureRequired(feature)
    }

    /**
     * Needs the kind 15 map payload; put replaces any entry already at index, and each new entry
     * uses LinearEasing.
     */
    fun addEntry(value: Float?, index: Int): RenderEntry {
        val entry = RenderEntry(value, LinearEasing)
        (this.payload as MutableIntObjectMap<Any?>).put(index, entry)
        return entry
    }

    /**
     * Copies the collected DialogParams onto a new dialog's controller. A custom title view takes
     * precedence, so title and icon are applied only when none is set.
     */
    fun create(): DialogBuilder {
        val params = this.payload as DialogParams
        val dialog = DialogBuilder(params.context, this.state)
        val customTitleView = params.customTitleView
        val controller = dialog.controller
        if (customTitleView != null) {
            controller.customTitleView = customTitleView
        } else {
            val title = params.title
            if (title != null) {
                controller.title = title
                val titleView = controller.titleView
                // The title view may not exist yet, so the text is pushed to it only when it is
                // present; the controller field keeps the title either way.
                if (titleView != null) {
                    titleView.setText(title)
                }
            }
            val icon = params.icon
            if (icon != null) {
                controller.icon = icon
                val iconView = controller.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    controller.iconView.setImageDrawable(icon)
                }
            }
        }
        // The list view is inflated and wired up only when an adapter was supplied.
        if (params.adapter != null) {
            val listLayout = controller.listLayout
            val listView = params.inflater.inflate(listLayout, null) as RecycleListView
            // Single-choice lists use the controller's single-choice item layout; other lists use
            // the plain item layout.
            val itemLayout = if (params.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val adapter = params.adapter
            controller.adapter = if (adapter == null) {
                SimpleListAdapter(params.context, itemLayout, android.R.id.text1, null)
            } else {
                adapter as ListAdapter
            }
            controller.checkedItem = params.checkedItem
            // Item clicks are routed through ItemClickListener only when a click listener was
            // given.
            if (params.onClickListener != null) {
                listView.setOnItemClickListener(ItemClickListener(params, controller))
            }
            if (params.isSingleChoice) {
                listView.choiceMode = AbsListView.CHOICE_MODE_SINGLE
            }
            controller.listView = listView
        }
        // Every dialog built here can be cancelled, closes on a touch outside, and starts with no
        // cancel or dismiss listener; only the key listener comes from the params.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val onKeyListener = params.onKeyListener
        if (onKeyListener != null) {
            dialog.setOnKeyListener(onKeyListener)
        }
        return dialog
    }

    /**
     * Synchronized on this instance, so concurrent calls do not lose increments.
     */
    @Synchronized
    fun increment() {
        state++
    }

    override fun onInitFailed(error: LevelPlayInitError) {
        // Drops results for any request but the latest: state holds the id given at init time, and
        // any newer init call has moved initId past it.
        if (this.state != LevelPlayInitializer.initId) return

        Log.e("NewYouLevelPlay", "LevelPlay initialization failed: $error")
        // Clearing pendingKey while appKey stays null lets a later init call start again with any
        // key.
        LevelPlayInitializer.pendingKey = null

        // The callbacks are copied before clearing, so a callback that calls init again adds to
        // the emptied list instead of changing the one being iterated.
        val failureCallbacks = LevelPlayInitializer.pendingCallbacks.toList()
        LevelPlayInitializer.pendingCallbacks.clear()
        failureCallbacks.forEach {
            val errorCallback = it.second as Function1<Any?, Any?>
            errorCallback.invoke("LevelPlay initialization failed: $error")
        }
    }

    override fun onInitSuccess(configuration: LevelPlayConfiguration) {
        if (this.state != LevelPlayInitializer.initId) return

        Log.i("NewYouLevelPlay", "LevelPlay initialization succeeded: $configuration")
        // From now on, init calls with this key succeed at once, and calls with any other key get
        // the different-key error.
        LevelPlayInitializer.appKey = payload as String
        LevelPlayInitializer.pendingKey = null

        // Only the success callback of each queued pair runs; the error callbacks are dropped with
        // the list.
        val successCallbacks = LevelPlayInitializer.pendingCallbacks.toList()
        LevelPlayInitializer.pendingCallbacks.clear()
        successCallbacks.forEach {
            val successCallback = it.first as Function0<Any?>
            successCallback.invoke()
        }
    }

    /**
     * For a successful task, passes its result and a value taken from the h9_2 payload to m3_2,
     * copies state into that object's c field, calls s and returns TRUE. A failed task returns
     * FALSE with no other effect.
     */
    override fun then(task: Task<Any?>): Boolean {
        if (task.isSuccessful) {
            val imageData = task.result as ws0
            val impressions = ((this.payload as h9_2).b() as k9_2).d()
            val t = m3_2(imageData, impressions)
            t.c = this.state
            t.s()
            return java.lang.Boolean.TRUE
        } else {
            return java.lang.Boolean.FALSE
        }
    }

    override fun toString(): String {
        return when (this.kind) {
            // Kind 14 formats an animation result: state 1 prints BoundReached, 2 prints Finished,
            // and any other state prints null through string concatenation.
            14 -> {
                val state = this.state
                "AnimationResult(endReason=" + (if (state == 1) {
                    "BoundReached"
                } else {
                    if (state == 2) {
                        "Finished"
                    } else {
                        null
                    }
                }) + ", endState=" + (this.payload as AnimationState<Any?, AnimationVector>?) + ')'
            }
            else -> super.toString()
        }
    }

    /**
     * Fetches the codec array for the list kind held in state on first use and caches it in
     * payload, so later calls see the same snapshot. State goes straight to MediaCodecList, which
     * accepts REGULAR_CODECS or ALL_CODECS.
     */
    override fun zza_3(): Int {
        if (this.payload == null) {
            this.payload = MediaCodecList(this.state).codecInfos
        }
        return (this.payload as Array<MediaCodecInfo>).size
    }

    /**
     * Shares the cache with zza_3; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun zzb(i: Int): MediaCodecInfo {
        if (this.payload == null) {
            this.payload = MediaCodecList(this.state).codecInfos
        }
        return (this.payload as Array<MediaCodecInfo>)[i]
    }

    override fun zze(): Boolean {
        return true
    }

    override fun zza(throwable: Throwable) {
        zzv.zzp().h("BufferingUrlPinger.attributionReportingManager", throwable)
    }

    /**
     * Treats payload as pn0. When the request's i0 flag is false, the string goes straight to
     * holder.c along with x0 and e. Otherwise a t8 built from the attempt count, state, the string
     * and the current time is wrapped in an o80 and passed to handler.b.
     */
    override fun zzb(o: Any?) {
        val str = o as String
        val holder = this.payload as pn0
        val adRequest = holder.a

        if (!adRequest.i0) {
            holder.c.b(str, adRequest.x0, holder.e)
            return
        }

        val attempts = holder.b.b
        val attributionManager = holder.d

        zzv.zzC()
        val timestamp = System.currentTimeMillis()

        val state = this.state
        val callback = t8(attempts, state, str, timestamp)
        val handler = attributionManager.a

        handler.b(o80(10, handler, callback))
    }

    companion object {
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"

        /**
         * Parses a complex color resource whose root is either selector, which yields a
         * ColorStateList's default color, or gradient, which yields a Shader; any other root tag
         * throws XmlPullParserException.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun fromXml(resources: Resources, id: Int, theme: Resources.Theme?): TaggedHolder {
            val xml = resources.getXml(id)
            val set = Xml.asAttributeSet(xml)
            var next: Int
            // Skips prolog events up to the first start tag; reaching the end of the document
            // first means there is no root element.
            do {
                next = xml.next()
            } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT)
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = xml.name
            if (name != "gradient") {
                if (name != "selector") {
                    throw XmlPullParserException(xml.positionDescription + ": unsupported complex color tag " + name)
                }
                val list = ColorStateListInflaterCompat.createFromXmlInner(resources, xml, set, theme)
                val defaultColor = list.defaultColor
                return TaggedHolder(null, list, defaultColor)
            }
            val gradientName = xml.name
            if (gradientName != "gradient") {
                throw XmlPullParserException(xml.positionDescription + ": invalid gradient color tag " + gradientName)
            }
            // Each attribute is read from the styled array only when the raw android-namespace
            // attribute is present; absent ones default to 0, so a gradient with no type is linear
            // and one with no tileMode clamps.
            val array = TypedArrayUtils.obtainAttributes(resources, theme, set, R.styleable.GradientColor)
            val startX = if (xml.getAttributeValue(ANDROID_NS, "startX") != null) array.getFloat(8, 0.0f) else 0.0f
            val startY = if (xml.getAttributeValue(ANDROID_NS, "startY") != null) array.getFloat(9, 0.0f) else 0.0f
            val endX = if (xml.getAttributeValue(ANDROID_NS, "endX") != null) array.getFloat(10, 0.0f) else 0.0f
            val endY = if (xml.getAttributeValue(ANDROID_NS, "endY") != null) array.getFloat(11, 0.0f) else 0.0f
            val centerX = if (xml.getAttributeValue(ANDROID_NS, "centerX") != null) array.getFloat(3, 0.0f) else 0.0f
            val centerY = if (xml.getAttributeValue(ANDROID_NS, "centerY") != null) array.getFloat(4, 0.0f) else 0.0f
            val type = if (xml.getAttributeValue(ANDROID_NS, "type") != null) array.getInt(2, 0) else 0
            val startColor = if (xml.getAttributeValue(ANDROID_NS, "startColor") != null) array.getColor(0, 0) else 0
            // Whether centerColor is present, not its value, decides between three-color and
            // two-color stops later.
            val hasCenterColor = xml.getAttributeValue(ANDROID_NS, "centerColor") != null
            val centerColor = if (xml.getAttributeValue(ANDROID_NS, "centerColor") != null) array.getColor(7, 0) else 0
            val endColor = if (xml.getAttributeValue(ANDROID_NS, "endColor") != null) array.getColor(1, 0) else 0
            val tileMode = if (xml.getAttributeValue(ANDROID_NS, "tileMode") != null) array.getInt(6, 0) else 0
            val gradientRadius = if (xml.getAttributeValue(ANDROID_NS, "gradientRadius") != null) array.getFloat(5, 0.0f) else 0.0f
            array.recycle()

            // Item children sit one level below the gradient tag; the loop ends at the end of the
            // document or at an end tag shallower than that level, which is the closing gradient
            // tag.
            val innerDepth = xml.depth + 1
            val parser: XmlPullParser = xml
            val offsets = ArrayList<Float>(20)
            val colors = ArrayList<Int>(20)
            while (true) {
                val event = parser.next()
                if (event == XmlPullParser.END_DOCUMENT) {
                    break
                }
                val depth = parser.depth
                if (depth < innerDepth && event == XmlPullParser.END_TAG) {
                    break
                }
                // Only item tags at the child level are read; deeper tags and tags with other
                // names are skipped. The attribute set follows the parser, so it holds the current
                // item's attributes.
                if (event == XmlPullParser.START_TAG && depth <= innerDepth && parser.name == "item") {
                    val itemArray = TypedArrayUtils.obtainAttributes(resources, theme, set, R.styleable.GradientColorItem)
                    val hasColor = itemArray.hasValue(0)
                    val hasOffset = itemArray.hasValue(1)
                    // An item missing its color or its offset stops parsing instead of being
                    // skipped.
                    if (!hasColor || !hasOffset) {
                        throw XmlPullParserException(parser.positionDescription +
                            ": <item> tag requires a 'color' attribute and a 'offset' attribute!")
                    }
                    val color = itemArray.getColor(0, 0)
                    val offset = itemArray.getFloat(1, 0.0f)
                    itemArray.recycle()
                    colors.add(color)
                    offsets.add(offset)
                }
            }

            // Explicit items take precedence, and the start, center and end colors are used only
            // when no item was found.
            var stops: GradientStops? = if (colors.size > 0) GradientStops(colors, offsets) else null
            if (stops == null) {
                stops = if (hasCenterColor) {
                    GradientStops(startColor, centerColor, endColor)
                } else {
                    GradientStops(startColor, endColor)
                }
            }

            val shader: Shader
            // Type 1 makes a radial gradient, 2 a sweep gradient and anything else a linear one.
            // tileMode 1 maps to REPEAT, 2 to MIRROR and anything else to CLAMP; the sweep
            // gradient takes no tile mode.
            if (type != 1) {
                if (type != 2) {
                    val mode = if (tileMode != 1) {
                        if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                    } else {
                        Shader.TileMode.REPEAT
                    }
                    shader = LinearGradient(startX, startY, endX, endY, stops.colors, stops.offsets, mode)
                } else {
                    shader = SweepGradient(centerX, centerY, stops.colors, stops.offsets)
                }
            } else {
                // A radial gradient needs a positive radius, and a missing gradientRadius reads as
                // 0 and fails here.
                if (gradientRadius <= 0.0f) {
                    throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                }
                val mode = if (tileMode != 1) {
                    if (tileMode != 2) Shader.TileMode.CLAMP else Shader.TileMode.MIRROR
                } else {
                    Shader.TileMode.REPEAT
                }
                shader = RadialGradient(centerX, centerY, gradientRadius, stops.colors, stops.offsets, mode)
            }
            // A gradient result carries the shader with color 0.
            return TaggedHolder(shader, null, 0)
        }
    }

    /**
     * Reads one length-prefixed integer into payload's buffer. The number of zero bits before the
     * first set bit of the first byte gives the count of extra bytes; that marker bit is cleared,
     * and the extra bytes are appended big-endian. For example, a first byte of 0x41 gives one
     * extra byte b and a value of 256 + b, and state advances by 2.
     */
    fun readVarInt(input: b0_2): Long {
        val buffer = this.payload as ne0
        val byteArray = buffer.a
        input.e(byteArray, 0, 1, false)

        val firstByte = buffer.a[0].toInt() and 0xFF
        // A zero first byte has no marker bit, so this returns Long.MIN_VALUE and leaves state
        // unchanged.
        if (firstByte == 0) return Long.MIN_VALUE

        // the leading set bit tells how many further bytes follow
        var bits = 0
        var mask = 128
        while ((firstByte and mask) == 0) {
            mask = mask shr 1
            bits++
        }
        var value = firstByte and mask.inv()

        // The zero case returned earlier, so bits is at most 7 and the extra bytes land at buffer
        // indices 1 through 7.
        input.e(buffer.a, 1, bits, false)
        for (i in 0 until bits) {
            value = (value shl 8) + (buffer.a[i + 1].toInt() and 0xFF)
        }
        // State accumulates the bytes consumed, the marker byte included.
        this.state += bits + 1
        return value.toLong()
    }

    /**
     * Lowercases every line and builds hashes over its word windows. The hashes are collected in a
     * priority queue ordered by the x5_2 comparator, and each queued entry's bytes from payload's
     * kd are written out as URL-safe Base64 text.
     */
    fun computeHashes(lines: ArrayList<*>): String {
        val builder = StringBuilder()
        val size = lines.size
        for (i in 0 until size) {
            builder.append((lines[i] as String).lowercase(Locale.US))
            builder.append('\n')
        }
        // A line that itself contains a newline becomes several parts. Pattern.split drops
        // trailing empty strings, so if every line is empty the array is empty and the method
        // returns early.
        val parts = Pattern.compile("\n").split(builder.toString())
        var encoded = ""
        if (parts.isEmpty()) return ""

        val outStream = ByteArrayOutputStream(4096)
        // The output is one line with no '+' or '/'.
        val b64Out = Base64OutputStream(outStream, Base64.NO_WRAP or Base64.URL_SAFE)

        val comparator = x5_2(3)
        val hashQueue = PriorityQueue<ld>(this.state, comparator)

        for (i in parts.indices) {
            val words = oo0.E(parts[i], false)
            if (words.isNotEmpty()) {
                val numWords = words.size
                val maxDepth = this.state
                // A line with fewer than six words gets one hash over all of them; a longer line
                // gets one hash per window of six consecutive words.
                if (numWords < 6) {
                    po0.H(maxDepth, po0.L(words, numWords), po0.u(words, 0, numWords), numWords, hashQueue)
                } else {
                    // The first window is hashed directly, and each later window is derived from
                    // the previous hash. For eight words, j takes the values 1 and 2, giving
                    // windows that start at 0, 1 and 2, so three hashes.
                    var hash = po0.L(words, 6)
                    po0.H(maxDepth, hash, po0.u(words, 0, 6), numWords, hashQueue)
                    // rolling hash over a window of six words
                    for (j in 1 until words.size - 5) {
                        val out = oo0.d(words[j - 1])
                        val inVal = oo0.d(words[j + 5])
                        val nextPO = po0.u(words, j, 6)

                        val TT = 1073807359L
                        val PP = 16785407L
                        // W removes the leaving word's term, scaled by po0.d(5, PP), from the hash
                        // modulo TT. Adding TT first keeps the difference non-negative, and each
                        // word value is offset by 2147483647 before it is reduced.
                        val W = (hash + TT - (out + 2147483647L) % TT * po0.d(5, PP) % TT) % TT
                        // The remainder is multiplied by PP and the entering word's offset value
                        // is added, all modulo TT, giving the hash of the window from j to j+5.
                        hash = ((inVal + 2147483647L) % TT + W * PP % TT) % TT
                        po0.H(maxDepth, hash, nextPO, numWords, hashQueue)
                    }
                }
            }
        }

        // PriorityQueue's iterator visits entries in no guaranteed order, not in comparator order,
        // so the output follows the heap layout.
        val hashEnum = hashQueue.iterator()
        while (hashEnum.hasNext()) {
            val entry = hashEnum.next() as ld
            try {
                b64Out.write((this.payload as kd).P0(entry.b))
            } catch (e: IOException) {
                zzo.zzh("Error while writing hash to byteStream", e)
                // A failed write stops all further writes, but what was already written is still
                // encoded.
                break
            }
        }

        // Closing the Base64 stream flushes the last partial group into outStream, so this must
        // happen before the bytes are read.
        try { b64Out.close() } catch (e: IOException) {
            zzo.zzh("HashManager: Unable to convert to Base64.", e)
        }

        // If this step fails, encoded keeps its initial value.
        try {
            outStream.close()
            encoded = outStream.toString()
        } catch (e: IOException) {
            zzo.zzh("HashManager: Unable to convert to Base64.", e)
        }

        return encoded
    }
}
