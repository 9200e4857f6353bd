package app.common

import app.home.HomeScreens
import app.home.hairstyles

/** The name strings of the styles a generation can use. */
object StyleResources {
    /** The name string of the hairstyle or feature preset [styleId], or null for an unknown id. */
    @JvmStatic
    fun stringValue(styleId: String): Int? =
        hairstyles.firstOrNull { it.id == styleId }?.nameRes
            ?: HomeScreens.categories.flatMap { it.presets }.firstOrNull { it.id == styleId }?.titleRes
}
