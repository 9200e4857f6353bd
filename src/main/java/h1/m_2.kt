package h1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

/** Brush and ShaderBrush under their shortened names. */
typealias m_2 = Brush
typealias n_2 = ShaderBrush
