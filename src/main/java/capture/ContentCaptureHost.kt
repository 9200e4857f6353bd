/*
 * Gives AndroidContentCaptureManager a shorter alias and a function that returns its map of
 * semantics nodes keyed by Int; the file's suppressions allow this read despite that member's
 * restricted visibility.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package capture

import androidx.collection.IntObjectMap
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds

typealias ContentCaptureHost = AndroidContentCaptureManager

fun AndroidContentCaptureManager.currentSemanticsNodes(): IntObjectMap<SemanticsNodeWithAdjustedBounds> = currentSemanticsNodes
