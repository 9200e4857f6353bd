package j4

/** Adds [item] to [container], a mutable collection. */
object c_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(container: Any?, item: Any?) {
        (container as MutableCollection<Any?>).add(item)
    }
}
