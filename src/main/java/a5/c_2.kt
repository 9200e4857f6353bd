package a5

/** Kotlin's NoWhenBranchMatchedException under its shortened name. */
typealias c_2 = NoWhenBranchMatchedException
