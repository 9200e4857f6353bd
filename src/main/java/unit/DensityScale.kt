package unit

import androidx.compose.ui.unit.Density

typealias DensityScale = Density

fun DensityScale(density: Float, fontScale: Float): Density = Density(density, fontScale)
