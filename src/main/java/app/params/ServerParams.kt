package app.params

import java.net.URLEncoder

/**
 * The rewarded ad's server-to-server parameters in the form LevelPlay passes to the reward callback:
 * `key=value` pairs joined by `&`, each key and value URL-encoded.
 */
object ServerParams {
    @JvmStatic
    fun build(params: String): String = params.split('&').filter { it.isNotBlank() }.joinToString("&") { pair ->
        val key = pair.substringBefore('=')
        val value = pair.substringAfter('=', "")
        URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
    }
}
