/*
 * Forwards to Compose's column measure policy, so Java can build a Column's layout from a vertical
 * arrangement and a horizontal alignment.
 */
package a0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy under its shortened name. */
public final class x_2 {
    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The Composer and changed flags pass straight through to the target.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
