/*
 * Robolectric test of DiagnosticReportSender's limits against BackendRule's server. log builds
 * failure entries numbered by n, so the request ids show which logs reached the server. send runs
 * one report synchronously with the given message and logs. A single test checks, in order,
 * trimming and caps, the size limit, the empty-report rule, and how server refusals become
 * exception messages, all on the same server.
 */
package app.billing2

import androidx.test.core.app.ApplicationProvider
import app.BackendRule
import backend.BackendServer
import generation.diagnostics.GenerationFailureLog
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The diagnostic report's rules, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DiagnosticReportSenderTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * n sets the local id, the timestamp 1000 + n and the request id; errorMessage lets a test
     * make entries large.
     */
    private fun log(n: Int, errorMessage: String = "timeout") = GenerationFailureLog(
        "local-$n", 1_000L + n, "request-$n", null, "bob", "poll", "IOException", errorMessage,
        "1.0.5-website", 5, "website", 35, "Robolectric",
    )

    private fun send(message: String, logs: List<GenerationFailureLog>) = runBlocking {
        DiagnosticReportSender(message, logs, DiagnosticReportConfig(ApplicationProvider.getApplicationContext(), backend.server.baseUrl())).send()
    }

    @Test
    fun theReportKeepsToItsLimitsAndTellsTheServersError() {
        // The message is trimmed and cut to 500 characters; at most five logs go, without their local ids.
        send("  " + "m".repeat(600) + "  ", (1..7).map { log(it) })
        // single() checks that exactly one report arrived.
        val report = backend.server.diagnosticReports().single()
        assertEquals("GENERATION_FAILURE", report.getString("category"))
        assertEquals("m".repeat(500), report.getString("message"))
        val logs = report.getJSONArray("logs")
        // Example: seven logs go in and request-1 to request-5 come out, in the order given.
        assertEquals((1..5).map { "request-$it" }, (0 until logs.length()).map { logs.getJSONObject(it).getString("requestId") })
        assertFalse(logs.getJSONObject(0).has("localId"))

        // Past 16 KiB nothing is sent.
        val requests = backend.server.requests().size
        // Five logs with 4000-character errors pass 16 KiB (16384 bytes) on their error text
        // alone, since 5 × 4000 = 20000.
        val large = assertThrows(IOException::class.java) { send("big", (1..5).map { log(it, "e".repeat(4_000)) }) }
        assertEquals("Diagnostic report is too large", large.message)
        // The request count is unchanged, so the size check comes before any request.
        assertEquals(requests, backend.server.requests().size)

        // Neither a message nor a log: nothing to report.
        assertThrows(IllegalArgumentException::class.java) { send("   ", emptyList()) }

        // A refusal reads the server's JSON message, else the status.
        backend.server.route("POST", "/api/v2/diagnostic-reports") { throw BackendServer.HttpError(503, "PAUSED", "Reports are paused") }
        assertEquals("Reports are paused", assertThrows(IOException::class.java) { send("hi", emptyList()) }.message)
        backend.server.route("POST", "/api/v2/diagnostic-reports") { BackendServer.Response(502, "text/plain", "bad gateway".toByteArray()) }
        // A non-JSON body falls back to the HTTP status.
        assertEquals("HTTP 502", assertThrows(IOException::class.java) { send("hi", emptyList()) }.message)
        // Still one report: none of the later sends were stored.
        assertEquals(1, backend.server.diagnosticReports().size)
    }
}
