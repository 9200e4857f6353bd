/*
 * Builds one JSON support report from a trimmed feedback message and at most five failure logs.
 * Before any connection is opened, an empty report is rejected and one over 16 KiB throws. The
 * report is then posted with the device identifier and a fixed channel header. A reply outside 2xx
 * becomes an IOException, with its text taken from the server's JSON message field when there is
 * one.
 */
package app.billing2

import generation.diagnostics.GenerationFailureLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends a lightweight support report containing optional feedback and recent diagnostic logs.
 */
class DiagnosticReportSender(
    private val message: String,
    private val logs: List<GenerationFailureLog>,
    private val config: DiagnosticReportConfig,
) {

    suspend fun send() {
        // Fails with IllegalArgumentException unless there is a non-blank message or at least one
        // log. A blank message with logs is still sent, as an empty string.
        require(!message.isBlank() || logs.isNotEmpty()) {
            "Feedback must include a message or diagnostic log"
        }
        val payload = JSONObject()
            .put("category", "GENERATION_FAILURE")
            .put("message", message.trim().take(500))

        val logsArray = JSONArray()
        // Only the first five logs are included, and each is sent without its localId key.
        logs.take(5).forEach { log ->
            logsArray.put(log.toJson().apply { remove("localId") })
        }
        payload.put("logs", logsArray)

        val body = payload.toString().toByteArray(Charsets.UTF_8)
        // The limit applies to the encoded bytes (16 × 1024 = 16384), not to the character count.
        if (body.size > 16 * 1024) {
            throw IOException("Diagnostic report is too large")
        }
        val endpoint = config.baseUrl.trimEnd('/') + "/api/v2/diagnostic-reports"
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.useCaches = false
        connection.connectTimeout = 20_000
        connection.readTimeout = 20_000
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("X-Device-Id", config.deviceId)
        connection.setRequestProperty("X-App-Channel", "website")
        connection.setFixedLengthStreamingMode(body.size)
        try {
            connection.outputStream.use { output -> output.write(body) }

            val code = connection.responseCode
            if (code !in 200..299) {
                val errorBody = connection.errorStream?.bufferedReader()?.use { it.readText() }
                // If the error body is missing, is not JSON, or has a blank message, the text
                // falls back to "HTTP" plus the status code.
                val message = runCatching { JSONObject(errorBody.orEmpty()).optString("message") }
                    .getOrNull()
                    ?.takeIf { !it.isBlank() }
                    ?.let { it.take(300) }
                    ?: "HTTP $code"
                throw IOException(message)
            }
        } finally {
            connection.disconnect()
        }
    }
}
