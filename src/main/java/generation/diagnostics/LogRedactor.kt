/*
 * Replaces URIs and key-value credentials in free text with markers, collapses whitespace into
 * single spaces, and cuts the result to a length limit.
 */
package generation.diagnostics

object LogRedactor {
    private val URL_PATTERN = Regex("""(?:https?|content|file)://\S+""", RegexOption.IGNORE_CASE)
    private val SECRET_PATTERN =
        Regex("""(?i)(authorization|token|signature|api[_-]?key)"?\s*[=:]\s*"?(?:(?:bearer|basic)\s+)?[^\s,;"]+"?""")

    fun sanitizeAndTruncate(maxChars: Int, value: String): String {
        val sanitized = value
            .replace(URL_PATTERN, "[redacted-uri]")
            .replace(SECRET_PATTERN, "$1=[redacted]")
            .replace(Regex("""[\r\n\t]+"""), " ")
            .replace(Regex("""\s{2,}"""), " ")
            .trim()
        return sanitized.take(maxChars)
    }
}
