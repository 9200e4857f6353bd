package app.ads.banner;

import b9.n_2;

import o0.x_2;

import o9.e_2;

/**
 * Restart callback for nativeAdContent. Both branches rerun it with the captured holder and
 * modifier and a fixed flag value of 49.
 */
public final class AdContentRetry implements e_2 {
	public final int classId;
	public final a1.q_2 modifier;
	public final AdHolder holder;

	public AdContentRetry(AdHolder adHolder, a1.q_2 modifier, int i, int i2) {
		this.classId = i2;
		this.holder = adHolder;
		this.modifier = modifier;
	}

	@Override // o9.e_2
	public final Object invoke(Object obj, Object obj2) {
		switch (this.classId) {
			case 0:
				NativeAdContent.nativeAdContent(this.holder, this.modifier, (o0.q_2) obj, x_2.B(49));
				return n_2.a;
			default:
				NativeAdContent.nativeAdContent(this.holder, this.modifier, (o0.q_2) obj, x_2.B(49));
				return n_2.a;
		}
	}
}
