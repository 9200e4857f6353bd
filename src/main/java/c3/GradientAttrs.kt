package c3

/** androidx.core's styleables for gradient colour XML. */
object GradientAttrs {
    @JvmField val GRADIENT_COLOR: IntArray = androidx.core.R.styleable.GradientColor
    @JvmField val GRADIENT_COLOR_ITEM: IntArray = androidx.core.R.styleable.GradientColorItem
}
