package b9

/** Kotlin's Pair under its shortened name; a and b are first and second. */
typealias h_2 = Pair<Any?, Any?>

val Pair<Any?, Any?>.a: Any? get() = first
val Pair<Any?, Any?>.b: Any? get() = second
