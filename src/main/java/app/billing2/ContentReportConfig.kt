/*
 * Holds the report base URL and a device identifier read at construction.
 */
package app.billing2

import android.content.Context
import app.device.DeviceIdProvider

class ContentReportConfig(context: Context, val baseUrl: String) {

    val deviceId: String = DeviceIdProvider(context.applicationContext).provide()

}
