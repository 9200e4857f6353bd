package app.ads.banner;

import o0.h1_2;
import o0.k1_2;
import o0.x_2;

/**
 * Holds the native ad, which is null until set, and an h1_2 starting at 0.
 */
public final class AdHolder {
	public final h1_2 scroll = new h1_2(0);
	public final k1_2 ad = x_2.t(null);
}
