/*
 * Robolectric tests of the pro tier through MainActivity, with BackendRule's server answering
 * entitlements and Play billing unavailable. The viewModel getter looks up BillingViewModel on the
 * current activity each time. entitle writes a server entitlement for the device id that
 * DeviceIdProvider gives for the view model's application. Tests press Upgrade or Restore and then
 * wait up to 30 seconds for the expected text.
 */
package app.billing

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.BackendRule
import app.MainActivity
import app.device.DeviceIdProvider
import app.shown
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The pro tier from the start, with the backend stand-in and no Play Store (billing unavailable). */
@RunWith(RobolectricTestRunner::class)
class ProTierTest {
    private val backend = BackendRule()
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    private val viewModel get() = ViewModelProvider(compose.activity)[BillingViewModel::class.java]

    // Play billing's client retries its connection for some seconds before it answers unavailable.
    private fun waitShown(text: String, shownNow: Boolean = true) =
        compose.waitUntil(30_000) { compose.shown(text) == shownNow }

    // The view model's application: lifecycle's AndroidViewModelFactory keeps the first test's.
    private fun entitle(expiresAtMillis: Long) =
        backend.server.entitle(DeviceIdProvider(viewModel.getApplication()).get(), expiresAtMillis)

    @Test
    fun startAsksTheServerAndSubscribeSaysBillingIsUnavailable() {
        // Waits on the server's request log, so the startup entitlement read has happened before
        // the UI is checked.
        compose.waitUntil(30_000) { "GET /api/v2/billing/entitlement" in backend.server.requests() }
        compose.waitForIdle()
        compose.onNodeWithText("Upgrade to Pro").assertExists()
        assertFalse(viewModel.state.pro)
        compose.onNodeWithText("Upgrade to Pro").performClick()
        waitShown("Google Play billing is unavailable")
        compose.onNodeWithText("Upgrade to Pro").assertExists()
        assertFalse(viewModel.state.pro)
        // busy is false again after the failure, so the button can be pressed again.
        assertFalse(viewModel.state.busy)
    }

    @Test
    fun restoreAsksPlayAndTheServer() {
        entitle(System.currentTimeMillis() + 3_600_000)
        compose.onNodeWithText("Restore purchase").performClick()
        // The upgrade button disappears: the server's entitlement made the user pro even though
        // Play is unavailable.
        waitShown("Upgrade to Pro", shownNow = false)
        // The unavailable message still shows, from the Play side of the restore.
        waitShown("Google Play billing is unavailable")
    }

    @Test
    fun serverEntitlementMakesProUntilItExpires() {
        entitle(System.currentTimeMillis() + 3_600_000)
        compose.onNodeWithText("Restore purchase").performClick()
        waitShown("Upgrade to Pro", shownNow = false)
        assertTrue(viewModel.state.pro)
        // The hour passes: the server's record has lapsed, and the app's timer at expiresAt fires.
        entitle(System.currentTimeMillis() - 1)
        // 61 minutes of main-looper time passes the one-hour expiry without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        waitShown("Upgrade to Pro")
        assertFalse(viewModel.state.pro)
    }

    @Test
    fun manageSubscriptionOpensThePlayStorePage() {
        val activity = compose.activity
        // Called on the UI thread, with the activity to start from.
        compose.runOnUiThread { viewModel.manageSubscription(activity) }
        // Robolectric records the started intent instead of opening anything.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The page carries the sku newyou_pro and the app's own package name.
        assertEquals(
            Uri.parse("https://play.google.com/store/account/subscriptions?sku=newyou_pro&package=${activity.packageName}"),
            intent.data,
        )
    }
}
