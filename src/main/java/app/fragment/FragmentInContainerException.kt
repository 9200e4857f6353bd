/*
 * Reports placing a fragment in an unsuitable container and carries that container.
 */
package app.fragment

import android.view.ViewGroup
import app.tasks.TaskFragment

@Suppress("deprecation")
public class FragmentInContainerException(
    fragment: TaskFragment,
    @JvmField public val container: ViewGroup,
    case: Int
) : FragmentException(
    fragment,
    when (case) {
        /**
         * Case 1 selects the non-FragmentContainerView message. Any other value, such as 0 or 2,
         * selects the tag message.
         */
        1 -> "Attempting to add fragment $fragment to container $container which is not a " +
            "FragmentContainerView"
        else -> "Attempting to use <fragment> tag to add fragment $fragment to container " +
            "$container"
    }
)
