package app.billing

import app.billing2.FetchEntitlementContinuation
import app.billing2.ProEntitlement
import app.billing2.VerifySubscriptionContinuation
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The backend's billing endpoints at [baseUrl] (the config's `api.generation_base_url`), sent
 * with this install's `X-Device-Id`. Each call runs on the IO dispatcher; the request bodies are
 * FetchEntitlementContinuation and VerifySubscriptionContinuation. A failed call throws.
 */
class BillingRepository(
    private val baseUrl: String,
    private val deviceId: String,
) {
    /** The device's entitlement as the server has it (`GET /api/v2/billing/entitlement`). */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchEntitlement(): ProEntitlement = withContext(
        Dispatchers.IO,
        FetchEntitlementContinuation(this, null) as suspend CoroutineScope.() -> ProEntitlement,
    )

    /** Has the server verify a Play purchase token and answer with the resulting entitlement. */
    @Suppress("UNCHECKED_CAST")
    suspend fun verifySubscription(purchaseToken: String): ProEntitlement = withContext(
        Dispatchers.IO,
        VerifySubscriptionContinuation(this, purchaseToken, null) as suspend CoroutineScope.() -> ProEntitlement,
    )

    private fun openRequest(method: String, path: String, body: JSONObject?): HttpURLConnection {
        val connection = URL(baseUrl.trimEnd('/') + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.connectTimeout = 20_000
        connection.readTimeout = 30_000
        connection.setRequestProperty("Accept", "application/json")
        connection.setRequestProperty("X-Device-Id", deviceId)
        if (body != null) {
            val bytes = body.toString().toByteArray(Charsets.UTF_8)
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.setFixedLengthStreamingMode(bytes.size)
            connection.outputStream.use { it.write(bytes) }
        }
        return connection
    }

    /**
     * Parses `{"active": bool, "expiresAt": "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" | null}`; a missing or
     * blank expiresAt is null. A non-2xx answer throws with the server's message, if it sent one.
     */
    private fun readResponse(connection: HttpURLConnection): ProEntitlement {
        try {
            val status = connection.responseCode
            val ok = status in 200..299
            val text = (if (ok) connection.inputStream else connection.errorStream)
                ?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            if (!ok) {
                val message = runCatching { JSONObject(text).optString("message") }.getOrNull()
                throw IOException(message?.takeIf { it.isNotBlank() } ?: "Billing request failed with HTTP $status")
            }
            val json = try {
                JSONObject(text)
            } catch (e: JSONException) {
                throw IOException("Billing response is not JSON", e)
            }
            return ProEntitlement(
                active = json.optBoolean("active", false),
                expiresAt = if (json.isNull("expiresAt")) null else json.getString("expiresAt").takeIf { it.isNotBlank() },
            )
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        /** What the request bodies call: [openRequest] of [repository]. */
        @JvmStatic
        fun openRequest(repository: BillingRepository, method: String, path: String, body: JSONObject?): HttpURLConnection =
            repository.openRequest(method, path, body)

        /** What the request bodies call: [readResponse] of [repository]. */
        @JvmStatic
        fun readResponse(repository: BillingRepository, connection: HttpURLConnection): ProEntitlement =
            repository.readResponse(connection)
    }
}
