package d

/** A back-handling entry; c is the action it runs when back is pressed. */
class h_2(@JvmField val c: () -> Unit)
