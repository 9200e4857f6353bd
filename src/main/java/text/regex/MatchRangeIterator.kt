/*
 * Yields the ranges of input between matches, as a split does. computeNext asks nextMatch for the
 * next (index, length) pair and produces the gap before it, while hasNext and next share one
 * cached range through nextState.
 */
package text.regex

class MatchRangeIterator(
    private val sequence: MatchSequence
) : Iterator<IntRange> {
    /**
     * -1 means not computed, 1 means a range is cached, and 0 means exhausted.
     */
    private var nextState = -1
    private var nextMatchRange: IntRange? = null
    private var nextSearchIndex: Int = 0.coerceIn(0, sequence.input.length)
    private var nextItemIndex = nextSearchIndex
    private var matchCount = 0

    private fun computeNext() {
        if (nextSearchIndex < 0) {
            nextState = 0
            nextMatchRange = null
            return
        }

        val input = sequence.input
        val limit = sequence.limit
        // With limit 2, the second call returns the whole remainder, so there are at most limit
        // ranges, and a limit of 0 or less means unlimited.
        if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length) {
            nextMatchRange = nextItemIndex..input.lastIndex
            nextSearchIndex = -1
        } else {
            val match = sequence.nextMatch.invoke(input, nextSearchIndex)
            if (match == null) {
                nextMatchRange = nextItemIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextMatchRange = nextItemIndex until index
                nextItemIndex = index + length
                // An empty match advances the search by one to avoid matching the same spot
                // forever, so a match at (3, 0) ends the range at 2 and the next search starts at
                // 4.
                nextSearchIndex = nextItemIndex + if (length == 0) 1 else 0
            }
        }
        nextState = 1
    }

    override fun next(): IntRange {
        if (nextState == -1) {
            computeNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }

        return nextMatchRange!!.also {
            nextMatchRange = null
            nextState = -1
        }
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            computeNext()
        }
        return nextState == 1
    }
}
