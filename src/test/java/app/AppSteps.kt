package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.billing.BillingViewModel
import app.device.DeviceIdProvider
import java.io.File
import org.robolectric.Shadows.shadowOf

/** Steps that the tests take in MainActivity. */
typealias MainActivityRule = AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>

fun MainActivityRule.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

/** Entitles this device (both ids the app may hold under Robolectric) for an hour and refreshes the app's state. */
fun MainActivityRule.becomePro(backend: BackendRule) {
    val billing = ViewModelProvider(activity)[BillingViewModel::class.java]
    for (id in setOf(DeviceIdProvider(activity).get(), DeviceIdProvider(billing.getApplication()).get())) {
        backend.server.entitle(id, System.currentTimeMillis() + 3_600_000)
    }
    onNodeWithText("Restore purchase").performClick()
    waitUntil(30_000) { !shown("Upgrade to Pro") }
}

/** Answers the content picker that the app started with a plain 120x160 photo. */
fun MainActivityRule.pickAPhoto() {
    val file = File(activity.cacheDir, "face.png")
    Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 160, 140)) }
        .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    val picker = shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}
