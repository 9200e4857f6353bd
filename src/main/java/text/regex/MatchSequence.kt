/*
 * Each iterator call starts a fresh MatchRangeIterator, so the sequence can be iterated
 * repeatedly.
 */
package text.regex

class MatchSequence(
    val input: String,
    val limit: Int,
    val nextMatch: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
