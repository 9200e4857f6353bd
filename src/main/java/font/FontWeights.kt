package font

object FontWeights {
    /** The weight of card headings: SemiBold. */
    @JvmField
    val heading: o2.k = o2.k.f
}
