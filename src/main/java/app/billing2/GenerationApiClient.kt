/*
 * Talks to the generation backend over HttpURLConnection. createGeneration moves to the IO
 * dispatcher, uploads the photo and the optional mask through uploadImage, then posts a JSON
 * generation request and turns the reply into a GenerationResult via parseGeneration. Each upload
 * first asks /api/v2/uploads for a ticket, then writes the raw bytes to the URL the ticket names.
 * fetchStatus runs a status job on the IO dispatcher and turns any IOException into null. Backend
 * calls share openConnection's base URL, timeouts and device headers, and readResponse turns
 * non-2xx replies into IOExceptions with localized messages.
 */
package app.billing2

import android.content.Context
import android.net.Uri
import com.lythe.newyouai.website.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.compose.banner.GenerationStatus
import app.compose.banner.GenerationResult

class GenerationApiClient(
  @JvmField val context: Context,
  private val backendBaseUrl: String,
  private val deviceId: String
) : GenerationApi {
  /**
   * Switches to Dispatchers.IO and runs UploadGenerationJob with this client and every argument,
   * so the caller gets the job's result, or the exception it throws.
   */
  override suspend fun createGeneration(
    imageUri: Uri,
    maskUri: Uri?,
    styleId: String,
    styleName: String,
    idempotencyKey: String,
    rewardAdSessionId: String?
  ): GenerationResult = withContext(
    Dispatchers.IO,
    UploadGenerationJob(this, imageUri, maskUri, styleId, styleName, idempotencyKey, rewardAdSessionId, null)
      as suspend CoroutineScope.() -> GenerationResult
  )

  /** createGeneration's blocking body, which UploadGenerationJob runs on the IO dispatcher. */
  fun postGeneration(
    imageUri: Uri,
    maskUri: Uri?,
    styleId: String,
    styleName: String,
    idempotencyKey: String,
    rewardAdSessionId: String?
  ): GenerationResult {
    // Both uploads finish before the generation request is opened, so a failing mask upload throws
    // after the photo's upload has already succeeded.
    val uploadId = uploadImage(imageUri)
    val referenceUploadId = maskUri?.let { uploadImage(it) }
    val connection = openConnection("/api/v2/generations")
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    // The caller's key is sent as a header, and the backend's REQUEST_IN_PROGRESS and
    // IDEMPOTENCY_CONFLICT replies are mapped to their own messages in readResponse.
    connection.setRequestProperty("Idempotency-Key", idempotencyKey)

    try {
      val payload = JSONObject()
        .put("uploadId", uploadId)
        .put("styleId", styleId)
        .put("styleName", styleName)
      referenceUploadId?.let {
        payload.put("referenceUploadId", it)
      }
      // A blank session id is left out of the payload, just like a null one.
      rewardAdSessionId?.takeIf { sessionId -> sessionId.isNotBlank() }?.let {
        payload.put("rewardSessionId", it)
      }
      val payloadBytes = payload.toString().toByteArray(Charsets.UTF_8)
      // Must be set before outputStream is opened; it uses the encoded byte count, which is larger
      // than the string length when a style name has non-ASCII characters.
      connection.setFixedLengthStreamingMode(payloadBytes.size)
      connection.outputStream.use { stream ->
        stream.write(payloadBytes)
      }
      return parseGeneration(connection)
    } finally {
      // Runs whether the write, the read or the parse throws, so the connection is released on
      // every path.
      connection.disconnect()
    }
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class)
    fun postGeneration(
      client: GenerationApiClient, imageUri: Uri, maskUri: Uri?, styleId: String, styleName: String,
      idempotencyKey: String, rewardAdSessionId: String?
    ): GenerationResult = client.postGeneration(imageUri, maskUri, styleId, styleName, idempotencyKey, rewardAdSessionId)
  }

  /**
   * Only an IOException becomes null; any other exception from the job reaches the caller.
   */
  override suspend fun fetchStatus(generationId: String): GenerationResult? =
    try {
      withContext(Dispatchers.IO, FetchGenerationJob(generationId, this, null) as suspend CoroutineScope.() -> GenerationResult)
    } catch (error: IOException) {
      null
    }

  @Throws(IOException::class)
  fun openConnection(path: String): HttpURLConnection {
    // Every path starts with a slash, so trimming the base's trailing slashes keeps a base of "x/"
    // plus "/api/v2/uploads" to a single slash.
    val url = URL(backendBaseUrl.trimEnd('/') + path)
    val connection = url.openConnection() as HttpURLConnection
    connection.connectTimeout = 20_000
    connection.readTimeout = 45_000
    connection.useCaches = false
    connection.setRequestProperty("Accept", "application/json")
    connection.setRequestProperty("X-Device-Id", deviceId)
    connection.setRequestProperty("X-App-Channel", "website")
    return connection
  }

  private fun HttpURLConnection.readResponse(requireBody: Boolean = true): String {
    val status = responseCode
    // Non-2xx bodies come from errorStream, which can be null; orEmpty turns that case into an
    // empty body.
    val stream = if (status in 200..299) inputStream else errorStream
    val responseBody = stream
      ?.bufferedReader(Charsets.UTF_8)
      ?.use { reader -> reader.readText() }
      .orEmpty()
    if (status in 200..299) {
      // The raw upload passes requireBody = false, so for it only the status is checked.
      if (requireBody && responseBody.isBlank()) {
        throw IOException(context.getString(R.string.empty_service_response))
      }
      return responseBody
    }

    // Known service error codes get a localized message; otherwise the service's own message is used.
    val errorBody = runCatching { JSONObject(responseBody) }.getOrNull()
    val serviceErrorCode = errorBody?.optString("code")
    // A body that is not JSON, or that has no message, falls back to service_request_failed with
    // the status, e.g. 502 with an HTML page; an unlisted code still uses the service's own
    // message.
    val message = errorBody?.optString("message")?.takeIf { it.isNotBlank() } ?: context.getString(R.string.service_request_failed, status)
    throw IOException(
      when (serviceErrorCode) {
        "DAILY_QUOTA_EXCEEDED" -> context.getString(R.string.daily_quota_exceeded)
        "REWARDED_AD_REQUIRED" -> context.getString(R.string.rewarded_ad_required)
        "RATE_LIMITED" -> context.getString(R.string.generation_rate_limited)
        "REQUEST_IN_PROGRESS" -> context.getString(R.string.request_in_progress)
        "IDEMPOTENCY_CONFLICT" -> context.getString(R.string.idempotency_conflict)
        else -> message
      }
    )
  }

  fun parseGeneration(connection: HttpURLConnection): GenerationResult {
    val response = JSONObject(connection.readResponse())
    // A missing status field, or a name outside GenerationStatus, becomes the unknown-status
    // IOException; uppercase makes "succeeded" match SUCCEEDED.
    val status = runCatching {
      GenerationStatus.valueOf(response.getString("status").uppercase(Locale.ROOT))
    }.getOrElse {
      throw IOException(context.getString(R.string.unknown_generation_status))
    }
    return GenerationResult(
      id = response.getString("id"),
      status = status,
      progress = response.optInt("progress", if (status == GenerationStatus.SUCCEEDED) 100 else 0).coerceIn(0, 100),
      resultImageUrl = response.takeIf { it.has("resultUrl") && !it.isNull("resultUrl") }?.optString("resultUrl")?.takeIf { it.isNotBlank() },
      errorMessage = response.takeIf { it.has("errorMessage") && !it.isNull("errorMessage") }?.optString("errorMessage")?.takeIf { it.isNotBlank() }
    )
  }

  private fun uploadImage(uri: Uri): String {
    // The whole photo is read into memory before the size check.
    val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
      ?: throw IOException(context.getString(R.string.cannot_read_selected_photo))
    // The limit is 10 MiB, and the same 10 fills the message placeholder.
    if (bytes.size > 10 * 1024 * 1024) {
      throw IOException(context.getString(R.string.photo_upload_too_large, 10))
    }
    // Detect the image type from its magic bytes, falling back to the declared MIME type.
    val header = bytes.take(12)
    val detectedType = when {
      header.size >= 3 && header[0] == 0xff.toByte() && header[1] == 0xd8.toByte() && header[2] == 0xff.toByte() -> "image/jpeg"
      header.size >= 8 && header[0] == 0x89.toByte() && header[1] == 0x50.toByte() && header[2] == 0x4e.toByte() &&
        header[3] == 0x47.toByte() -> "image/png"
      header.size >= 12 && header.take(4).toByteArray() contentEquals "RIFF".toByteArray(Charsets.UTF_8) &&
        header.drop(8).take(4).toByteArray() contentEquals "WEBP".toByteArray(Charsets.UTF_8) -> "image/webp"
      else -> null
    }
    // For example, a resolver type of "Image/PNG; q=1" becomes "image/png"; with neither a
    // detected type nor a resolver type, image/jpeg is assumed.
    val contentType = detectedType ?: context.contentResolver.getType(uri)
      ?.substringBefore(';')
      ?.lowercase(Locale.ROOT) ?: "image/jpeg"

    val ticketRequest = JSONObject()
      .put("contentType", contentType)
      .put("sizeBytes", bytes.size)

    val ticketConnection = openConnection("/api/v2/uploads")
    ticketConnection.requestMethod = "POST"
    ticketConnection.doOutput = true
    ticketConnection.setRequestProperty("Content-Type", "application/json")
    val ticket = try {
      val ticketRequestBytes = ticketRequest.toString().toByteArray(Charsets.UTF_8)
      ticketConnection.setFixedLengthStreamingMode(ticketRequestBytes.size)
      ticketConnection.outputStream.use { stream ->
        stream.write(ticketRequestBytes)
      }
      val ticketResponse = ticketConnection.readResponse()
      // A 2xx reply that is not a JSON object is reported as an empty service response.
      runCatching { JSONObject(ticketResponse) }.getOrElse {
        throw IOException(context.getString(R.string.empty_service_response))
      }
    } finally {
      ticketConnection.disconnect()
    }

    val uploadId = requireString("id", ticket)
    val uploadUrl = requireString("uploadUrl", ticket)
    val uploadHeaders = ticket.optJSONObject("headers")
    // The upload URL is opened directly rather than through openConnection, so it gets no Accept
    // or device headers and the base URL is not applied.
    val uploadConnection = (URL(uploadUrl).openConnection() as HttpURLConnection).apply {
      // Uses PUT when the ticket names no method.
      requestMethod = ticket.optString("method", "PUT")
      doOutput = true
      connectTimeout = 20_000
      readTimeout = 45_000
      useCaches = false
      setFixedLengthStreamingMode(bytes.size)
      setRequestProperty("Content-Type", contentType)
      // Ticket headers are set after Content-Type, so a Content-Type supplied by the ticket
      // replaces the detected one.
      uploadHeaders?.keys()?.forEach { headerName ->
        setRequestProperty(headerName, uploadHeaders.optString(headerName))
      }
    }
    try {
      uploadConnection.outputStream.use { stream -> stream.write(bytes) }
      uploadConnection.readResponse(requireBody = false)
    } finally {
      uploadConnection.disconnect()
    }
    // Only the ticket id is returned, and the generation payload refers to the upload by that id.
    return uploadId
  }

  /** The non-blank string under [key] of a backend answer; a missing or blank one is an empty response. */
  private fun requireString(key: String, json: JSONObject): String =
    json.optString(key).takeIf { json.has(key) && !json.isNull(key) && it.isNotBlank() }
      ?: throw IOException(context.getString(R.string.empty_service_response))
}
