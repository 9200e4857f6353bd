package o9

/** LevelPlayInitializer's callbacks: onSuccess takes nothing, onError the failure message. */
typealias SuccessCallback = Function0<Any?>
typealias ErrorCallback = Function1<Any?, Any?>
