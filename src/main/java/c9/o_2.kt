package c9

/** Collection helpers (CollectionsKt) under their shortened holder. */
object o_2 {
    @JvmStatic fun m0(list: List<*>): Any? = list.lastOrNull()
    @JvmStatic fun g0(list: List<*>): Any? = list.first()
    @JvmStatic fun l0(list: List<*>): Any? = list.last()
    @JvmStatic fun o0(first: Collection<*>, second: Iterable<*>): List<Any?> = first + second
}

/** The empty list. */
object x_2 {
    @JvmField val a: List<Any?> = emptyList()
}
