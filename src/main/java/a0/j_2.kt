/*
 * Exposes Compose foundation layout values under short names: aliases for MeasurePolicy and
 * PaddingValues, the start and top arrangements, a row weight modifier, and helpers that turn
 * plain floats into dp padding and spacing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package a0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** Foundation layout types under their shortened names. */
typealias z_2 = MeasurePolicy
/**
 * z_2 and w0_2 both name the same MeasurePolicy type.
 */
typealias w0_2 = MeasurePolicy
typealias q0_2 = PaddingValues

/** Arrangement constants. */
object j_2 {
    /**
     * Start suits rows and Top suits columns.
     */
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}

/** RowScope's weight(1f), outlined. */
object x0_2 {
    /**
     * JvmStatic lets Java call a() without the instance.
     */
    @JvmStatic
    fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}

/** PaddingValues(start, top, end, bottom) in dp. */
fun q0_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** Arrangement.spacedBy(space.dp). */
fun g_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
