package a1

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier and Alignment under their shortened names. */
typealias q_2 = Modifier
typealias g_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical

object n_2 {
    @JvmField
    val a: Modifier = Modifier
}

/** The Alignment constants that compiled callers read. */
object d_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val j: Alignment.Vertical = Alignment.Top
    @JvmField val k: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val l: Alignment.Horizontal = Alignment.Start
    @JvmField val m: Alignment.Horizontal = Alignment.CenterHorizontally
}
