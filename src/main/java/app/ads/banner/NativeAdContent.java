package app.ads.banner;

import com.google.android.gms.ads.nativead.NativeAd;

import h1.f0_2;

import l0.i1_2;
import l0.r1_2;
import l0.s1_2;
import l0.w_2;
import l0.y_2;

import o0.t1_2;

import w0.k;

public abstract class NativeAdContent {

	/**
	 * Draws nothing while holder.ad is null. In every case a restart callback is registered with
	 * the same arguments.
	 */
	public static final void nativeAdContent(final AdHolder holder, final a1.q_2 modifier, o0.q_2 composer, int i) {
		composer.Z(1550588548);
		// Adds 4 to the caller's flags when composer.f(holder) is true, and 2 otherwise.
		int i2 = (composer.f(holder) ? 4 : 2) | i;
		// Skip the body when nothing changed and skipping is allowed.
		if ((i2 & 19) == 18 && composer.C()) {
			composer.T();
		}
		else {
			NativeAd value = (NativeAd)holder.ad.getValue();
			// The early return skips the trailing registration, so the retry callback is installed
			// here instead.
			if (value == null) {
				t1_2 endRestartGroup = composer.t();
				if (endRestartGroup != null) {
					endRestartGroup.d = new AdContentRetry(holder, modifier, i, 0);
					return;
				}
				return;
			}
			final int argb = f0_2.v(((w_2)composer.j(y_2.a)).q);
			final int argb2 = f0_2.v(((w_2)composer.j(y_2.a)).s);
			final int argb3 = f0_2.v(((w_2)composer.j(y_2.a)).a);
			final int argb4 = f0_2.v(((w_2)composer.j(y_2.a)).b);
			// Opens a group keyed on the ad value. The q(false) call below closes it, so the two
			// calls must stay paired.
			composer.U(1034520314, 0, value, null);
			i1_2.c(androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), ((r1_2)composer.j(s1_2.a)).d, i1_2.h(((w_2)composer.j(y_2.a)).p, composer), null, ta.b_2.a(1, ((w_2)composer.j(y_2.a)).B), k.d(-2010831291, new NativeAdContentBody(value, argb, argb2, argb3, argb4), composer), composer, 196608, 8);
			composer.q(false);
		}
		final t1_2 endRestartGroup2 = composer.t();
		if (endRestartGroup2 != null) {
			endRestartGroup2.d = new AdContentRetry(holder, modifier, i, 1);
		}
	}
}
