@file:OptIn(ExperimentalFoundationApi::class)

package app.motion

import androidx.compose.foundation.ExperimentalFoundationApi
import android.content.pm.PackageManager
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.ui.platform.LocalContext

/** The computed default of LocalBringIntoViewSpec: the pivot spec on TV (leanback) devices, the default spec elsewhere. */
object DefaultFlingSpec : (CompositionLocalAccessorScope) -> BringIntoViewSpec {
    override fun invoke(scope: CompositionLocalAccessorScope): BringIntoViewSpec {
        val hasTvFeature = with(scope) { LocalContext.currentValue }.packageManager
            .hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        return if (!hasTvFeature) MotionDefaults.defaultTween else MotionHolder.fling
    }
}
