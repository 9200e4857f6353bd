@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package p0

import androidx.compose.runtime.changelist.ChangeList

/** The composer's change list under its shortened name. */
typealias a_2 = ChangeList
