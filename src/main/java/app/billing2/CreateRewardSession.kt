/*
 * POSTs a JSON body naming the configured provider to the reward-sessions endpoint, using a
 * connection prepared by RewardApiClient and turning the reply into a RewardSession through its
 * parseResponse.
 */
package app.billing2

import app.config.AdProvider
import com.lythe.newyouai.website.R

import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException

import org.json.JSONObject

class CreateRewardSession(
    private val config: AdProvider,
    private val api: RewardApiClient
) {
    suspend operator fun invoke(): RewardSession {
        var connection: HttpURLConnection? = null
        try {
            val created = api.openConnection("/api/v2/reward-sessions")
            connection = created
            val body = JSONObject()
                .put("provider", config.provider)
                .toString()
                .toByteArray(Charsets.UTF_8)
            created.requestMethod = "POST"
            created.doOutput = true
            created.setRequestProperty("Content-Type", "application/json")
            // Fixed-length mode sends the exact byte count as Content-Length, and it must be set
            // before the output stream is opened.
            created.setFixedLengthStreamingMode(body.size)
            created.outputStream.use { output -> output.write(body) }
            return api.parseResponse(created)
        } catch (e: UnknownHostException) {
            // An unresolvable host becomes an IOException with a localized message, keeping the
            // original exception as its cause.
            throw IOException(api.context.getString(R.string.service_host_unavailable), e)
        } finally {
            // Runs on every exit path, so the connection is released even when parseResponse
            // throws.
            connection?.disconnect()
        }
    }
}
