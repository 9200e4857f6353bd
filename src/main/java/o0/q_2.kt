@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "NOTHING_TO_INLINE")

package o0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/** Compose's Composer under its shortened name; the extensions are its members as compiled callers name them. */
typealias q_2 = Composer

inline fun Composer.C(): Boolean = skipping
inline fun Composer.T() = skipToGroupEnd()
inline fun Composer.Y(key: Int) = startReplaceGroup(key)
inline fun Composer.q(node: Boolean) = if (node) endNode() else endReplaceGroup()
inline fun Composer.N(): Any? = rememberedValue()
inline fun Composer.i0(value: Any?) = updateRememberedValue(value)
inline fun Composer.f(value: Any?): Boolean = changed(value)
inline fun Composer.g(value: Boolean): Boolean = changed(value)
inline fun Composer.d(value: Int): Boolean = changed(value)
inline fun Composer.e(value: Float): Boolean = changed(value)
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)
inline fun Composer.b0() = startReusableNode()
inline val Composer.S: Boolean get() = inserting
fun <T> Composer.k(factory: () -> T) = createNode(factory)
inline fun Composer.l0() = useNode()
inline fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.Z(key: Int): Composer = startRestartGroup(key)
inline fun Composer.t() = endRestartGroup()
inline fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

/** Composer.Empty, the value of a slot that holds nothing yet. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

typealias o1_2 = CompositionLocalMap

/**
 * Runs composable [content] with a composer that a compiled caller hands in. A composable lambda
 * made outside a composable function is a ComposableLambda, which takes the composer itself.
 */
fun Composer.emit(content: @Composable () -> Unit) {
    (content as ComposableLambda).invoke(this, 1)
}

/** Runs composable [block] with a handed-in composer and returns what it gives. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.value(block: @Composable () -> T): T {
    var result: Any? = null
    emit { result = block() }
    return result as T
}
