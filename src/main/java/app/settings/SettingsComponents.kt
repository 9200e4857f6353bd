/*
 * Draws the settings list's section titles and language rows, and gives theme colours to callers
 * as packed Long values. The drawing functions hand their content to the composer through emit,
 * and each colour getter reads one MaterialTheme colour scheme entry through composer.value.
 */
package app.settings

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import o0.emit
import o0.value

/** The settings list's pieces, as its compiled content calls them. */
object SettingsComponents {
    @JvmStatic
    fun SectionTitle(text: String, composer: Composer, changed: Int) = composer.emit {
        Text(text, color = MaterialTheme.colorScheme.onBackground, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    }

    /** A language row; choosing it makes [code] the app's language. */
    @JvmStatic
    fun LanguageOption(label: String, code: String, composer: Composer, changed: Int) = composer.emit {
        val context = LocalContext.current
        // Only the first locale's language part is compared, so a pt-BR configuration has language
        // pt and the row with code pt shows as selected.
        val selected = LocalConfiguration.current.locales[0].language == code
        // The row and its radio button share this one lambda, so either tap sets the same locale;
        // below API 33, or when no LocaleManager is returned, it does nothing.
        val choose = {
            if (Build.VERSION.SDK_INT >= 33) {
                context.getSystemService(LocaleManager::class.java)?.applicationLocales = LocaleList.forLanguageTags(code)
            }
        }
        Row(
            Modifier.fillMaxWidth().clickable(onClick = choose).padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(selected = selected, onClick = choose)
            Text(label, fontSize = 14.sp)
        }
    }

    /**
     * Color.value holds the colour's 64 bits as a ULong, and toLong keeps those same bits, so
     * SettingsCards' cardColor can rebuild the Color with toULong.
     */
    @JvmStatic
    fun cardColor(composer: Composer): Long = composer.value { MaterialTheme.colorScheme.surface }.value.toLong()

    @JvmStatic
    fun titleColor(composer: Composer): Long = composer.value { MaterialTheme.colorScheme.onSurface }.value.toLong()

    @JvmStatic
    fun secondaryTextColor(composer: Composer): Long =
        composer.value { MaterialTheme.colorScheme.onSurfaceVariant }.value.toLong()

    @JvmStatic
    fun accentColor(composer: Composer): Long = composer.value { MaterialTheme.colorScheme.primary }.value.toLong()
}
