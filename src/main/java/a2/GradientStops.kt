package a2

/**
 * The colour stops of a gradient colour XML: core's GradientColorInflaterCompat.ColorStops, which the served
 * androidx.core keeps package-private, in the shape the compiled copy uses it.
 */
class GradientStops {
    @JvmField val colors: IntArray
    @JvmField val offsets: FloatArray

    constructor(colors: List<Int>, offsets: List<Float>) {
        this.colors = colors.toIntArray()
        this.offsets = offsets.toFloatArray()
    }

    constructor(start: Int, end: Int) {
        colors = intArrayOf(start, end)
        offsets = floatArrayOf(0f, 1f)
    }

    constructor(start: Int, center: Int, end: Int) {
        colors = intArrayOf(start, center, end)
        offsets = floatArrayOf(0f, 0.5f, 1f)
    }
}
