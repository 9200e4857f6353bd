/*
 * Supplies two content lambdas for the home screen from the same captured values: variant 0 draws
 * a padded column with the header, a toolbar icon and the more-features grid, and every other
 * variant reads the scope as padding and hands a LazyListContent builder to t6.b_2.d. The four
 * callbacks and the subscription flag are only forwarded, to HomeHeader, ToolbarIcon and
 * FeatureGrid in variant 0 and to the builder otherwise.
 */
package app.home

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.c_2
import com.lythe.newyouai.website.R
import o0.C
import o0.N
import o0.S
import o0.T
import o0.Y
import o0.b0
import o0.f
import o0.g
import o0.i0
import o0.k
import o0.l
import o0.l0
import o0.q

/**
 * Home list content: variant 0 is the list's header item, any other variant the padded list itself.
 */
class HomeListContent(
    @JvmField val onSubscribe: Function0<Any?>,
    @JvmField val isSubscribed: Boolean,
    @JvmField val onRestore: Function0<Any?>,
    @JvmField val onPrivacyChoices: Function0<Any?>,
    @JvmField val moreFeaturesContent: Function1<Any?, Any?>,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Variant 0 never reads scope, while every other variant casts it to a0.q0_2, so any other
     * type there throws ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as o0.q_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.T()
                } else {
                    val modifier = a1.n_2.a
                    val paddedModifier: a1.q_2 = a_2.i(modifier, 20f, 0.0f, 2)
                    val columnPolicy: a0.z_2 = a0.x_2.a(a0.j_2.c, a1.d_2.l, composer, 0)
                    val columnKeyHash = o0.x_2.p(composer)
                    val columnLocals: o0.o1_2 = composer.l()
                    val columnModifier: a1.q_2 = a1.a_2.c(paddedModifier, composer)
                    val nodeFactory: z1.z_2 = z1.i_2.b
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
                    // Gaps between children run 14, 22, 30, 14 and 30 from top to bottom, with
                    // smallGap and largeGap naming the repeated sizes.
                    val smallGap = 14f
                    a0.c_2.b(c_2.c(modifier, smallGap), composer)
                    val restore = onRestore
                    // HomeHeader gets the subscribe callback, the flag and the restore callback;
                    // onPrivacyChoices goes only to ToolbarIcon.
                    HomeScreens.HomeHeader(onSubscribe, isSubscribed, restore, composer, 0)
                    a0.c_2.b(c_2.c(modifier, 22f), composer)
                    HomeScreens.ToolbarIcon(onPrivacyChoices, composer, 0)
                    val largeGap = 30f
                    a0.c_2.b(c_2.c(modifier, largeGap), composer)
                    HomeScreens.SectionTitle(t6.b_2.O(R.string.more_features, composer), null, composer, 0)
                    a0.c_2.b(c_2.c(modifier, smallGap), composer)
                    HomeScreens.FeatureGrid(moreFeaturesContent, composer, 0)
                    a0.c_2.b(c_2.c(modifier, largeGap), composer)
                    composer.q(true)
                }
                return Unit
            }
            else -> {
                val padding = scope as a0.q0_2
                val composer = composerArg as o0.q_2
                val changed = (changedArg as Number).toInt()
                // The padding adds 4 or 2 to the flags only when the bits of 6 are clear. The skip
                // test then needs 0x10 and 0x02 set with 0x01 clear: changed = 16 with
                // composer.f(padding) false gives 18, and 18 and 0x13 = 18, while a true result
                // gives 20, masked to 16, which draws.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.C()) {
                    composer.T()
                } else {
                    val listModifier: a1.q_2 = a_2.f(c_2.c, padding)
                    val contentPadding: a0.q0_2 = a_2.b(0.0f, 0.0f, 28f, 7)
                    // composer.Y(816861999) is matched by the composer.q(false) after the cache
                    // lookup; the code keeps the two together around it.
                    composer.Y(816861999)
                    // Rebuild the list content only when one of the captured values changed.
                    val invalid = composer.f(onSubscribe) or composer.g(isSubscribed) or composer.f(onRestore) or
                        composer.f(onPrivacyChoices) or composer.f(moreFeaturesContent)
                    // The value from composer.N() is reused unless any of the five checks returns
                    // true or it equals o0.l_2.a; in either of those cases a new builder is
                    // created, passed to composer.i0 and used for this call.
                    var cached = composer.N()
                    if (invalid || cached == o0.l_2.a) {
                        val builder = LazyListContent(onSubscribe, isSubscribed, onRestore, onPrivacyChoices,
                            moreFeaturesContent)
                        composer.i0(builder)
                        cached = builder
                    }
                    val listContent = cached as Function1<*, *>
                    composer.q(false)
                    // The list gets the scope padding through listModifier, and contentPadding
                    // with 28 as its only nonzero value.
                    t6.b_2.d(384, 250, null, contentPadding, null, listModifier, null, composer, listContent, null,
                        false)
                }
                return Unit
            }
        }
    }
}
