@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package autofill

import androidx.compose.ui.autofill.ContentType

/** Compose's autofill ContentType; on this Compose version one class holds the Android hints too. */
typealias ContentKind = ContentType
typealias PlatformContentType = ContentType

/** The Android autofill hints (a private field on this Compose version). */
val ContentType.hints: Set<String>
    get() = ContentType::class.java.getDeclaredField("contentHints").apply { isAccessible = true }.get(this) as Set<String>

/** ContentType for a set of Android autofill hints (its constructor is private). */
operator fun ContentType.Companion.invoke(hints: Set<String>): ContentType = ContentType(hints.single())
