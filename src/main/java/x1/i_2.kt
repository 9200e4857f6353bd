package x1

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

typealias l0_2 = MeasurePolicy

/** ContentScale.Crop. */
object i_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop
}
