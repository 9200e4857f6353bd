/*
 * Draws one of eleven fixed Compose blocks chosen by the constructor's variant: plain labels for
 * buttons, a hero card with an image under a text overlay, a column of language options, titled
 * settings cards, and an app info row. The companion object keeps one shared instance per variant,
 * and implementing Function3 lets these instances stand as three-argument content lambdas. Each
 * call to invoke casts the composer and change flags, either takes the skip path or emits its
 * block, and always returns Unit. The scope argument is never read; the hero card takes its box
 * scope from a library field instead.
 */
package app.home

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.font.FontWeight
import app.settings.SettingsComponents
import com.lythe.newyouai.website.R
import l0.n2_2
import l0.s2_2
import h1.b
import h1.c
import o0.C
import o0.N
import o0.S
import o0.T
import o0.b0
import o0.k
import o0.l
import o0.l0
import o0.q

/**
 * Composable content blocks of the home and settings screens, selected by [variant].
 */
class HomeButtonsContent(@JvmField val variant: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The composer argument must be an o0.q_2 and the flags a Number, or the casts throw
     * ClassCastException before anything is drawn. Every branch tests the same condition, bit 0x10
     * set and bit 0x01 clear: changed = 16 gives 16 and 0x11 = 16, so the skip path is taken when
     * composer.C() is true, while changed = 17 gives 17 and the block is drawn.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as o0.q_2
        val changed = (changedArg as Number).toInt()
        // Variants 0 to 9 each have a branch; 10 and any other value, negatives included, reach
        // the else branch and draw the cancel label, so HomeButtonsContent(42) draws the same as
        // CANCEL_BUTTON.
        when (variant) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The done label passes only its string and the composer, leaving every other
                    // text argument at zero or null; variants 1, 2 and 10 repeat this exact call
                    // with another string resource.
                    s2_2.b(t6.b_2.O(R.string.done, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131070)
                }
                return Unit
            }
            1 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s2_2.b(t6.b_2.O(R.string.manage_subscription, composer), null, 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s2_2.b(t6.b_2.O(R.string.restore_purchase, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 131070)
                }
                return Unit
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Hero card: a box holding the image is opened first, and a column for the
                    // overlay is opened inside it. Both nodes go through the same setup in the
                    // same order, measure policy, locals, key hash and then modifier, before any
                    // child is drawn.
                    val modifier = a1.n_2.a
                    // The card gets 1.0 through c_2.b and a fixed 236 through c_2.c; the overlay
                    // column below gets 0.44 through c_2.b instead.
                    val cardModifier: a1.q_2 = c_2.c(c_2.b(modifier, 1.0f), 236f)
                    val boxPolicy: MeasurePolicy = a0.q_2.e(a1.d_2.a, false)
                    // The key hash is read before composer.b0() and written to the node later only
                    // when composer.S is true or composer.N() returns a different value.
                    val boxKeyHash = o0.x_2.p(composer)
                    val boxLocals: o0.o1_2 = composer.l()
                    val boxModifier: a1.q_2 = a1.a_2.c(cardModifier, composer)
                    val nodeFactory: z1.z_2 = z1.i_2.b
                    // This branch opens two nodes with composer.b0() and ends with two
                    // composer.q(true) calls; the counts must stay equal if children are added or
                    // moved.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy: z1.h_2 = z1.i_2.e
                    o0.x_2.z(boxPolicy, composer, setMeasurePolicy)
                    val setLocals: z1.h_2 = z1.i_2.d
                    o0.x_2.z(boxLocals, composer, setLocals)
                    val setKeyHash: z1.h_2 = z1.i_2.f
                    if (composer.S || composer.N() != boxKeyHash) {
                        i0.e_2.s(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier: z1.h_2 = z1.i_2.c
                    o0.x_2.z(boxModifier, composer, setModifier)
                    // The box scope comes from this field, not from the scope argument of invoke.
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // Drawn before the overlay column, cropped with ContentScale.Crop and
                    // described by the hero_image_description string.
                    a.a_2.c(r1.c_2.F(R.drawable.home_hero_collage, composer),
                        t6.b_2.O(R.string.hero_image_description, composer), c_2.c,
                        null, ContentScale.Crop, 0.0f, composer, 24960, 104)
                    // Text overlay placed inside the box on top of the image.
                    val overlayModifier: a1.q_2 = c_2.b(boxScope.a(modifier, a1.d_2.e), 0.44f)
                    val overlayAlignment: a1.g_2 = a1.d_2.m
                    val columnPolicy: a0.z_2 = a0.x_2.a(a0.j_2.c, overlayAlignment, composer, 48)
                    val columnKeyHash = o0.x_2.p(composer)
                    val columnLocals: o0.o1_2 = composer.l()
                    val columnModifier: a1.q_2 = a1.a_2.c(overlayModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.x_2.z(columnPolicy, composer, setMeasurePolicy)
                    o0.x_2.z(columnLocals, composer, setLocals)
                    if (composer.S || composer.N() != columnKeyHash) {
                        i0.e_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    o0.x_2.z(columnModifier, composer, setModifier)
                    // One shape serves both the tag pill above the title and the action pill at
                    // the bottom; CircleShape is itself a RoundedCornerShape with fully rounded
                    // corners, so the declared type holds.
                    val pillShape: RoundedCornerShape = CircleShape
                    n2_2.a(null, pillShape, h1.q_2.b(0.82f, h1.q_2.c), 0L, 0.0f, 0.0f, null, HeroComposables.tag,
                        composer, 12583296, 121)
                    // Gaps of 7, 4 and 10, in that order, separate the tag pill, the title, the
                    // subtitle and the action pill.
                    a0.c_2.b(c_2.c(modifier, 7f), composer)
                    val title = t6.b_2.O(R.string.hero_title, composer)
                    val titleColor = HomeScreens.heroTitleColor(composer)
                    // The title is size 17 on a line height of 21, four units of leading; the
                    // subtitle below keeps three units, size 9 on 12.
                    val titleSize = t6.b_2.x(17)
                    val titleLineHeight = t6.b_2.x(21)
                    s2_2.b(title, null, titleColor, titleSize, FontWeight.SemiBold, 0L, v2.k(3), titleLineHeight, 0, false, 0, 0,
                        null, composer, 199680, 6, 129490)
                    a0.c_2.b(c_2.c(modifier, 4f), composer)
                    val subtitle = t6.b_2.O(R.string.hero_subtitle, composer)
                    val subtitleColor = HomeScreens.heroSubtitleColor(composer)
                    val subtitleSize = t6.b_2.x(9)
                    val subtitleLineHeight = t6.b_2.x(12)
                    s2_2.b(subtitle, null, subtitleColor, subtitleSize, null, 0L, v2.k(3), subtitleLineHeight, 0,
                        false, 0, 0, null, composer, 3072, 6, 129522)
                    a0.c_2.b(c_2.c(modifier, 10f), composer)
                    // The action pill takes its color from HomeScreens.heroActionColor and passes
                    // 3f where the tag pill passes 0, with HeroComposables.action as its content.
                    n2_2.a(null, pillShape, HomeScreens.heroActionColor(composer), 0L, 0.0f, 3f, null,
                        HeroComposables.action, composer, 12779520, 89)
                    composer.q(true)
                    composer.q(true)
                }
                return Unit
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Unlike the labels of variants 0, 1, 2 and 10, this one sets
                    // FontWeight.Medium, and its integer arguments differ with it.
                    s2_2.b(t6.b_2.O(R.string.confirm_photo, composer), null, 0L, 0L, FontWeight.Medium, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 196608, 0, 131038)
                }
                return Unit
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val listModifier: a1.q_2 = a_2.i(c_2.b(a1.n_2.a, 1.0f), 0.0f, 4f, 1)
                    val columnPolicy: a0.z_2 = a0.x_2.a(a0.j_2.c, a1.d_2.l, composer, 0)
                    val columnKeyHash = o0.x_2.p(composer)
                    val columnLocals: o0.o1_2 = composer.l()
                    val columnModifier: a1.q_2 = a1.a_2.c(listModifier, composer)
                    val nodeFactory: z1.z_2 = z1.i_2.b
                    // The one node opened here is closed by the single composer.q(true) after the
                    // last option.
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.x_2.z(columnPolicy, composer, z1.i_2.e)
                    o0.x_2.z(columnLocals, composer, z1.i_2.d)
                    val setKeyHash: z1.h_2 = z1.i_2.f
                    if (composer.S || composer.N() != columnKeyHash) {
                        i0.e_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    o0.x_2.z(columnModifier, composer, z1.i_2.c)
                    // Options appear top to bottom in call order; each call gives LanguageOption a
                    // display name, a code (en, zh, ja, ko, fr) and the same flag value 54.
                    SettingsComponents.LanguageOption("English", "en", composer, 54)
                    SettingsComponents.LanguageOption("\u4e2d\u6587", "zh", composer, 54)
                    SettingsComponents.LanguageOption("\u65e5\u672c\u8a9e", "ja", composer, 54)
                    SettingsComponents.LanguageOption("\ud55c\uad6d\uc5b4", "ko", composer, 54)
                    SettingsComponents.LanguageOption("Fran\u00e7ais", "fr", composer, 54)
                    composer.q(true)
                }
                return Unit
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // Section title, a gap of 8, then a card with 20 dp rounded corners colored
                    // from SettingsComponents.cardColor and filled by
                    // SettingsComposables.languageCard; variant 9 repeats this layout with the
                    // about string and aboutCard.
                    SettingsComponents.SectionTitle(t6.b_2.O(R.string.language, composer), composer, 0)
                    a0.c_2.b(c_2.c(a1.n_2.a, 8f), composer)
                    val cardColors: l0.s_2 = l0.i1_2.h(SettingsComponents.cardColor(composer), composer)
                    l0.i1_2.c(null, RoundedCornerShape(20f.dp), cardColors, null, null, SettingsComposables.languageCard, composer,
                        196608, 25)
                }
                return Unit
            }
            7 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // The only plain label that sets a color, taken from
                    // SettingsComponents.accentColor.
                    s2_2.b(t6.b_2.O(R.string.ad_privacy_choices, composer), null,
                        SettingsComponents.accentColor(composer), 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 0, 0, 131066)
                }
                return Unit
            }
            8 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    // App info row: a column with the app name and version line sits first in the
                    // row, and the AI mark follows it. The row node is opened before the column
                    // node; the first composer.q(true) follows the version text and the AI text
                    // comes before the second, so moving it past either call changes which node
                    // holds it.
                    val rowModifier: a1.q_2 = a_2.g(c_2.b(a1.n_2.a, 1.0f), 16f)
                    val rowAlignment: a1.h_2 = a1.d_2.k
                    val rowPolicy: a0.w0_2 = a0.u0_2.a(a0.j_2.a, rowAlignment, composer, 48)
                    val rowKeyHash = o0.x_2.p(composer)
                    val rowLocals: o0.o1_2 = composer.l()
                    val rowNodeModifier: a1.q_2 = a1.a_2.c(rowModifier, composer)
                    val nodeFactory: z1.z_2 = z1.i_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy: z1.h_2 = z1.i_2.e
                    o0.x_2.z(rowPolicy, composer, setMeasurePolicy)
                    val setLocals: z1.h_2 = z1.i_2.d
                    o0.x_2.z(rowLocals, composer, setLocals)
                    val setKeyHash: z1.h_2 = z1.i_2.f
                    if (composer.S || composer.N() != rowKeyHash) {
                        i0.e_2.s(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier: z1.h_2 = z1.i_2.c
                    o0.x_2.z(rowNodeModifier, composer, setModifier)
                    val textColumnModifier: a1.q_2 = a0.x0_2.a()
                    val columnPolicy: a0.z_2 = a0.x_2.a(a0.j_2.c, a1.d_2.l, composer, 0)
                    val columnKeyHash = o0.x_2.p(composer)
                    val columnLocals: o0.o1_2 = composer.l()
                    val columnModifier: a1.q_2 = a1.a_2.c(textColumnModifier, composer)
                    composer.b0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.l0()
                    }
                    o0.x_2.z(columnPolicy, composer, setMeasurePolicy)
                    o0.x_2.z(columnLocals, composer, setLocals)
                    if (composer.S || composer.N() != columnKeyHash) {
                        i0.e_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    o0.x_2.z(columnModifier, composer, setModifier)
                    val appName = t6.b_2.O(R.string.app_name, composer)
                    val appNameColor = SettingsComponents.titleColor(composer)
                    val fontWeight = FontWeight.SemiBold
                    s2_2.b(appName, null, appNameColor, 0L, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        196608, 0, 131034)
                    // The version line formats app_version_format with one fixed string argument
                    // through t6.b_2.P and draws it at size 12 in the secondary text color.
                    s2_2.b(t6.b_2.P(R.string.app_version_format, arrayOf<Any>("1.0.5-website"), composer), null,
                        SettingsComponents.secondaryTextColor(composer), t6.b_2.x(12), null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 3072, 0, 131058)
                    composer.q(true)
                    // The AI mark is size 18, larger than the version line's 12, and shares the
                    // SemiBold weight of the app name.
                    s2_2.b("AI", null, SettingsComponents.accentColor(composer), t6.b_2.x(18), fontWeight, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 199686, 0, 131026)
                    composer.q(true)
                }
                return Unit
            }
            9 -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    SettingsComponents.SectionTitle(t6.b_2.O(R.string.about, composer), composer, 0)
                    a0.c_2.b(c_2.c(a1.n_2.a, 8f), composer)
                    val cardColors: l0.s_2 = l0.i1_2.h(SettingsComponents.cardColor(composer), composer)
                    l0.i1_2.c(null, RoundedCornerShape(20f.dp), cardColors, null, null, SettingsComposables.aboutCard, composer,
                        196608, 25)
                }
                return Unit
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    s2_2.b(t6.b_2.O(R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 0, 0, 131070)
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * One shared instance per variant from 0 to 10; an instance carries nothing but its
         * variant, so two instances with the same variant draw the same block.
         */
        @JvmField
        val DONE_BUTTON = HomeButtonsContent(0)

        @JvmField
        val MANAGE_SUBSCRIPTION_BUTTON = HomeButtonsContent(1)

        @JvmField
        val RESTORE_PURCHASE_BUTTON = HomeButtonsContent(2)

        @JvmField
        val HERO_CARD = HomeButtonsContent(3)

        @JvmField
        val CONFIRM_PHOTO_BUTTON = HomeButtonsContent(4)

        /**
         * By the code, this variant draws the column of language options, while LANGUAGE_ITEM
         * draws the titled language card.
         */
        @JvmField
        val LANGUAGE_SECTION = HomeButtonsContent(5)

        @JvmField
        val LANGUAGE_ITEM = HomeButtonsContent(6)

        @JvmField
        val PRIVACY_CHOICES_BUTTON = HomeButtonsContent(7)

        @JvmField
        val APP_INFO_CARD = HomeButtonsContent(8)

        @JvmField
        val ABOUT_ITEM = HomeButtonsContent(9)

        /**
         * Variant 10 has no branch of its own and reaches the else branch, which draws the cancel
         * label.
         */
        @JvmField
        val CANCEL_BUTTON = HomeButtonsContent(10)
    }
}
