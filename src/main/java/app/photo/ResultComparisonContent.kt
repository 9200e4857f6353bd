/*
 * Draws a before-and-after comparison inside a BoxWithConstraints scope. The source bitmap fills
 * the box first, and the result bitmap is stacked on top of it with a draw modifier built from
 * widthFraction. A thin divider and a round handle are then placed at widthFraction of the box's
 * maxWidth. Two badges from ResultScreenSlots label the top corners. widthFraction is the only
 * value that ties the layers together.
 */
package app.photo

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lythe.newyouai.website.R
import app.ui.accentColor

class ResultComparisonContent(
    val sourceBitmap: Bitmap,
    val resultBitmap: Bitmap,
    val widthFraction: Float
) : @Composable (BoxWithConstraintsScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        // with(scope) brings maxWidth and align into reach. The divider starts at maxWidth *
        // widthFraction - 1dp and is 3dp wide, so at maxWidth 300dp and widthFraction 0.5 it spans
        // 149dp to 152dp around the 150dp split. The handle is shifted left by 13dp instead, so
        // its start edge sits at 137dp.
        with(scope) {
            // Drawn first, so it lies underneath the result. Both images use fillMaxSize and Crop,
            // so they fill the same box.
            Image(
                bitmap = sourceBitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.original_photo),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Keying remember on widthFraction keeps one ResultRevealClip per fraction value. A
            // new one is built only when the fraction changes, not on every recomposition.
            Image(
                bitmap = resultBitmap.asImageBitmap(),
                contentDescription = stringResource(R.string.generated_result),
                modifier = Modifier.fillMaxSize().drawWithContent(
                    remember(widthFraction) { ResultRevealClip(widthFraction) }
                ),
                contentScale = ContentScale.Crop
            )
            // Divider line at the comparison position
            Box(
                Modifier
                    .offset(x = maxWidth * widthFraction - 1.dp)
                    .width(3.dp)
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.surface.copy(alpha = 0.92f))
            )
            // Handle centred on the divider
            Surface(
                modifier = Modifier
                    .offset(x = maxWidth * widthFraction - 13.dp)
                    .align(Alignment.CenterStart),
                shape = CircleShape,
                color = Color.White.copy(alpha = 0.78f),
                shadowElevation = 2.dp,
                content = ResultScreenSlots.sliderHandle
            )
            // The result shows left of the divider and the source right of it, so the source badge
            // sits top-end and the result badge top-start.
            Surface(
                modifier = Modifier.align(Alignment.TopEnd).padding(12.dp),
                shape = RoundedCornerShape(10.dp),
                color = accentColor().copy(alpha = 0.86f),
                content = ResultScreenSlots.originalBadge
            )
            // Both badges are inset 12dp from their corners, so they stay clear of the box edges.
            Surface(
                modifier = Modifier.align(Alignment.TopStart).padding(12.dp),
                shape = RoundedCornerShape(10.dp),
                color = Color.Black.copy(alpha = 0.55f),
                content = ResultScreenSlots.resultBadge
            )
        }
    }
}
