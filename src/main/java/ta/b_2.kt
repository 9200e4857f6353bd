package ta

/** Range helpers: q is Int.coerceIn. */
object b_2 {
    @JvmStatic
    fun q(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
