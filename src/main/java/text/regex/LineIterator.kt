/*
 * Splits a string lazily into lines, treating CR LF, a lone CR and a lone LF as separators.
 * hasNext drives calcNext, which finds the next separator and caches its position, and next
 * returns the text before that separator and moves past it.
 */
package text.regex

class LineIterator(private val string: String) : Iterator<String> {
    /**
     * 0 means not yet computed, 1 means a line is ready, and 2 means done.
     */
    private var nextState = 0
    private var nextStartIndex = 0
    private var nextNextStart = 0
    private var nextSeparatorLength = 0

    private fun calcNext(): Boolean {
        // A length of -1 marks that the previous line ran to the end of the string, so iteration
        // stops here.
        if (nextSeparatorLength < 0) {
            nextState = 2
            return false
        }

        var newDelimiterSize = 2
        var indexOfFirstNewlineChar: Int = string.length
        var startSearchAt: Int = nextStartIndex
        while (true) {
            if (startSearchAt < string.length) {
                val hadNewline = string[startSearchAt].let { it == '\n' || it == '\r' }
                if (hadNewline) {
                    indexOfFirstNewlineChar = startSearchAt
                    // Check Carriage Return and Line Feed (CR LF)
                    val candidate = startSearchAt.inc()
                    newDelimiterSize = if (string[startSearchAt] == '\r' && candidate < string.length && string[candidate] == '\n')
                        2 else 1
                    break
                }

                startSearchAt++
            } else {
                // No separator remains, so the line ends at string.length. For example, "a\n"
                // yields "a" and then "", and an empty string yields one "".
                newDelimiterSize = -1
                break
            }
        }

        nextState = 1
        nextSeparatorLength = newDelimiterSize
        nextNextStart = indexOfFirstNewlineChar
        return true
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        nextState = 0
        return string.subSequence(nextStartIndex, nextNextStart).toString().also {
            nextStartIndex = nextNextStart + nextSeparatorLength
        }
    }

    override fun hasNext(): Boolean = when (nextState) {
        1 -> true
        0 -> calcNext()
        else -> false
    }
}
