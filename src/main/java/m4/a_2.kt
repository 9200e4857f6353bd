package m4

/** String building as compiled string templates reach it. */
object a_2 {
    @JvmStatic
    fun m(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun k(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
