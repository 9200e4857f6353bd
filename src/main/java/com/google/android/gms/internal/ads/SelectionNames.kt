@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package com.google.android.gms.internal.ads

import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.ui.text.TextLayoutResult
import androidx.work.WorkInfo

/*
 * Compose foundation's text-selection classes that R8 moved into this package (not ads API), and
 * two outlined helpers.
 */
typealias za = SelectionLayout
typealias mb0 = SelectableInfo

/** isStartHandle. */
val SelectionLayout.b: Boolean get() = isStartHandle

/** crossStatus, unboxed (ordinal + 1): 1 is CROSSED. */
fun SelectionLayout.c(): Int = crossStatus.ordinal + 1

/** The layout's current selectable. */
val SelectionLayout.d: SelectableInfo get() = currentInfo

val SelectableInfo.b: Int get() = rawStartHandleOffset
val SelectableInfo.c: Int get() = rawEndHandleOffset
val SelectableInfo.d: Int get() = rawPreviousHandleOffset
val SelectableInfo.e: TextLayoutResult get() = textLayoutResult

fun SelectableInfo.b(offset: Int): Selection.AnchorInfo = anchorForOffset(offset)

object tb0 {
    /** Outlined message: [first] + [a] + [second] + [b]. */
    @JvmStatic
    fun h(a: Int, first: String, b: Int, second: String): String = first + a + second + b

    /** Name of an unboxed WorkInfo.State (ordinal + 1). */
    @JvmStatic
    fun y(value: Int): String = WorkInfo.State.values()[value - 1].name
}
