/*
 * Builds the two content layouts for a feature card from a StyleCollection and a title passed in
 * by the caller: a compact tile and a larger preview. Both crop the collection's image to full
 * width at a fixed height and put the title into a formatted content description. The tile then
 * shows the title, an arrow glyph and the collection's label, while the preview shows the title
 * and the collection's description. Neither adds a card container, click handling or background,
 * so the caller supplies those around them.
 */
package app.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lythe.newyouai.website.R

/** Compact feature card content: preview image, title with an arrow, and a short label. */
@Composable
internal fun FeatureTileContent(
    feature: StyleCollection,
    title: String,
) {
    Column {
        // Crop fills the fixed 104 dp band and trims whatever overflows, so images of any aspect
        // ratio give tiles of equal height.
        Image(
            painter = painterResource(feature.imageRes),
            contentDescription = stringResource(R.string.feature_preview_description, title),
            modifier = Modifier
                .fillMaxWidth()
                .height(104.dp),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.padding(horizontal = 12.dp, vertical = 11.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title,
                    color = tileTitleColor(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // The weighted spacer takes all the width left after the two texts, which pushes
                // the arrow glyph to the right edge of the tile.
                Spacer(Modifier.weight(1f))
                Text(
                    "\u203a",
                    color = tileArrowColor(),
                    fontSize = 18.sp,
                )
            }
            Spacer(Modifier.height(3.dp))
            Text(
                stringResource(feature.labelRes),
                color = tileSubtitleColor(),
                fontSize = 10.sp,
            )
        }
    }
}

/** Large feature card content: preview image, title and description. */
@Composable
internal fun FeaturePreviewContent(
    feature: StyleCollection,
    title: String,
) {
    // The Image and the Column are emitted without a wrapping layout, so they stack vertically
    // only if the caller places this content inside a vertical layout such as a Column.
    Image(
        painter = painterResource(feature.imageRes),
        contentDescription = stringResource(R.string.feature_preview_description, title),
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp),
        contentScale = ContentScale.Crop,
    )
    Column(Modifier.padding(15.dp)) {
        Text(
            title,
            color = titleTextColor(),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
        Spacer(Modifier.height(5.dp))
        Text(
            stringResource(feature.descriptionRes),
            color = bodyTextColor(),
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}
