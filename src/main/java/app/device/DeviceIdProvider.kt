package app.device

import android.content.Context
import java.util.UUID

/**
 * The id this install sends as `X-Device-Id`: a random UUID made on first use and kept in the
 * app's preferences, so it stays the same until the app's data is cleared.
 */
class DeviceIdProvider(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences("device", Context.MODE_PRIVATE)

    fun get(): String = synchronized(lock) {
        preferences.getString(KEY, null) ?: UUID.randomUUID().toString().also { id ->
            preferences.edit().putString(KEY, id).commit()
        }
    }

    fun provide(): String = get()

    private companion object {
        const val KEY = "device_id"
        val lock = Any()
    }
}
