package enums

/** R8's unboxed enums hold ordinal + 1, 0 being null. */
object UnboxedEnums {
    @JvmStatic
    fun ordinal(value: Int): Int {
        if (value == 0) throw NullPointerException()
        return value - 1
    }
}
