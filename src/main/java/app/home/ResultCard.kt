/*
 * Draws one selectable row for a Hairstyle result: a rounded 76 dp thumbnail, the label above the
 * style's description text, and a selection marker at the far end. All shown data comes from the
 * constructor, so showing different data needs a new ResultCard.
 */
package app.home

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The flag picks the marker glyph and color, the optional bitmap fills the thumbnail, the label
 * serves as both the title and the image description, and action supplies the description
 * resource.
 */
class ResultCard(
    private val selected: Boolean,
    private val bitmap: Bitmap?,
    private val label: String,
    private val action: Hairstyle,
) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        val modifier = Modifier
            .padding(all = 12.dp)

        Row(
            modifier = modifier, verticalAlignment = Alignment.CenterVertically
        ) {

            // The box keeps its 76 dp size and background even when bitmap is null, so rows
            // without a thumbnail stay aligned with rows that have one.
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .clip(shape = RoundedCornerShape(17.dp))
                    .background(color = MaterialTheme.colorScheme.r),
                contentAlignment = Alignment.Center
            ) {
                bitmap?.let {
                    // The image fills the clipped box, so its corners are rounded to match the 17
                    // dp shape.
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = label,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }

            Spacer(modifier = Modifier.width(13.dp))

            // weight(1f) gives the text column all the width left after the thumbnail, the 13 dp
            // spacer and the marker, which pushes the marker to the row's end.
            Column(modifier = Modifier.weight(1f)) {

                Text(
                    text = label,
                    color = primaryTextColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold
                )

                Spacer(modifier = Modifier.height(4.dp))

                // descriptionRes is resolved through stringResource at composition, so it must be
                // a valid string resource id.
                Text(
                    text = stringResource(action.descriptionRes),
                    color = secondaryTextColor(),
                    fontSize = 12.sp
                )
            }

            // Check mark when selected, empty circle otherwise.
            Text(
                text = (if (selected) "✓" else "○"),
                color = if (selected) accentColor() else secondaryTextColor(),
                fontSize = 23.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
