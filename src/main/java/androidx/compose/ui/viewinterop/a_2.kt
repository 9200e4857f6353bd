package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import o0.emit

/** AndroidView as compiled callers reach it: b(factory, modifier, update or null, composer, changed). */
object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(factory: Function1<Any?, Any?>, modifier: Modifier, update: Function1<Any?, Any?>?, composer: Composer, changed: Int) {
        composer.emit {
            AndroidView(factory as (Context) -> View, modifier, (update ?: NoOpUpdate) as (View) -> Unit)
        }
    }
}
