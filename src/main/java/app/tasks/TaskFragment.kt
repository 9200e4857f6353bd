package app.tasks

import androidx.fragment.app.Fragment

/** fragment's Fragment under the name the copies use. */
typealias TaskFragment = Fragment
