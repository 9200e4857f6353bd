package androidx.lifecycle

/** LifecycleOwner under its shortened name; b(observer) is removeObserver. */
typealias w_2 = LifecycleOwner

fun LifecycleOwner.getLifecycle(): Lifecycle = lifecycle

fun Lifecycle.b(observer: LifecycleObserver) = removeObserver(observer)
