@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:JvmName("SlotTrace")

package t6

import androidx.compose.runtime.SlotReader

/** The trace frames from [group] up to the root of [reader]'s table, innermost first. */
fun traceFrames(reader: SlotReader, group: Int): List<Any?> {
    val frames = ArrayList<Any?>()
    var current = group
    while (current >= 0) {
        frames.add(z0.a_2(null, current))
        current = reader.parent(current)
    }
    return frames
}
