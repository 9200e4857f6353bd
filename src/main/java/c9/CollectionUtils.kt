package c9

/** Kotlin collection functions under the holders the compiled callers name. */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}

object o_2 {
    @JvmStatic
    fun <T> t0(items: Iterable<T>): List<T> = items.toList()
}

/** kotlin.collections.AbstractMap under its shortened name. */
typealias h_2 = AbstractMap<Any?, Any?>
