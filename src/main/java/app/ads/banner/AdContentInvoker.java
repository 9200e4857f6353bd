/*
 * Restart lambda for BannerAd.LevelPlayBanner: when invoked, it calls that function again with the
 * captured state, modifier and flags, using the first argument as the Composer. The second
 * argument is ignored, and every classId value leads to the same call.
 */
package app.ads.banner;

import kotlin.Unit;

import o0.x_2;

import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class AdContentInvoker implements Function2 {
	public final int classId;
	public final androidx.compose.ui.Modifier modifier;
	public final AdState state;
	public final int changed;
	public final int defaults;

	public AdContentInvoker(AdState adState, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
		this.classId = i3;
		this.state = adState;
		this.modifier = modifier;
		this.changed = i;
		this.defaults = i2;
	}

	@Override // Function2
	public final Object invoke(Object obj, Object obj2) {
		switch (this.classId) {
			case 0:
				// Bit 0 is set in the captured changed flags before they pass through x_2.B;
				// defaults passes through untouched.
				BannerAd.LevelPlayBanner(this.state, this.modifier, (androidx.compose.runtime.Composer) obj, x_2.B(this.changed | 1), this.defaults);
				return Unit.INSTANCE;
			default:
				BannerAd.LevelPlayBanner(this.state, this.modifier, (androidx.compose.runtime.Composer) obj, x_2.B(this.changed | 1), this.defaults);
				return Unit.INSTANCE;
		}
	}
}
