@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package o2

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.TypefaceRequest
import internals.Reflect

/**
 * The font resolver's request under its shortened name: a family, b weight, c style, d synthesis,
 * e the resource loader's cache key.
 */
typealias q_2 = TypefaceRequest

val TypefaceRequest.b: FontWeight get() = fontWeight
val TypefaceRequest.c: FontStyle get() = fontStyle
val TypefaceRequest.d: FontSynthesis get() = fontSynthesis
val TypefaceRequest.e: Any? get() = resourceLoaderCacheKey

/** The font family resolver; a(request) resolves one request (private in the served ui-text). */
typealias e_2 = FontFamilyResolverImpl

@Suppress("UNCHECKED_CAST")
fun FontFamilyResolverImpl.a(request: TypefaceRequest): State<Any> = Reflect.call(this, "resolve", request) as State<Any>

val State<Any>.a: Any get() = value
