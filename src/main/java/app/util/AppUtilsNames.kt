package app.util

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/** AppUtils' companion members that callers import as top-level functions. */
fun loadBitmap(context: Context, url: String): Bitmap? = AppUtils.loadBitmap(context, url)

@Composable
fun getPrimaryColor(): Color = Color(AppUtils.getPrimaryColor(currentComposer).toULong())

@Composable
fun getSecondaryColor(): Color = Color(AppUtils.getSecondaryColor(currentComposer).toULong())

/** The accent: the primary colour. */
@Composable
fun getAccentColor(): Color = getPrimaryColor()
