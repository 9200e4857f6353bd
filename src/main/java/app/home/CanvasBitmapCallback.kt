/*
 * Two callable objects for the image editor. The first reacts to a boolean outcome: it either
 * passes the editor state's bitmap to a consumer or writes a string into a shared state. The
 * second paints an image fitted into the canvas, then draws a dimmed crop overlay over it. The
 * drawer reads the viewport state on every draw, so changing that state moves the image and its
 * overlay together.
 */
package app.home

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.editor.EditorUiState
import kotlin.math.roundToInt

/**
 * The callback reads the editor state when it is invoked, not when it is built, so it always sees
 * the latest bitmap.
 */
internal class CanvasBitmapCallback(
    private val result: (Bitmap) -> Unit,
    private val onResult: String,
    private val onError: MutableState<EditorUiState>,
    private val brush: MutableState<Any?>
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // On success with a null bitmap, nothing is passed to result and brush is left
            // unchanged.
            val resultValue = onError.value.bitmap
            if (resultValue != null) {
                result(resultValue)
            }
        } else {
            // On failure, the stored string replaces whatever brush held, including any earlier
            // value.
            brush.value = onResult
        }
    }
}

/**
 * The cropRect values are multiplied by the drawn width and height. They are therefore fractions,
 * where 0 is the image's left or top edge and 1 is its right or bottom edge.
 */
internal class CropOverlayDrawer(
    private val bitmap: Bitmap,
    private val image: ImageBitmap,
    private val cropRect: Rect,
    private val viewportState: MutableState<Rect>
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // Canvas size is rounded to whole pixels before the image bounds are computed. The
            // 18dp value is passed in pixels as the last argument of calculateImageBounds.
            val canvasSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
            val bounds = ImageUtils.calculateImageBounds(canvasSize, bitmap, viewportState.value, 18.dp.toPx())
            // Bounds are rounded so that drawImage gets an integer offset and size. The overlay
            // below is built from these same rounded values, which keeps it aligned with the
            // pixels actually drawn.
            val boundsWidth = (bounds.right - bounds.left).roundToInt()
            val boundsHeight = (bounds.bottom - bounds.top).roundToInt()
            val boundsLeft = bounds.left.roundToInt()
            val boundsTop = bounds.top.roundToInt()
            drawImage(
                image = image,
                dstOffset = IntOffset(boundsLeft, boundsTop),
                dstSize = IntSize(boundsWidth, boundsHeight),
                filterQuality = FilterQuality.High
            )

            val left = boundsLeft.toFloat()
            val top = boundsTop.toFloat()
            val right = left + boundsWidth
            val bottom = top + boundsHeight
            // The crop rectangle is given in fractions of the drawn image
            val imageWidth = right - left
            // Example: an image drawn at left 100 with width 400 and a cropRect.left of 0.25 gives
            // cropLeft = 0.25 * 400 + 100 = 200.
            val cropLeft = cropRect.left * imageWidth + left
            val imageHeight = bottom - top
            val cropTop = cropRect.top * imageHeight + top
            val cropRight = cropRect.right * imageWidth + left
            val cropBottom = imageHeight * cropRect.bottom + top

            // Dim everything outside the crop area
            val dim = Color.Black.copy(alpha = 0.5f)
            // Four bands cover the image outside the crop. The strips above and below span the
            // full width. The side strips are only as tall as the crop, so no area is dimmed
            // twice.
            drawRect(dim, Offset(left, top), Size(imageWidth, cropTop - top))
            drawRect(dim, Offset(left, cropBottom), Size(imageWidth, bottom - cropBottom))
            val cropHeight = cropBottom - cropTop
            drawRect(dim, Offset(left, cropTop), Size(cropLeft - left, cropHeight))
            drawRect(dim, Offset(cropRight, cropTop), Size(right - cropRight, cropHeight))

            // Rule-of-thirds grid inside the crop area
            val gridColor = Color.White.copy(alpha = 0.72f)
            val cropWidth = cropRight - cropLeft
            // Two columns and two rows split the crop into thirds. For example, a crop 300 wide
            // starting at x = 200 gets columns at 300 and 400.
            val firstColumn = cropWidth / 3.0f + cropLeft
            drawLine(gridColor, Offset(firstColumn, cropTop), Offset(firstColumn, cropBottom), 1.dp.toPx())
            val secondColumn = cropWidth * 2.0f / 3.0f + cropLeft
            drawLine(gridColor, Offset(secondColumn, cropTop), Offset(secondColumn, cropBottom), 1.dp.toPx())
            val firstRow = cropHeight / 3.0f + cropTop
            drawLine(gridColor, Offset(cropLeft, firstRow), Offset(cropRight, firstRow), 1.dp.toPx())
            val secondRow = 2.0f * cropHeight / 3.0f + cropTop
            drawLine(gridColor, Offset(cropLeft, secondRow), Offset(cropRight, secondRow), 1.dp.toPx())

            // The 2dp outline is drawn after the grid, so it sits on top of the grid line ends.
            drawRect(
                Color.White,
                Offset(cropLeft, cropTop),
                Size(cropWidth, cropHeight),
                style = Stroke(width = 2.dp.toPx())
            )

            // Corner handles
            listOf(
                Offset(cropLeft, cropTop),
                Offset(cropRight, cropTop),
                Offset(cropLeft, cropBottom),
                Offset(cropRight, cropBottom)
            ).forEach { corner ->
                drawCircle(Color.White, 7.dp.toPx(), corner)
            }
        }
    }
}
