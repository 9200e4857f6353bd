package c8

/** A no-argument function under its shortened name. */
typealias d_2 = Function0<Any?>
