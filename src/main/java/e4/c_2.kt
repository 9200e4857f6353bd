package e4

import androidx.lifecycle.LifecycleObserver

/** A lifecycle observer under its shortened name. */
typealias c_2 = LifecycleObserver
