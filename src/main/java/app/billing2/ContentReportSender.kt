/*
 * Posts one content report as a small JSON object holding the task id and the reason code, with
 * the config's device identifier in a request header. Each call to send opens its own connection
 * and writes the body with a fixed length. The connection is disconnected in a finally block. A
 * status outside 2xx becomes an IOException.
 */
package app.billing2

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Sends a content report for a generated
 * task to the backend.
 */
class ContentReportSender(
    private val config: ContentReportConfig,
    private val taskId: String,
    private val reason: ModerationCategory,
) {
    @Throws(IOException::class)
    suspend fun send() {
        // Trailing slashes are trimmed so that a base ending in '/' does not produce a double
        // slash before the path.
        val endpoint =
            config.baseUrl.trimEnd('/') + "/api/v2/content-reports"

        val connection =
            URL(endpoint).openConnection() as HttpURLConnection

        connection.apply {
            requestMethod = "POST"
            doOutput = true
            useCaches = false
            connectTimeout = 20_000
            readTimeout = 20_000
            setRequestProperty(
                "Content-Type",
                "application/json",
            )
            setRequestProperty(
                "X-Device-Id",
                config.deviceId,
            )
        }

        try {
            val body =
                JSONObject()
                    .put(
                        "taskId",
                        taskId,
                    ).put(
                        "reason",
                        reason.code,
                    ).toString()
                    .toByteArray(Charsets.UTF_8)

            // The declared length is the UTF-8 byte count, not the character count. It has to be
            // set before the output stream is opened.
            connection.setFixedLengthStreamingMode(body.size)

            connection.outputStream.use { output ->
                output.write(body)
            }

            val code = connection.responseCode

            if (code !in 200..299) {
                // The server's raw error text, cut to 300 characters, becomes the exception
                // message. With no error stream, the status code is used instead.
                val message =
                    connection.errorStream
                        ?.bufferedReader()
                        ?.use { it.readText() }
                        ?.let { text ->
                            text.take(300)
                        }

                throw IOException(
                    message ?: "HTTP ${connection.responseCode}",
                )
            }
        } finally {
            connection.disconnect()
        }
    }
}
