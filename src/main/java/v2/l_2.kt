package v2

import androidx.compose.ui.text.style.TextDecoration

/** TextDecoration under its shortened name; a is its mask (1 underline, 2 line-through). */
typealias l_2 = TextDecoration

val TextDecoration.a: Int get() = mask
