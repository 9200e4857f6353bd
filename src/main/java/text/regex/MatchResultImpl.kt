/*
 * range turns the matcher's current start and end into an end-exclusive IntRange.
 */
package text.regex

import java.util.regex.Matcher

class MatchResultImpl(
    val matcher: Matcher,
    val input: String
) {
    fun range(): IntRange = matcher.start() until matcher.end()
}
