/*
 * Builds the label of one action button as a three-argument composable lambda that takes a row
 * scope, a composer and a changed-flags integer. The constructor used fixes kind: a StyleOption
 * selection gives kind 0 for effects, and a String key gives kind 1 for hairstyles. Both kinds
 * check in the same order (no photo, no selection, ad loading, ad available, ready) and pass the
 * chosen text to s2_2.b with FontWeight.Medium.
 */
package app.home

import android.net.Uri
import androidx.compose.ui.text.font.FontWeight
import com.lythe.newyouai.website.R
import l0.s2_2
import o0.C
import o0.T
import o0.Y
import o0.q

/**
 * selectedStyle is stored untyped. invoke casts it to StyleOption? for kind 0 and to String? for
 * kind 1, so only the matching constructor keeps those casts valid.
 */
class ActionButtonLabel private constructor(
    val kind: Int,
    val photoUri: Uri?,
    val selectedStyle: Any?,
    val isAdLoading: Boolean,
    val canWatchAd: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    constructor(photoUri: Uri?, selectedStyle: StyleOption?, isAdLoading: Boolean, canWatchAd: Boolean) :
        this(0, photoUri, selectedStyle, isAdLoading, canWatchAd)

    constructor(photoUri: Uri?, isAdLoading: Boolean, canWatchAd: Boolean, selectedStyle: String?) :
        this(1, photoUri, selectedStyle, isAdLoading, canWatchAd)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val rowScope = p1 as androidx.compose.foundation.layout.RowScope
        val composer = p2 as o0.q_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // With changed = 16 the masked value is 16, so only composer.T() runs when
                // composer.C() returns true. With changed = 17 the masked value is 17, and the
                // text is always built.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val text: String
                    // Order decides the label: with no photo the result is select_photo, even
                    // while an ad is loading or a reward ad can be watched.
                    if (photoUri == null) {
                        composer.Y(-273756441)
                        text = t6.b_2.O(R.string.select_photo, composer)
                        composer.q(false)
                    } else if ((selectedStyle as StyleOption?) == null) {
                        composer.Y(-273753489)
                        text = t6.b_2.O(R.string.please_choose_effect, composer)
                        composer.q(false)
                    } else if (isAdLoading) {
                        composer.Y(-273750386)
                        text = t6.b_2.O(R.string.reward_ad_preparing, composer)
                        composer.q(false)
                    } else if (canWatchAd) {
                        composer.Y(-273747350)
                        text = t6.b_2.O(R.string.reward_watch_ad, composer)
                        composer.q(false)
                    } else {
                        composer.Y(-273744888)
                        text = t6.b_2.O(R.string.create_effect, composer)
                        composer.q(false)
                    }
                    s2_2.b(text, null, 0L, 0L, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                }
            }
            else -> {
                // This is the kind 0 condition written as its negation, so the text is built
                // whenever the masked flags differ from 16 or composer.C() returns false.
                if ((changed and 0x11) != 16 || !composer.C()) {
                    // The title is resolved before the photo check. A key that matches no entry in
                    // HairstyleScreens.styles leaves title null, which later selects
                    // please_choose_hairstyle.
                    val selected = HairstyleScreens.styles.firstOrNull { it.key == selectedStyle as String? }
                    composer.Y(-1901232723)
                    val title: String? = if (selected != null) t6.b_2.O(selected.titleRes, composer) else null
                    composer.q(false)
                    val text: String
                    if (photoUri == null) {
                        composer.Y(-1901228209)
                        text = t6.b_2.O(R.string.select_photo, composer)
                        composer.q(false)
                    } else if (title == null) {
                        composer.Y(-1901225286)
                        text = t6.b_2.O(R.string.please_choose_hairstyle, composer)
                        composer.q(false)
                    } else if (isAdLoading) {
                        composer.Y(-1901222090)
                        text = t6.b_2.O(R.string.reward_ad_preparing, composer)
                        composer.q(false)
                    } else if (canWatchAd) {
                        composer.Y(-1901219054)
                        text = t6.b_2.O(R.string.reward_watch_ad, composer)
                        composer.q(false)
                    } else {
                        composer.Y(-1901216570)
                        // Only this ready case uses the resolved title, passing it as the single
                        // format argument of confirm_style_format.
                        text = t6.b_2.P(R.string.confirm_style_format, arrayOf<Any?>(title), composer)
                        composer.q(false)
                    }
                    s2_2.b(text, null, 0L, 0L, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131038)
                } else {
                    composer.T()
                }
            }
        }
        return Unit
    }
}
