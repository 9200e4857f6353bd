package b9

/** A queued LevelPlay init caller: the Pair (onSuccess, onError) that LevelPlayInitializer keeps. */
typealias PendingCallback = Pair<Any?, Any?>

val Pair<Any?, Any?>.onSuccess: Any? get() = first
val Pair<Any?, Any?>.onError: Any? get() = second
