package com.google.android.gms.internal.play_billing

/** A Runnable that the compiled code types under this shortened name (the delayed resume MultiActionFunction's kind 1 removes). */
typealias a1_2 = Runnable
