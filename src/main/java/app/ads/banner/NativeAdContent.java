/*
 * Draws a native ad card for an AdHolder inside a restart group. It reads the held NativeAd and
 * turns four color-scheme colors into ints for the text and button. It then hands these to a
 * NativeAdContentBody lambda shown in a container that uses the theme's large shape. Every exit
 * registers an AdContentRetry, so the function can be run again on recomposition.
 */
package app.ads.banner;

import com.google.android.gms.ads.nativead.NativeAd;

import h1.f0_2;

import l0.i1_2;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import l0.S2_2Kt;
import l0.y_2;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class NativeAdContent {

	public static final void nativeAdContent(final AdHolder holder, final androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int i) {
		composer = composer.startRestartGroup(1550588548);
		// changed(holder) adds 4 when the holder differs from the last composition and 2
		// otherwise. Example: i = 16 with the same holder gives 18, so the body may be skipped. i
		// = 49, as sent by AdContentRetry, has bit 0 set, so the body never skips.
		int dirty = (composer.changed(holder) ? 4 : 2) | i;
		// Skip the body when nothing changed and skipping is allowed.
		if ((dirty & 19) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		}
		else {
			NativeAd ad = (NativeAd)holder.ad.getValue();
			// Without an ad, the group is closed here and the function returns at once, so the
			// endRestartGroup below is not reached a second time.
			if (ad == null) {
				ScopeUpdateScope scope = composer.endRestartGroup();
				if (scope != null) {
					scope.updateScope(new AdContentRetry(holder, modifier, i, 0));
					return;
				}
				return;
			}
			final int textColor = f0_2.v(S2_2Kt.getQ((ColorScheme)composer.consume(y_2.a)));
			final int secondaryTextColor = f0_2.v(S2_2Kt.getS((ColorScheme)composer.consume(y_2.a)));
			final int buttonColor = f0_2.v(S2_2Kt.getA((ColorScheme)composer.consume(y_2.a)));
			final int buttonTextColor = f0_2.v(S2_2Kt.getB((ColorScheme)composer.consume(y_2.a)));
			// Keyed by the ad object, so the state of the card's composition belongs to that
			// particular ad.
			composer.startMovableGroup(1034520314, ad);
			i1_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), MaterialTheme.INSTANCE.getShapes(composer, 6).getLarge(), i1_2.h(S2_2Kt.getP((ColorScheme)composer.consume(y_2.a)), composer), null, ta.b_2.a(1, S2_2Kt.getOutlineVariantB((ColorScheme)composer.consume(y_2.a))), ComposableLambdaKt.rememberComposableLambda(-2010831291, true, new NativeAdContentBody(ad, textColor, secondaryTextColor, buttonColor, buttonTextColor), composer, 0), composer, 196608, 8);
			composer.endMovableGroup();
		}
		final ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new AdContentRetry(holder, modifier, i, 1));
		}
	}
}
