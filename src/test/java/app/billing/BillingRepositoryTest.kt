/*
 * JVM tests of BillingRepository, each against its own BackendServer on a free port that is
 * stopped afterwards. They check how the entitlement answer is read for active, expired, unknown
 * and expiry-less devices, and that verifySubscription accepts only a token issued through
 * entitle. A repository is built for one device id, so each call acts as that device.
 */
package app.billing

import backend.BackendServer
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class BillingRepositoryTest {
    private val server = BackendServer.start(0)

    @After
    fun stop() = server.stop()

    /**
     * A trailing slash is appended to the server's base url.
     */
    private fun repository(deviceId: String) = BillingRepository(server.baseUrl() + "/", deviceId)

    @Test
    fun entitlementIsParsedActiveExpiredAndWithoutExpiry() = runBlocking {
        // One hour either side of now.
        val future = System.currentTimeMillis() + 3_600_000
        val past = System.currentTimeMillis() - 3_600_000
        server.entitle("active-device", future)
        server.entitle("expired-device", past)

        val active = repository("active-device").fetchEntitlement()
        assertTrue(active.active)
        assertEquals(BackendServer.formatInstant(future), active.expiresAt)

        val expired = repository("expired-device").fetchEntitlement()
        assertFalse(expired.active)
        assertEquals(BackendServer.formatInstant(past), expired.expiresAt)

        val never = repository("new-device").fetchEntitlement()
        assertFalse(never.active)
        assertNull(never.expiresAt)

        // Replaces the route with a body holding only active, to show that a missing expiresAt
        // reads as null.
        server.route("GET", "/api/v2/billing/entitlement") {
            BackendServer.Response.json(200, JSONObject().put("active", true))
        }
        val noExpiry = repository("any-device").fetchEntitlement()
        assertTrue(noExpiry.active)
        assertNull(noExpiry.expiresAt)
    }

    @Test
    fun verifyAcceptsOnlyTokensTheServerGaveOut() = runBlocking {
        // The inner runBlocking is needed because assertThrows takes a plain block, not a suspend
        // one.
        val error = assertThrows(IOException::class.java) {
            runBlocking { repository("device").verifySubscription("made-up-token") }
        }
        assertEquals("The purchase token was not recognised", error.message)
        assertFalse(repository("device").fetchEntitlement().active)

        // The token is issued for another device; verifying it as device makes device itself
        // active.
        val token = server.entitle("purchasing-device", System.currentTimeMillis() + 3_600_000)
        assertTrue(repository("device").verifySubscription(token).active)
        assertTrue(repository("device").fetchEntitlement().active)
    }
}
