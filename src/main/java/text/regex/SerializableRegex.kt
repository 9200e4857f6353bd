/*
 * Holds a compiled Pattern behind Serializable. The string constructor compiles it, and toString
 * returns the pattern source.
 */
package text.regex

import java.io.Serializable
import java.util.regex.Pattern

internal class SerializableRegex : Serializable {

    val pattern: Pattern

    constructor(pattern: Pattern) {
        this.pattern = pattern
    }

    constructor(pattern: String) : this(Pattern.compile(pattern))

    override fun toString(): String = pattern.toString()
}
