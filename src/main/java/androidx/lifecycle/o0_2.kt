package androidx.lifecycle

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/** The shader calculation a text paint derives its shader state from: [brush]'s shader for the packed [size]. */
class o0_2(private val brush: ShaderBrush, private val size: Long) : () -> Shader {
    override fun invoke(): Shader =
        brush.createShader(Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt())))
}
