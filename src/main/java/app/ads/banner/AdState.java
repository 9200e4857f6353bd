package app.ads.banner;

import o0.k1_2;
import o0.x_2;

/**
 * Holds the loaded ad, null at first, and its visibility, false at first.
 */
public final class AdState {
	public final k1_2 ad = x_2.t(null);
	public final k1_2 visible = x_2.t(Boolean.FALSE);
	public boolean dirty;
}
