/*
 * Emits the top section of a lazy list as a three-argument composable lambda, in one of two
 * layouts chosen by kind. Both layouts start with a banner and a native ad, followed by the photo
 * picker, a title and a description separated by fixed gaps. Kind 0 also places a button built
 * from SelectionButtonContent before the photo picker. Other kinds end with a gender selector
 * wired to a remembered callback. effectState and sessionId are untyped because each kind reads
 * them as different types.
 */
package app.home

import android.net.Uri
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import app.ads.banner.AdHolder
import app.ads.banner.AdState
import app.ads.banner.MultiActionFunction as ChoiceCallback
import app.ads.banner.LevelPlayBanner
import app.ads.banner.NativeAdContent
import com.lythe.newyouai.website.R
import l0.s2_2
import androidx.compose.runtime.State
import o0.C
import o0.T
import o0.Y
import o0.q
import o0.N
import o0.i0
import o0.f
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * For kind 0, effectState must be a ListState? and sessionId a String?. For other kinds,
 * effectState must be an o0.b1_2 and sessionId a Function1; any other pairing makes a cast throw.
 */
class StyleSectionItems(
    val header: AdState,
    val preview: AdHolder,
    val photoUri: Uri?,
    val onPick: () -> Unit,
    val onResult: () -> Unit,
    val effectState: Any?,
    val sessionId: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as LazyItemScope
        val composer = p2 as o0.q_2
        val changed = (p3 as Number).toInt()
        when (kind) {
            0 -> {
                // changed = 16 masks to 16 and defers to composer.C(). Any other masked value,
                // such as 17, always emits the section.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val modifier = a1.n_2.a
                    LevelPlayBanner(header, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), composer, 48, 0)
                    NativeAdContent.nativeAdContent(preview, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), composer, 48)
                    l0.i1_2.c(
                        null,
                        RoundedCornerShape(24),
                        l0.i1_2.h(HairstyleScreens.accentColor(composer), composer),
                        l0.i1_2.i(62, 1),
                        null,
                        w0.k.d(
                            220557164,
                            SelectionButtonContent(effectState as ListState?, sessionId as String?, 1),
                            composer,
                        ),
                        composer,
                        196608,
                        0x11,
                    )
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 16f), composer)
                    // Kind 0 places gaps of 16f, 20f, 5f and 13f around the picker, the
                    // choose_effect title using t6.b_2.x(22) and its description using
                    // t6.b_2.x(12).
                    HairstyleScreens.PhotoPickerSection(photoUri, onPick, onResult, composer, 0)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 20f), composer)
                    s2_2.b(t6.b_2.O(R.string.choose_effect, composer), null, HairstyleScreens.titleColor(composer), t6.b_2.x(22), FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 5f), composer)
                    s2_2.b(t6.b_2.O(R.string.choose_effect_description, composer), null, HairstyleScreens.subtitleColor(composer), t6.b_2.x(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 13f), composer)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val modifier = a1.n_2.a
                    LevelPlayBanner(header, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), composer, 48, 0)
                    NativeAdContent.nativeAdContent(preview, androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 0.0f, 0.0f, 10f, 7), composer, 48)
                    // Unlike kind 0, the photo picker follows the ads directly, with no button and
                    // no gap before it, and the title uses all_hairstyles with t6.b_2.x(24).
                    HairstyleScreens.PhotoPickerSection(photoUri, onPick, onResult, composer, 0)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 20f), composer)
                    s2_2.b(t6.b_2.O(R.string.all_hairstyles, composer), null, HairstyleScreens.titleColor(composer), t6.b_2.x(24), FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 6f), composer)
                    s2_2.b(t6.b_2.O(R.string.hairstyle_pick_guidance, composer), null, HairstyleScreens.subtitleColor(composer), t6.b_2.x(13), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 16f), composer)
                    // The state holder itself is kept for the callback. Only its current value,
                    // cast to Gender?, is passed to GenderSelector as its first argument.
                    val genderState: State<Any?> = effectState as o0.b1_2
                    val gender = genderState.value as Gender?
                    composer.Y(-84863646)
                    val stateChanged = composer.f(genderState)
                    val onSelect = sessionId as Function1<*, *>?
                    val invalid = stateChanged or composer.f(onSelect)
                    var cached = composer.N()
                    // Reuses the remembered callback unless its inputs changed.
                    if (invalid || cached === o0.l_2.a) {
                        // ChoiceCallback is built from 3, the selection function and the gender
                        // state holder. With a null sessionId, the callback still receives null as
                        // its function.
                        cached = ChoiceCallback(3, onSelect, genderState)
                        composer.i0(cached)
                    }
                    val onChange = cached as Function1<*, *>?
                    composer.q(false)
                    HairstyleScreens.GenderSelector(gender, onChange, composer, 0)
                    a0.c_2.b(androidx.compose.foundation.layout.c_2.c(modifier, 16f), composer)
                }
            }
        }
        return Unit
    }
}
