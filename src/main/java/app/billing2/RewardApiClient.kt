/*
 * Wraps HTTP access to the reward-session service: openConnection builds a connection with
 * timeouts and a device-id header, the suspend methods move work onto the IO dispatcher, and
 * parseResponse turns the status and JSON body into a RewardSession or an IOException with a
 * localized message.
 */
package app.billing2

import android.content.Context

import app.config.AdProvider
import app.device.DeviceIdProvider

import com.lythe.newyouai.website.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

import org.json.JSONObject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RewardApiClient(
    val context: Context,
    private val baseUrl: String
) {
    /**
     * Read once per client and sent as X-Device-Id on every connection.
     */
    private val deviceId = DeviceIdProvider(context).get()

    @Throws(IOException::class)
    fun openConnection(path: String): HttpURLConnection {
        // Trailing slashes on the base are trimmed, so a base ending in "/" plus
        // "/api/v2/reward-sessions" gives a single slash between them.
        val url = URL("${baseUrl.trimEnd('/')}${path}")
        return (url.openConnection() as HttpURLConnection).apply {
            connectTimeout = 20_000
            readTimeout = 30_000
            useCaches = false
            setRequestProperty("Accept", "application/json")
            setRequestProperty("X-Device-Id", deviceId)
        }
    }

    /** POST /api/v2/reward-sessions for [provider], on the IO dispatcher. */
    suspend fun createRewardSession(provider: AdProvider): RewardSession =
        withContext(Dispatchers.IO) { CreateRewardSession(provider, this@RewardApiClient)() }

    /** GET /api/v2/reward-sessions/{id}, on the IO dispatcher. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchRewardSession(id: String): RewardSession =
        withContext(Dispatchers.IO, FetchRewardSessionJob(id, this, null) as suspend CoroutineScope.() -> RewardSession)

    @Throws(IOException::class)
    fun parseResponse(connection: HttpURLConnection): RewardSession {
        val status = connection.responseCode
        // Error replies arrive on errorStream, which can be null, so the payload falls back to an
        // empty string.
        val stream = if (status in 200..299) connection.inputStream else connection.errorStream
        val payload = stream?.bufferedReader()?.use { it.readText() }.orEmpty()

        if (status !in 200..299) {
            // Prefers a non-blank "message" field from the error JSON, and otherwise uses the
            // status-formatted text, as for a 404 with an empty body.
            val message = runCatching { JSONObject(payload) }
                .getOrNull()
                ?.optString("message")
                ?.takeIf { it.isNotBlank() }
                ?: context.getString(R.string.service_request_failed, status)
            throw IOException(message)
        }

        val json = runCatching { JSONObject(payload) }.getOrElse {
            throw IOException(context.getString(R.string.empty_service_response))
        }
        val state = runCatching {
            // The status is uppercased before lookup, so a lowercase value maps to its
            // SessionState constant, and an unknown value throws IOException.
            SessionState.valueOf(json.getString("status").uppercase(Locale.ROOT))
        }.getOrElse {
            throw IOException(context.getString(R.string.reward_status_unknown))
        }
        return RewardSession(
            id = json.getString("id"),
            customData = json.getString("customData"),
            providerUserId = json.optString("providerUserId", json.getString("customData")),
            status = state
        )
    }
}
