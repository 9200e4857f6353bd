package y0

import androidx.compose.runtime.snapshots.SnapshotStateList

/** SnapshotStateList under its shortened name. */
typealias p_2 = SnapshotStateList<Any?>
