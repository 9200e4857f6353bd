package app.overlay

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A dim, touch-blocking layer with a spinner that covers the activity's content while a rewarded ad is shown, so
 * the screen behind cannot be used until the ad closes.
 */
class RewardOverlay(activity: Activity) {
    /** The activity's content frame, where the overlay is attached. */
    val container: ViewGroup? = activity.findViewById(android.R.id.content)

    val view: View = FrameLayout(activity).apply {
        setBackgroundColor(Color.argb(153, 0, 0, 0))
        isClickable = true
        isFocusable = true
        addView(ProgressBar(activity), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Removes the overlay; harmless when it is not attached. */
    fun dismiss() {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
