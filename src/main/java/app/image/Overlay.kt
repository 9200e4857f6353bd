package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.lythe.newyouai.website.R

/**
 * The free-tier mark on a result: a copy of [bitmap] with the app's name written small and
 * translucent in the lower right corner.
 */
fun overlayBitmap(context: Context, bitmap: Bitmap): Bitmap {
    val marked = bitmap.copy(Bitmap.Config.ARGB_8888, true)
    val canvas = Canvas(marked)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        alpha = 170
        typeface = Typeface.DEFAULT_BOLD
        textSize = maxOf(12f, marked.width * 0.05f)
        textAlign = Paint.Align.RIGHT
        setShadowLayer(textSize / 8f, 0f, 0f, Color.argb(120, 0, 0, 0))
    }
    val margin = paint.textSize * 0.6f
    canvas.drawText(context.getString(R.string.app_name), marked.width - margin, marked.height - margin, paint)
    return marked
}
