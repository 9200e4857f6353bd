/*
 * Holds one recorded failure of a generation request, together with the app and device details at
 * that moment, and turns it into a JSON object whose keys are the property names.
 */
package generation.diagnostics

import org.json.JSONObject

data class GenerationFailureLog(
    val localId: String,
    val occurredAtMs: Long,
    val requestId: String,
    val taskId: String?,
    val styleId: String,
    val phase: String,
    val errorType: String,
    val errorMessage: String,
    val appVersion: String,
    val versionCode: Long,
    val appChannel: String,
    val androidSdk: Int,
    val deviceModel: String,
) {
    /**
     * With org.json, putting a null value removes the key, so an entry without a taskId has no
     * taskId key at all.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("localId", localId)
        .put("occurredAtMs", occurredAtMs)
        .put("requestId", requestId)
        .put("taskId", taskId)
        .put("styleId", styleId)
        .put("phase", phase)
        .put("errorType", errorType)
        .put("errorMessage", errorMessage)
        .put("appVersion", appVersion)
        .put("versionCode", versionCode)
        .put("appChannel", appChannel)
        .put("androidSdk", androidSdk)
        .put("deviceModel", deviceModel)
}
