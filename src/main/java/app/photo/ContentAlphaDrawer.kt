package app.photo

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect

// Draws only the left part of the content, as wide as the given fraction of its width.
val CONTENT_ALPHA_DRAWER: ContentDrawScope.(fraction: Float) -> Unit = drawer@{ fraction ->
    clipRect(right = size.width * fraction, bottom = size.height) {
        this@drawer.drawContent()
    }
}
