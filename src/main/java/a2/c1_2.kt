package a2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/** AndroidCompositionLocals under their shortened holder: b is LocalContext. */
object c1_2 {
    @JvmField
    val b: ProvidableCompositionLocal<android.content.Context> = LocalContext
}
