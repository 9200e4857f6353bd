package text.regex

/** Kotlin's CharSequence.isBlank under the holder the compiled callers name. */
object StringUtils {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
