/*
 * Builds a Compose RoundRect from four edges and four corner radii given as packed longs, and
 * reads each corner back in the same packed form. The suppressions at the top allow use of
 * CornerRadius's packed members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

/** RoundRect with its corner radii packed (x in the high 32 bits, y in the low). */
fun RoundedRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect =
    RoundRect(left, top, right, bottom, CornerRadius(topLeft), CornerRadius(topRight), CornerRadius(bottomRight), CornerRadius(bottomLeft))

/**
 * Passing these four back into RoundedRect with the same edges rebuilds an equal rect.
 */
val RoundRect.topLeftRadius: Long get() = topLeftCornerRadius.packedValue
val RoundRect.topRightRadius: Long get() = topRightCornerRadius.packedValue
val RoundRect.bottomRightRadius: Long get() = bottomRightCornerRadius.packedValue
val RoundRect.bottomLeftRadius: Long get() = bottomLeftCornerRadius.packedValue
