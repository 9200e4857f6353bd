/*
 * Holds one zero-argument action whose behaviour is picked by kind. Kinds 0 and 1 resolve a title
 * through the Context and report key and title to a callback. Kinds 2 and 3 end a drag by writing
 * a rectangle into a state holder. Kind 4 swaps composer and writer fields around a throwing body.
 * Any other kind builds a combined frame list from a slot reader. The three untyped fields are
 * cast differently per kind, so each kind needs matching arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.home

import android.content.Context
import java.util.RandomAccess
import o0.j2_2
import o0.G
import o0.M
import o0.a
import o0.b
import o0.c
import o0.e
import o0.o
import o0.t_3
import o0.v

class AsyncActionRunnable(
    val target: Any?,
    val argument: Any?,
    val context: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Selects kind 4, with composer in target, changes in argument and table in context.
     */
    constructor(composer: o0.q_2, changes: p0.a_2, table: o0.f2_2, reference: o0.a1_2) :
        this(composer, changes, table, 4)

    override fun invoke(): Any? {
        val noDrag = DragMode.NONE
        val result = Unit
        val ctx = context
        val owner = target
        val arg = argument
        when (kind) {
            0 -> {
                val option = owner as StyleOption?
                if (option != null) {
                    val titleRes = option.titleRes
                    val string = (ctx as Context).getString(titleRes)
                    val key = option.key
                    (arg as (Any?, Any?) -> Any?).invoke(key, string)
                }
                return result
            }
            1 -> {
                val key = owner as String?
                if (key != null) {
                    val iterator = HairstyleScreens.styles.iterator()
                    var hairstyle: HairstyleOption
                    do {
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException("Collection contains no element matching the predicate.")
                        }
                        hairstyle = iterator.next() as HairstyleOption
                    } while (hairstyle.key != key)
                    val titleRes = hairstyle.titleRes
                    val string = (ctx as Context).getString(titleRes)
                    val hairstyleKey = hairstyle.key
                    (arg as (Any?, Any?) -> Any?).invoke(hairstyleKey, string)
                }
                return result
            }
            2 -> {
                val dragRef = owner as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                // The check compares by identity with DragMode.NONE. Only an active drag writes
                // the rectangle, but the reset below runs in every case, so a second call writes
                // nothing.
                if (dragRef.element !== noDrag) {
                    val rect = (arg as kotlin.jvm.internal.Ref.ObjectRef<*>).element as g1.c_2?
                    HairstyleScreens.fullRect
                    (ctx as o0.b1_2).value = rect
                }
                dragRef.element = noDrag
                return result
            }
            3 -> {
                val dragRef = owner as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                if (dragRef.element !== noDrag) {
                    HairstyleScreens.fullRect
                    // Kind 3 differs from kind 2 only in its source: it copies the current value
                    // of another state holder rather than a rectangle held in an ObjectRef.
                    val value = (arg as o0.b1_2).value as g1.c_2?
                    (ctx as o0.b1_2).value = value
                }
                dragRef.element = noDrag
                return result
            }
            4 -> {
                val changes = arg as p0.a_2
                val table = ctx as o0.f2_2
                val composer = owner as o0.q_2
                val writer = composer.M
                val savedChanges = writer.b
                // Swaps in the given change list and table and restores them afterwards; the body always throws.
                try {
                    writer.b = changes
                    // Fields are restored in the reverse of the order they were saved: writer.e
                    // first, then composer.G, o and v, and writer.b last, so each finally block
                    // puts back what its own try replaced.
                    val savedTable = composer.G
                    val savedIntStack = composer.o
                    val savedMap = composer.v
                    composer.o = null
                    composer.v = null
                    try {
                        composer.G = table
                        val savedFlag = writer.e
                        try {
                            writer.e = false
                            throw NullPointerException()
                        } finally {
                            writer.e = savedFlag
                        }
                    } finally {
                        composer.G = savedTable
                        composer.o = savedIntStack
                        composer.v = savedMap
                    }
                } finally {
                    writer.b = savedChanges
                }
            }
            else -> {
                val reader = arg as j2_2
                val anchor = owner as o0.a_2?
                if (anchor != null) {
                    // When an anchor is given, reader.a receives reader.c(anchor) minus reader.t_3
                    // before the list is read. A null anchor skips this step.
                    reader.a(reader.c(anchor) - reader.t_3)
                }
                val list = t6.b_2.l(reader, null, reader.t_3, null)
                // The last entry of list supplies groupIndex. An empty list or a null last entry
                // leaves groupIndex null, and the frames from ctx are then returned unchanged
                // ahead of list.
                val frame = list.lastOrNull() as z0.a_2?
                val groupIndex: Int? = frame?.a
                var frames: List<*> = (ctx as p0.j0_2).f(groupIndex)
                // Drops the first frame and appends one that points at the group index.
                if (groupIndex != null && !frames.isEmpty()) {
                    frames.first() as z0.a_2
                    val remaining = frames.size - 1
                    val rest: List<*>
                    // A single frame leaves rest as emptyList(). Two frames go through listOf with
                    // the last element.
                    if (remaining <= 0) {
                        rest = emptyList<Any?>()
                    } else if (remaining == 1) {
                        rest = listOf(frames.last())
                    } else {
                        val copy = ArrayList<Any?>(remaining)
                        // Both branches copy elements 1 through size - 1 in order. RandomAccess
                        // lists are read by index, and others through a list iterator starting at
                        // position 1.
                        if (frames is RandomAccess) {
                            val size = frames.size
                            var i = 1
                            while (i < size) {
                                copy.add(frames[i])
                                i++
                            }
                        } else {
                            val iterator = frames.listIterator(1)
                            while (iterator.hasNext()) {
                                copy.add(iterator.next())
                            }
                        }
                        rest = copy
                    }
                    frames = rest + listOf(z0.a_2(null, groupIndex))
                }
                // Example: frames [A, B, C] with groupIndex 7 become [B, C, z0.a_2(null, 7)], and
                // the result is that list followed by every entry of list.
                return frames + list
            }
        }
    }
}
