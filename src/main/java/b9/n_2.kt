package b9

/** Kotlin's Unit under its shortened name. */
object n_2 {
    @JvmField
    val a: Unit = Unit
}
