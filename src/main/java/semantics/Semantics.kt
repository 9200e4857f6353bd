/*
 * Short names for Compose UI semantics types: SemanticsEntry for a node with adjusted bounds, node
 * for the SemanticsNode it wraps, and values, which builds a new map from a configuration's
 * key-value pairs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package semantics

import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

typealias SemanticsEntry = SemanticsNodeWithAdjustedBounds

val SemanticsNodeWithAdjustedBounds.node: SemanticsNode get() = semanticsNode

/** The configuration's properties as a map. */
val SemanticsConfiguration.values: Map<SemanticsPropertyKey<*>, Any?> get() = associate { it.key to it.value }
