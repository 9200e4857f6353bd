package c9

/** Kotlin collection functions under the holders the compiled callers name. */
object CollectionUtils {
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}

object o_2 {
    @JvmStatic
    fun <T> t0(items: Iterable<T>): List<T> = items.toList()

    @JvmStatic fun m0(list: List<*>): Any? = list.lastOrNull()
    @JvmStatic fun g0(list: List<*>): Any? = list.first()
    @JvmStatic fun l0(list: List<*>): Any? = list.last()
    @JvmStatic fun o0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

/** kotlin.collections.AbstractMap under its shortened name. */
typealias h_2 = AbstractMap<Any?, Any?>
