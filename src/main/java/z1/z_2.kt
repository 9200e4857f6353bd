package z1

/** ComposeUiNode's factory and setter types under their shortened names. */
typealias z_2 = () -> Any?
typealias h_2 = Function2<Nothing, Nothing, Unit>
