package b0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope

/** The lazy list's scopes under their shortened names. */
typealias c_2 = LazyItemScope
typealias g_2 = LazyListScope
