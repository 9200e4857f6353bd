/*
 * Builds the native ad card as an Android view tree and shows it in Compose. invoke places an
 * AndroidView whose factory is createView. createView stacks the label, headline, body and button
 * in a padded vertical LinearLayout, then wraps that column in a NativeAdView that is told which
 * child shows which asset of [ad]. Text sizes are in sp, while padding and corner radius are
 * converted from dp by the display density.
 */
package app.ads.banner

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import o0.emit

/**
 * The native ad card's content: an ad label, the headline, the body and the call-to-action button in a
 * NativeAdView registered with the ad. Colours are the theme's, as ARGB ints.
 */
class NativeAdContentBody(
    val ad: NativeAd,
    val textColor: Int,
    val secondaryTextColor: Int,
    val buttonColor: Int,
    val buttonTextColor: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        composer.emit {
            // There is no update block, so the view keeps the ad and colours it was built with for
            // as long as this AndroidView stays in the composition.
            AndroidView(factory = ::createView, modifier = Modifier.fillMaxWidth())
        }
    }

    private fun createView(context: Context): View {
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels and truncates: 12 dp at density 2.75 is 33 px, and at 1.5 it is 18
        // px.
        val padding = (12 * density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val label = TextView(context).apply {
            text = "Ad"
            setTextColor(secondaryTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        }
        val headline = TextView(context).apply {
            text = ad.headline
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        val body = TextView(context).apply {
            text = ad.body
            setTextColor(secondaryTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            // GONE rather than INVISIBLE, so a missing body takes no room; the headline has no
            // such check.
            visibility = if (ad.body.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        val action = Button(context).apply {
            text = ad.callToAction
            setTextColor(buttonTextColor)
            background = GradientDrawable().apply {
                setColor(buttonColor)
                cornerRadius = 20 * density
            }
            visibility = if (ad.callToAction.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        column.addView(label)
        column.addView(headline)
        column.addView(body)
        column.addView(action)
        // The three asset views are registered before setNativeAd, so the ad is bound with its
        // headline, body and button views already known; the Ad label is not registered as an
        // asset.
        return NativeAdView(context).apply {
            addView(column)
            setHeadlineView(headline)
            setBodyView(body)
            setCallToActionView(action)
            setNativeAd(ad)
        }
    }
}
