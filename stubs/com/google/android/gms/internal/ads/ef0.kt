package com.google.android.gms.internal.ads

import kotlinx.coroutines.delay

/**
 * Stand-in for Google Mobile Ads' internal ef0 (the SDK is not served here), with the one member
 * the motion copy calls: F suspends for [delayMs] milliseconds.
 */
class ef0 {
    suspend fun F(delayMs: Long, startTime: Long) {
        delay(delayMs)
    }
}
