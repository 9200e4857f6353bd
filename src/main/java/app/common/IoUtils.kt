/*
 * Supplies the history cards' theme colours to callers that pass a Composer and expect a Long, and
 * draws the card thumbnail. Each getter reads a composable colour through composer.value and packs
 * it. PhotoThumbnail loads the photo's bitmap in a produceState and draws it once it arrives.
 */
package app.common

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.history.ui.ImageUriLoader
import app.home.accentColor
import app.home.subtitleTextColor
import app.home.titleTextColor
import o0.emit
import o0.value

/** The history cards' colours (packed) and thumbnail. */
object IoUtils {
    @JvmStatic
    fun getAccentColor(composer: Composer): Long = composer.value { accentColor() }.packed()

    @JvmStatic
    fun getTitleColor(composer: Composer): Long = composer.value { titleTextColor() }.packed()

    @JvmStatic
    fun getSubtitleColor(composer: Composer): Long = composer.value { subtitleTextColor() }.packed()

    /**
     * Buttons use the accent colour, so this always returns the same value as getAccentColor.
     */
    @JvmStatic
    fun getPrimaryButtonColor(composer: Composer): Long = getAccentColor(composer)

    /** A 64 dp thumbnail of the photo at [uri], blank until it loads or when it can't be read. */
    @JvmStatic
    fun PhotoThumbnail(uri: String, contentDescription: String, composer: Composer, changed: Int) = composer.emit {
        val context = LocalContext.current
        // The load restarts only when uri changes; a new ImageUriLoader built by a later
        // recomposition with the same uri is not run.
        val bitmap = produceState<Bitmap?>(null, uri, ImageUriLoader(context, uri))
        Box(
            Modifier.size(64.dp).clip(RoundedCornerShape(14.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
        ) {
            bitmap.value?.let {
                // Crop fills the 64 dp square and cuts off whatever overflows along the longer
                // side.
                Image(
                    it.asImageBitmap(), contentDescription, Modifier.size(64.dp), contentScale = ContentScale.Crop,
                )
            }
        }
    }

    /**
     * The Color's 64-bit value is reinterpreted as a signed Long; no bits are lost, so converting
     * back through toULong restores the same colour.
     */
    private fun Color.packed(): Long = value.toLong()
}
