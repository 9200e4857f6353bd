package p0

/** Gives the trace frames that lead to a group (newer Compose's trace source; 1.7.6 has none). */
fun interface j0_2 {
    fun f(groupIndex: Int?): List<Any?>
}
