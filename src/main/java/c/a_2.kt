package c

import androidx.activity.BackEventCompat

/** activity's BackEventCompat under its shortened name. */
typealias a_2 = BackEventCompat
