package app.home

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Whose hairstyles a tab of the hairstyle screen lists, in tab order. */
enum class Gender { WOMEN, MEN }

/** One hairstyle of the hairstyle screen. */
data class Hairstyle(
    val id: String,
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val thumbnailRes: Int,
    val gender: Gender = Gender.WOMEN,
) {
    val key: String get() = id
    val titleRes: Int get() = nameRes
    val imageRes: Int get() = thumbnailRes
}

/** One preset of a feature: a tile of the feature's sheet. */
data class StylePreset(val id: String, @StringRes val titleRes: Int) {
    val key: String get() = id
}

/**
 * A feature of "More features": its texts, its sheet (also the tile's picture), cut into
 * [columns] by [rows] tiles in [presets] order.
 */
data class StyleCollection(
    val id: String,
    @StringRes val titleRes: Int,
    @StringRes val labelRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val imageRes: Int,
    val columns: Int,
    val rows: Int,
    val presets: List<StylePreset>,
) {
    val name: String get() = id
    val styles: List<StylePreset> get() = presets
}
