package a0

import androidx.compose.foundation.layout.ColumnScope

/** ColumnScope under its shortened name. */
typealias a0_2 = ColumnScope
