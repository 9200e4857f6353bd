package v6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.home.accentColor
import app.home.subtitleTextColor
import app.home.titleTextColor
import com.lythe.newyouai.website.R
import o0.emit
import o0.value

/**
 * The history dialog's accent and the small pieces that restart lambdas re-invoke. What
 * actionButton and the text pairs drew is not in the tree; these are their plainest forms.
 */
object IoUtils {
    /** The accent colour, packed. */
    @JvmStatic
    fun accentColor(composer: Composer): Long = composer.value { accentColor() }.value.toLong()

    /** The back arrow button. */
    @JvmStatic
    fun actionButton(onClick: Function0<Any?>, composer: Composer, changed: Int) = composer.emit {
        IconButton(onClick = { onClick() }) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.navigation_back))
        }
    }

    /** A label and its value on one line. */
    @JvmStatic
    fun textPair(primary: String, secondary: String, composer: Composer, changed: Int) = composer.emit {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(primary, color = titleTextColor(), fontSize = 14.sp)
            Text(secondary, color = subtitleTextColor(), fontSize = 14.sp)
        }
    }

    /** A title over its text. */
    @JvmStatic
    fun textPairBlock(primary: String, secondary: String, composer: Composer, changed: Int) = composer.emit {
        Column {
            Text(primary, color = titleTextColor(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            Text(secondary, color = subtitleTextColor(), fontSize = 13.sp)
        }
    }
}
