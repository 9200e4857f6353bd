package c9

/** The empty list. */
object x_2 {
    @JvmField val a: List<Any?> = emptyList()
}
