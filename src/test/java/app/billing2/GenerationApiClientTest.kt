/*
 * Robolectric tests of GenerationApiClient against a BackendServer on a free port, with a small
 * JPEG-headed file in the cache dir as the photo. create wraps createGeneration with a chosen
 * idempotency key and style. message runs a block and returns the IOException's message, failing
 * the test if nothing is thrown. Together they check that a repeated key returns the same
 * generation, how server errors become the app's messages, and how a status id is encoded.
 */
package app.billing2

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The generation client against the backend stand-in: its error messages and the idempotent retry. */
@RunWith(RobolectricTestRunner::class)
class GenerationApiClientTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val server = BackendServer.start(0)
    /**
     * A client for device-1, the id the tests entitle.
     */
    private val client = GenerationApiClient(context, server.baseUrl(), "device-1")
    private val photo = Uri.fromFile(File(context.cacheDir, "photo.jpg").apply {
        // A JPEG's first bytes; the stand-in fails its generation later, which these tests don't reach.
        writeBytes(byteArrayOf(0xff.toByte(), 0xd8.toByte(), 0xff.toByte(), 0xe0.toByte()) + ByteArray(64))
    })

    @After
    fun stop() = server.stop()

    /**
     * key is the idempotency key; the photo and names stay fixed unless styleId is passed.
     */
    private fun create(key: String, styleId: String = "wolf_cut") =
        runBlocking { client.createGeneration(photo, null, styleId, "Wolf cut", key, null) }

    private fun message(block: () -> Unit): String? = try {
        block()
        // fail throws an AssertionError, not an IOException, so the catch below does not swallow
        // it.
        fail("expected an IOException")
        null
    } catch (e: IOException) {
        e.message
    }

    @Test
    fun aRepeatedKeyGetsTheSameGenerationAndAnotherBodyUnderItConflicts() {
        // Entitled for one minute, with a quota of one generation a day.
        server.entitle("device-1", System.currentTimeMillis() + 60_000)
        server.setDailyQuota(1)
        val first = create("key-1")
        // Same key and same body give the same id without using the quota again.
        assertEquals(first.id, create("key-1").id)
        // The same key with another style conflicts.
        assertEquals("This request conflicts with an earlier one", message { create("key-1", styleId = "hime_cut") })
        // A new key counts against the quota of one, which is already used.
        assertEquals("You have reached today's generation limit. Please try again tomorrow.", message { create("key-2") })
    }

    @Test
    fun serviceErrorsBecomeTheAppsMessages() {
        // Here the device has no entitlement, and the first create is refused with the ad message.
        assertEquals("Please watch the ad before generating", message { create("key-1") })
        server.route("POST", "/api/v2/generations") { BackendServer.Response(500, "text/plain", "oops".toByteArray()) }
        assertEquals("The service request failed (HTTP 500)", message { create("key-2") })
        server.route("POST", "/api/v2/generations") {
            BackendServer.Response.json(400, JSONObject().put("code", "BAD_STYLE").put("message", "No such style"))
        }
        assertEquals("No such style", message { create("key-3") })
        server.route("POST", "/api/v2/generations") {
            BackendServer.Response.json(200, JSONObject().put("id", "g1").put("status", "paused"))
        }
        // A 200 answer with an unrecognised status still fails.
        assertEquals("Unknown generation status", message { create("key-4") })
        val unreachable = GenerationApiClient(context, "http://backend.invalid", "device-1")
        assertEquals("The service cannot be reached. Check your connection.",
            message { runBlocking { unreachable.createGeneration(photo, null, "wolf_cut", "Wolf cut", "key-5", null) } })
    }

    @Test
    fun aStatusReadEncodesTheIdAndAnUnreadableAnswerIsNull() {
        assertNull(runBlocking { client.fetchStatus("a/b c") })
        // The slash is encoded as %2F and the space as +, so the id stays one path segment.
        assertTrue(server.requests().toString(), "GET /api/v2/generations/a%2Fb+c" in server.requests())
    }
}
