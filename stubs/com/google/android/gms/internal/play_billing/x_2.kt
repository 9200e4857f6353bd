// Stand-in for an SDK-internal log helper (x_2 under play_billing; no served jar has it); only the member AppUtils calls.
package com.google.android.gms.internal.play_billing

import android.util.Log

object x_2 {
    /** Logs [message] under [tag] as a warning. */
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.w(tag, message)
    }
}
