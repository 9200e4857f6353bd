/*
 * Static entry points for a column measure policy, a box measure policy and a spacer; each passes
 * its arguments unchanged to a helper and returns what it gives.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** ColumnKt.columnMeasurePolicy. */
object ColumnPolicies {
    /**
     * Unlike the box policy, this one also needs the composer and changed flags.
     */
    @JvmStatic
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        a0.x_2.a(arrangement, alignment, composer, changed)
}

/** BoxKt.maybeCachedBoxMeasurePolicy. */
object BoxPolicies {
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        a0.q_2.e(alignment, propagateMinConstraints)
}

/** Spacer. */
object Spacers {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = a0.c_2.b(modifier, composer)
}
