package platform

import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationResponse
import androidx.compose.ui.platform.LocalContext

object PlatformLocals {
    @JvmField
    val localContext = LocalContext
}

/** The translated text of a view translation response. */
object Translations {
    @JvmStatic
    fun textValue(response: ViewTranslationResponse): TranslationResponseValue? = response.getValue("android:text")
}
