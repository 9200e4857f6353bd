package o2

import androidx.compose.ui.text.font.FontWeight

/** FontWeight in the form compiled callers hold it, with the three weights they read. */
class k(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val d = k(FontWeight.Normal)
        @JvmField val e = k(FontWeight.Medium)
        @JvmField val f = k(FontWeight.SemiBold)
    }
}
