/*
 * Base runtime exception carrying the TaskFragment involved, exposed as a plain Java field.
 */
package app.fragment

import app.tasks.TaskFragment

abstract class FragmentException(
    @Suppress("deprecation")
    @JvmField public val fragment: TaskFragment,
    message: String
) : RuntimeException(message)
